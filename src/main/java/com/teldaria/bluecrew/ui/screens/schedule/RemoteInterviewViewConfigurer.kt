/*
 * Configures the interview card's texts and its button listener. When useRemoteInterview is true,
 * the remote-interviews split treatment chooses between two sets of title, subtitle and button
 * strings. When it is false, the texts stay as inflated, and only the click listener is set.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.SplitTreatments
import com.teldaria.bluecrew.domain.SplitManager
import com.teldaria.bluecrew.ui.base.extensions.string

private class RemoteInterviewViewConfigurer(
    private val useRemoteInterview: Boolean,
    private val controller: ScheduleController
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (useRemoteInterview) {
            // The treatment is compared with ON's string value. Any other result, including an
            // unknown treatment, falls through to the vidcruiter strings.
            if (SplitManager.getRemoteInterviewsTreatment() == SplitTreatments.ON.value) {
                view.findViewById<TextView>(R.id.tvTitle).text = view.string(R.string.rec_interview_remote_title)
                view.findViewById<TextView>(R.id.tvSubtitle).text = view.string(R.string.rec_interview_remote_subtitle)
                view.findViewById<AppCompatButton>(R.id.bFindInterviews).text = view.string(R.string.schedule_my_interview)
            } else {
                view.findViewById<TextView>(R.id.tvTitle).text = view.string(R.string.rec_interview_vidcruiter_title)
                view.findViewById<TextView>(R.id.tvSubtitle).text = view.string(R.string.rec_interview_vidcruiter_subtitle)
                view.findViewById<AppCompatButton>(R.id.bFindInterviews).text = view.string(R.string.title_start_interview)
            }
        }
        // This line runs whatever the flag's value, so the button always routes clicks to the
        // controller.
        view.findViewById<AppCompatButton>(R.id.bFindInterviews).setOnClickListener(controller)
    }
}
