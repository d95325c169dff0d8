/*
 * Pairs a job id with a shift number and makes the pair Parcelable, so it can be written into a
 * Parcel and rebuilt from one.
 */
package com.teldaria.bluecrew.ui.base.models

import android.os.Parcel
import android.os.Parcelable

data class JobIdentifier(
    val jobId: String,
    val shift: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JobIdentifier> {
            override fun createFromParcel(parcel: Parcel): JobIdentifier {
                // Fields are read in the order writeToParcel writes them, the string first and
                // then the int. A null string throws here through !!.
                return JobIdentifier(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<JobIdentifier?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jobId)
        parcel.writeInt(shift)
    }
}
