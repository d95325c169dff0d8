package com.teldaria.bluecrew.domain.util

/**
 * Codes follow declaration order, so reordering or inserting entries changes them; for example,
 * CAMERA is 1 shl 1 = 2.
 */
enum class Permission(val permissionName: String) {
    ACCESS_FINE_LOCATION(android.Manifest.permission.ACCESS_FINE_LOCATION),
    CAMERA(android.Manifest.permission.CAMERA),
    READ_PHONE_STATE(android.Manifest.permission.READ_PHONE_STATE),
    RECORD_AUDIO(android.Manifest.permission.RECORD_AUDIO),
    SEND_SMS(android.Manifest.permission.SEND_SMS),
    WRITE_EXTERNAL_STORAGE(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

    // One bit per permission, so codes of several permissions can be summed
    val requestCode = 1 shl ordinal
}
