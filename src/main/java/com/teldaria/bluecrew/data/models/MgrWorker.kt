/*
 * Room entity for a worker in "mgr_worker", with name parts, an optional phone and profile link,
 * and a favorite status. The display name is derived lazily, and a companion factory makes demo
 * workers.
 */
package com.teldaria.bluecrew.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.teldaria.bluecrew.data.enums.Favorite

@Entity(tableName = "mgr_worker")
data class MgrWorker(
    @PrimaryKey val id: Int,
    val externalId: String,
    val favorite: Favorite,
    val firstName: String,
    val lastName: String,
    val phone: String?,
    val profileUrl: String?
) {
    /**
     * Built on first read and trimmed, so a blank first or last name leaves no edge space.
     */
    @delegate:Transient
    val name: String by lazy {
        "$firstName $lastName".trim()
    }

    companion object{
        /**
         * Every field except id and externalId defaults to blank or null.
         */
        fun createDemo(
            id: Int,
            externalId: String,
            favorite: Favorite = Favorite.DEFAULT,
            firstName: String = "",
            profileUrl: String? = null,
            lastName: String = "",
            phone: String? = null
        ) = MgrWorker(
            id = id,
            externalId = externalId,
            favorite = favorite,
            firstName = firstName,
            profileUrl = profileUrl,
            lastName = lastName,
            phone = phone
        )
    }
}
