/*
 * Kinds of profile change, parcelled by their enum name.
 */
package com.teldaria.bluecrew.domain.models

enum class ProfileUpdateType {
    TYPE_PHONE,
    TYPE_ADDRESS,
    TYPE_BOTH,
    TYPE_NONE
}
