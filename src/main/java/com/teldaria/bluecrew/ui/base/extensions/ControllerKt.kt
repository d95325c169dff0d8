/*
 * Permission helpers for Conductor controllers: checkPermissions uses checkHasPermission to find
 * ungranted permissions, then asks the system for only those.
 */
package com.teldaria.bluecrew.ui.base.extensions

import com.teldaria.bluecrew.domain.extensions.checkHasPermission
import com.teldaria.bluecrew.domain.util.Permission
import com.teldaria.bluecrew.domain.util.PermissionRequest
import com.teldaria.bluecrew.ui.base.BaseController
import com.bluelinelabs.conductor.Controller

fun Controller.checkHasPermission(permission: Permission): Boolean {
    // With no attached activity the permission is reported as granted.
    return activity?.checkHasPermission(permission.permissionName) ?: true
}

@SuppressWarnings("WeakerAccess")
fun Controller.checkPermissions(permissions: Array<Permission>, result: (Boolean) -> Unit) {
    // When everything is granted the callback fires at once with true and nothing is requested.
    if (permissions.all(this::checkHasPermission)) {
        result(true)
    } else {
        // Given two permissions where only the first is granted, the request holds just the
        // second.
        val requestedPermissions = permissions.filterNot(this::checkHasPermission).toTypedArray()
        val request = PermissionRequest(requestedPermissions, result)

        (this as? BaseController)?.permissionRequests?.add(request)
        requestPermissions(request.permissions.map(Permission::permissionName).toTypedArray(), request.requestCode)
    }
}
