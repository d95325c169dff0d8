/*
 * Carries a question item with its collapse state, answer counts, progress, optional recruiter
 * messages and a screen name, and flattens them into an Android Parcel by hand. writeToParcel
 * writes booleans as 0/1 ints and puts a 0/1 presence int before each nullable object. It writes
 * the message list as a flag, then its size, then each element. createFromParcel must read the
 * same sequence, or every later field shifts.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class QuestionDomainModel(

    val isCollapsed: Boolean,
    val item: PrequestionModel?,
    val numAnswered: Int = 0,
    val numQuestions: Int = 0,
    val progress: Int = 0,
    val recruiterMessages: List<SignupRecruiterMessageModel>? = null,
    val screenName: String? = null
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<QuestionDomainModel> = object : Parcelable.Creator<QuestionDomainModel> {
            override fun createFromParcel(parcel: Parcel): QuestionDomainModel {
                return QuestionDomainModel(
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) PrequestionModel.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() != 0) {
                        // The count that writeToParcel wrote; a value of 2 means two messages
                        // follow back to back.
                        val size = parcel.readInt()
                        (0 until size).map {
                            // Uses the parcelize creator for each element, so
                            // SignupRecruiterMessageModel must be a parcelize Parcelable.
                            parcelableCreator<SignupRecruiterMessageModel>().createFromParcel(parcel)
                        }
                    } else {
                        null
                    },
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<QuestionDomainModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isCollapsed) 1 else 0)
        // The presence flag is followed by the item's own fields inline, which
        // PrequestionModel.CREATOR reads back after the flag.
        item.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(numAnswered)
        parcel.writeInt(numQuestions)
        parcel.writeInt(progress)
        // A null list writes only flag 0. An empty list writes 1 and then size 0, and it reads
        // back as an empty list rather than null.
        recruiterMessages.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { recruiterMessageModel ->
                    recruiterMessageModel.writeToParcel(parcel, flags)
                }
            }
        }
        // Nullable. It is written last, so it is the final read in createFromParcel.
        parcel.writeString(screenName)
    }
}
