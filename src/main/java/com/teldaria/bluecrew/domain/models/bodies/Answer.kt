/*
 * Groups optional answer fields that all default to null, so a caller can build an Answer carrying
 * only the fields it needs. The nested UserCreate is Parcelable: writeToParcel and CREATOR must
 * handle its ten strings in the same order. JobHistory uses empty-string defaults and has two
 * checks that tell an untouched entry from a partly or fully filled one.
 */
package com.teldaria.bluecrew.domain.models.bodies

import android.os.Parcel
import android.os.Parcelable
import kotlin.collections.emptyList

data class Answer(
    val choices: List<String>? = null,
    val choicesArr: Array<Int>? = null,
    val interviewId: String? = null,
    val job: JobHistory? = null,
    val pipelineIds: List<String>? = null,
    val text: String? = null,
    val userCreate: UserCreate? = null
) {
    data class UserCreate(
        val branchParams: String?,
        val code: String?,
        val email: String,
        val firstName: String?,
        val lastName: String?,
        val password: String?,
        val phone: String?,
        val referredFrom: String? = null,
        val referrerCode: String? = null,
        val zipcode: String
    ) : Parcelable {

        /**
         * Writes the fields in constructor order, and createFromParcel reads them back by
         * position. Adding, removing or reordering a field means changing both methods together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(branchParams)
            parcel.writeString(code)
            parcel.writeString(email)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(password)
            parcel.writeString(phone)
            parcel.writeString(referredFrom)
            parcel.writeString(referrerCode)
            parcel.writeString(zipcode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UserCreate> {
            /**
             * The third and tenth reads are email and zipcode, which are non-nullable. The !!
             * operator throws a NullPointerException if the parcel holds null at either position.
             */
            override fun createFromParcel(parcel: Parcel): UserCreate {
                return UserCreate(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UserCreate?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class JobHistory(
        val company: String = "",
        val title: String = "",
        val duration: String = "",
        val endYear: String = "",
        val skills: List<String> = emptyList()
    ) {
        /**
         * Needs all five fields: the four strings must be non-blank, where whitespace-only counts
         * as blank, and skills must be non-empty. For example, a company and title with endYear "
         * " returns false.
         */
        fun isComplete(): Boolean {
            return this.company.isNotBlank() && this.duration.isNotBlank() && this.endYear.isNotBlank() && this.skills.isNotEmpty() && this.title.isNotBlank()
        }

        /**
         * Only company or title matters here, so an entry with just a title is started but not
         * complete.
         */
        fun isStarted(): Boolean {
            return this.company.isNotBlank() || this.title.isNotBlank()
        }
    }
}
