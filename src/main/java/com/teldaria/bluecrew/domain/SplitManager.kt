/*
 * Reads feature-flag treatments from a Split client and caches them in shared preferences, so the
 * getters read preferences rather than the client. Flags checked against "on" are stored as
 * booleans; the rest are stored as raw treatment strings for the getters to compare. Region-based
 * treatments are fetched only when a region id is stored. Without one, those keys keep whatever an
 * earlier call saved, or the getter defaults apply.
 */
package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.data.enums.Split
import com.teldaria.bluecrew.data.enums.SplitTreatments
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save

import io.split.android.client.SplitClient

object SplitManager {
    /**
     * Set by updateValues; null until it has run once.
     */
    var splitClient: SplitClient? = null

    /**
     * Fetches the treatments from Split and stores them in the preferences.
     */
    fun updateValues(client: SplitClient) {
        splitClient = client

        val isIamTreatment: String = client.getTreatment(Split.SHOULD_IAM.value)
        // Any other treatment, such as "off" or "control", stores false.
        if (isIamTreatment == "on") {
            prefs.save("SPLIT_TREATMENT_IAM" to true)
        } else {
            prefs.save("SPLIT_TREATMENT_IAM" to false)
        }

        val shouldUseZendeskTreatment: String = client.getTreatment(Split.SHOULD_USE_ZENDESK.value)
        if (shouldUseZendeskTreatment == "on") {
            prefs.save("SPLIT_TREATMENT_ZENDESK" to true)
        } else {
            prefs.save("SPLIT_TREATMENT_ZENDESK" to false)
        }

        val i9FlowTreatment: String = client.getTreatment(Split.NEW_HIRE_I9_FLOW.value)
        // Kept as the raw string because isAgentI9Enabled compares it with a specific treatment
        // value rather than "on".
        prefs.save("SPLIT_TREATMENT_NEW_HIRE_I9_FLOW" to i9FlowTreatment)

        // A value of -1 is the default for a missing key and means no region is known, so the
        // three treatments below are skipped.
        val regionId = prefs.getInt("REGION_ID", -1)
        if (regionId != -1) {
            val attributes = HashMap<String, Any?>().apply {
                // The id is sent as a string attribute; for example, region 7 becomes "7".
                put("region_id", regionId.toString())
            }
            val useRemoteInterviewsTreatment: String =
                client.getTreatment(Split.USE_REMOTE_INTERVIEWS.value, attributes)
            prefs.save("SPLIT_TREATMENT_REMOTE_INTERVIEWS_STRING" to useRemoteInterviewsTreatment)

            val browseJobsReskinTreatment: String =
                client.getTreatment(Split.BROWSE_JOBS_RESKIN.value, attributes)
            if (browseJobsReskinTreatment == "on") {
                prefs.save("SPLIT_TREATMENT_BROWSE_JOBS_RESKIN" to true)
            } else {
                prefs.save("SPLIT_TREATMENT_BROWSE_JOBS_RESKIN" to false)
            }

            val referralTypeTreatment: String =
                client.getTreatment(Split.REFERRAL_TYPE.value, attributes)
            prefs.save("SPLIT_TREATMENT_REFERRAL_TYPE" to referralTypeTreatment)
        }
    }

    /**
     * Remote interviews are enabled when the split treatment is ON or VIDCRUITER.
     */
    fun isRemoteInterviewsEnabled(): Boolean {
        val treatment = getRemoteInterviewsTreatment()
        // For example, a stored "off", or nothing stored, gives false.
        return treatment == SplitTreatments.ON.value || treatment == SplitTreatments.VIDCRUITER.value
    }

    /**
     * Stored treatment of [Split.USE_REMOTE_INTERVIEWS], "off" when none is stored.
     */
    fun getRemoteInterviewsTreatment(): String {
        // The elvis covers a null stored value, so the result is never null.
        return prefs.getString("SPLIT_TREATMENT_REMOTE_INTERVIEWS_STRING", "off") ?: "off"
    }

    val isBrowseJobsReskinEnabled: Boolean
        get() = prefs.getBoolean("SPLIT_TREATMENT_BROWSE_JOBS_RESKIN", false)

    fun isAgentI9Enabled(): Boolean {
        // When nothing is stored the default is the BC_AGENT value, and only a stored value equal
        // to CREW_AGENT gives true.
        return prefs.getString("SPLIT_TREATMENT_NEW_HIRE_I9_FLOW", SplitTreatments.BC_AGENT.value) == SplitTreatments.CREW_AGENT.value
    }

    val referralTypeTreatment: String
        get() = prefs.getString("SPLIT_TREATMENT_REFERRAL_TYPE", SplitTreatments.PAY_REFERRER.value) ?: SplitTreatments.PAY_REFERRER.value
}
