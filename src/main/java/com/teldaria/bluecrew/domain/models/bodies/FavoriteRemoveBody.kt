/*
 * Immutable one-field holder of userId; not a data class, so equality is identity.
 */
package com.teldaria.bluecrew.domain.models.bodies

class FavoriteRemoveBody(val userId: String)
