/*
 * Stores one job listing as a Room row, with an embedded address, company details, shift details
 * and wage. The listing's own job id is kept as externalId in the jobId column. The row id is
 * generated by the database, and createDemo builds listings with filler defaults.
 */
package com.teldaria.bluecrew.data.models

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The embedded Address's fields become columns of this same table.
 */
@Entity(tableName = "pipeline")
data class Pipeline(
        @Embedded val address: Address,
        val companyId: String,
        val companyName: String,
        val description: String,
        val dressCode: String,
        @ColumnInfo(name = "jobId") val externalId: String,
        val hours: Int,
        val isWeekend: Boolean,
        val length: Int,
        val logo: String?,
        val shiftType: Int,
        val startType: Int,
        val title: String,
        val wage: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it. Left at 0, it lets
     * Room assign a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0

    companion object {
        /**
         * Only externalId must be given; numeric fields default to -1, text fields to empty, logo
         * to null and the address to Address.createDemo().
         */
        fun createDemo(
                address: Address = Address.createDemo(),
                companyId: String = "",
                companyName: String = "",
                description: String = "",
                dressCode: String = "",
                externalId: String,
                hours: Int = -1,
                isWeekend: Boolean = false,
                length: Int = -1,
                logo: String? = null,
                shiftType: Int = -1,
                startType: Int = -1,
                title: String = "",
                wage: String = ""
        ): Pipeline = Pipeline(address, companyId, companyName, description, dressCode, externalId, hours, isWeekend,
                length, logo, shiftType, startType, title, wage)
    }
}
