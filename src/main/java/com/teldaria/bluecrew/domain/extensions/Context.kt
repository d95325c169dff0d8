/*
 * Reports whether the context currently holds a runtime permission, given either as a raw
 * permission string or as a Permission, whose permissionName is checked.
 */
package com.teldaria.bluecrew.domain.extensions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.teldaria.bluecrew.domain.util.Permission

fun Context.checkHasPermission(permission: String) =
    ActivityCompat.checkSelfPermission(this,permission) == PackageManager.PERMISSION_GRANTED

fun Context.checkHasPermission(permission: Permission) = checkHasPermission(permission.permissionName)
