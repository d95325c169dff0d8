/*
 * Each helper returns a copy with one field replaced and leaves the receiver unchanged. The
 * JvmName lets Java call them as static methods of ProfileUpdateModelKt.
 */
@file:JvmName("ProfileUpdateModelKt")

package com.teldaria.bluecrew.domain.models

fun ProfileUpdateModel.updateUpdateType(timeOffType: ProfileUpdateType): ProfileUpdateModel {
    return this.copy(
        updateType = timeOffType
    )
}

fun ProfileUpdateModel.updatePhoneNumber(phoneNumber: String): ProfileUpdateModel {
    return this.copy(
        phoneNumber = phoneNumber
    )
}

fun ProfileUpdateModel.updateAddress(address: String): ProfileUpdateModel {
    return this.copy(
        address = address
    )
}

/**
 * Takes a non-null String, so it cannot set the nullable addressUnit back to null.
 */
fun ProfileUpdateModel.updateAddressUnit(addressUnit: String): ProfileUpdateModel {
    return this.copy(
        addressUnit = addressUnit
    )
}

fun ProfileUpdateModel.updateVerifiedAddress(hasVerifiedAddress: Boolean): ProfileUpdateModel {
    return this.copy(
        hasVerifiedAddress = hasVerifiedAddress
    )
}
