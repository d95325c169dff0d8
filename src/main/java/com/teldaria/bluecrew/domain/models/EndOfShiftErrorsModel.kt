/*
 * Carries an end-of-shift error code as a parcelable value, defaulting to ERROR_NONE (0) for no
 * error. The code travels through a parcel as one int, so writeToParcel and createFromParcel must
 * stay in step.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcel
import android.os.Parcelable

data class EndOfShiftErrorsModel (val errorType:Int = ERROR_NONE) : Parcelable {


    companion object {
        const val ERROR_NONE = 0
        const val ERROR_GENERAL = 900
        const val ERROR_NETWORK = 901

        @JvmField
        val CREATOR: Parcelable.Creator<EndOfShiftErrorsModel> = object : Parcelable.Creator<EndOfShiftErrorsModel> {
            override fun createFromParcel(parcel: Parcel): EndOfShiftErrorsModel {
                // Reads back the single int written by writeToParcel; adding a field means
                // updating both methods in the same order.
                return EndOfShiftErrorsModel(parcel.readInt())
            }

            override fun newArray(size: Int): Array<EndOfShiftErrorsModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.errorType)
    }
}
