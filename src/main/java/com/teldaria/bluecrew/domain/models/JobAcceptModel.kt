/*
 * Turns a job-accept response code into the texts, icon and button label to show, and carries them
 * as a parcelable value. generateFields matches the code string against nine branches and fills
 * the texts from string resource ids. It uses user.isOnInterview only to choose between interview
 * and job wording. Cases without extra detail leave the subtitle and message fields empty.
 * writeToParcel and createFromParcel share a fixed field order that must change together.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.extensions.string

/**
 * message keeps the raw response code given to generateFields, and iconId is a drawable resource
 * id. messageTitle1/messageSubtitle1 and messageTitle2/messageSubtitle2 are two title and subtitle
 * pairs, which stay empty in the short layouts.
 */
data class JobAcceptModel(var message: String, var title: String, var subtitle: String,
                          var iconId: Int, var messageTitle1: String, var messageSubtitle1: String,
                          var messageTitle2: String, var messageSubtitle2: String, var btnText: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobAcceptModel> = object : Parcelable.Creator<JobAcceptModel> {
            // Reads fields back in writeToParcel's order: eight strings, with the int icon id in
            // fourth place. The !! assertions hold for parcels written by this class because every
            // field is a non-null String.
            override fun createFromParcel(parcel: Parcel): JobAcceptModel {
                return JobAcceptModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<JobAcceptModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Matching is exact and case-sensitive. The user matters only for CANCELLED, NOT_AVAILABLE
         * and ALREADY_APPLIED. For example, CANCELLED with isOnInterview true gives the title
         * interview_cancelled, an empty subtitle and empty messages, the cancelled icon and a
         * go_back button.
         */
        fun generateFields(response: String, appeal: String, user: User) : JobAcceptModel {
            when (response) {
                "SUCCESS" -> {
                    return JobAcceptModel(response, string(R.string.you_got_it),
                            string(R.string.just_a_couple_things),
                            R.drawable.ic_post_action_job, string(R.string.study_dress_code),
                            string(R.string.dress_code_donts), string(R.string.cant_make_it_question),
                            string(R.string.cancel_responsibility), string(R.string.got_it))
                }
                "CANCELLED" -> {
                    return JobAcceptModel(response, if (user.isOnInterview) string(R.string.interview_cancelled) else string(R.string.job_cancelled),
                            "",
                            R.drawable.ic_post_action_cancelled, "", "",
                            "", "", string(R.string.go_back))
                }
                "ADDED_TO_WAITLIST" -> {
                    // Uses the same dress-code and cancellation message pairs and the same got_it
                    // button as SUCCESS, but with waitlist texts and the waitlist info icon.
                    return JobAcceptModel(response, string(R.string.youre_on_waitlist),
                            string(R.string.youre_on_waitlist_message),
                            R.drawable.ic_info_waitlist, string(R.string.study_dress_code),
                            string(R.string.dress_code_donts), string(R.string.cant_make_it_question),
                            string(R.string.cancel_responsibility), string(R.string.got_it))
                }
                "OVERLAP" -> {
                    // Shares the waitlist info icon, but unlike the waitlist case it shows no
                    // message pairs.
                    return JobAcceptModel(response, string(R.string.overlapping_job),
                            string(R.string.overlapping_job_message),
                            R.drawable.ic_info_waitlist, "", "",
                            "", "", string(R.string.go_back))
                }
                "NOT_AVAILABLE" -> {
                    return JobAcceptModel(response,
                            if (user.isOnInterview) string(R.string.interview_not_available)
                                    else string(R.string.position_not_available),
                            "",
                            R.drawable.ic_post_action_cancelled, "", "",
                            "", "", string(R.string.go_back))
                }
                "ALREADY_APPLIED" -> {
                    return JobAcceptModel(response, if (user.isOnInterview)
                        string(R.string.interview_already_applied) else string(R.string.job_already_applied),
                            "",
                            R.drawable.ic_post_action_cancelled, "", "",
                            "", "", string(R.string.go_back))
                }
                "NEED_TO_ONBOARD" -> {
                    return JobAcceptModel(response, string(R.string.need_additional_info_onboard),
                            "",
                            R.drawable.ic_post_action_cancelled, "", "",
                            "", "", string(R.string.go))
                }
                "OVERLAP_BUFFER" -> {
                    return JobAcceptModel(response, string(R.string.unable_to_accept),
                            string(R.string.unable_to_accept_message),
                            R.drawable.ic_post_action_cancelled, "", "",
                            "", "", string(R.string.go_back))
                }
                else -> {
                    // Any other code, including a lowercase "success", gets exactly the same
                    // content as NEED_TO_ONBOARD, with a go button.
                    return JobAcceptModel(response, string(R.string.need_additional_info_onboard),
                            "",
                            R.drawable.ic_post_action_cancelled, "", "",
                            "", "", string(R.string.go))
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR reads this order back by position, so reordering or adding fields needs the matching
     * change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeInt(iconId)
        parcel.writeString(messageTitle1)
        parcel.writeString(messageSubtitle1)
        parcel.writeString(messageTitle2)
        parcel.writeString(messageSubtitle2)
        parcel.writeString(btnText)
    }
}
