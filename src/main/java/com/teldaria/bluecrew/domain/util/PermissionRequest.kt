/*
 * Pairs a set of permissions with a Boolean callback and one combined request code.
 */
package com.teldaria.bluecrew.domain.util

class PermissionRequest(val permissions: Array<Permission>, val result: (Boolean) -> Unit) {
    /**
     * For example, CAMERA (2) plus RECORD_AUDIO (8) gives 10.
     */
    val requestCode = permissions.sumBy { it.requestCode }
}
