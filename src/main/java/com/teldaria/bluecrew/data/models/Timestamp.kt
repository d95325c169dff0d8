/*
 * Records the time of a clock event for a job and shift as a Room row. It sorts by date and can be
 * passed in a Bundle through a hand-written Parcelable.
 */
package com.teldaria.bluecrew.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.teldaria.bluecrew.data.enums.ClockType

import java.util.Date

@Entity(tableName = "timestamp")
data class Timestamp(
    @ColumnInfo(name = "ts") val date: Date,
    @ColumnInfo(name = "job_id") val jobId: String,
    val shift: Int,
    val type: ClockType
) : Comparable<Timestamp>, Parcelable {
    /**
     * Declared outside the constructor, so id is left out of equals, hashCode and the parcel; a
     * copy rebuilt from a parcel has id 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0

    val clockingIn: Boolean get() = type.isClockedIn

    /**
     * Compares this [Timestamp] and the [other] [Timestamp] by their
     * stored [date]s
     *
     * @param other Another [Timestamp]
     * @return A negative, zero or positive value depending upon the relation of [date]
     */
    override fun compareTo(other: Timestamp): Int {
        // Only the dates count, so two stamps at the same instant compare as 0 even when their
        // jobs differ.
        return date.compareTo(other.date)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel: date, jobId, shift, then
        // the type name.
        parcel.writeSerializable(date)
        parcel.writeString(jobId)
        parcel.writeInt(shift)
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<Timestamp> {
        override fun createFromParcel(parcel: Parcel): Timestamp {
            return Timestamp(
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readInt(),
                ClockType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Timestamp?> {
            return arrayOfNulls(size)
        }
    }
}
