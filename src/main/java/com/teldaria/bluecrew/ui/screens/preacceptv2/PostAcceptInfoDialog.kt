/*
 * Fills the info dialog layout from a JobAcceptModel and chooses the button's label and behaviour
 * from the model's message. invoke inflates the layout, attaches it to the AlertBuilder and sets a
 * fixed cancelled icon, the title and, when it is non-empty, the subtitle. When message equals
 * "NEED_TO_ONBOARD", the button reads "Go" and a click finishes the activity with RESULT_OK and a
 * data URI of "ONBOARD". Any other message gives "Go back", which only dismisses the alert and
 * leaves the activity open.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.models.JobAcceptModel
import com.teldaria.bluecrew.ui.base.extensions.drawable
import com.teldaria.bluecrew.ui.base.extensions.layoutInflater
import com.teldaria.bluecrew.ui.base.util.AlertBuilder

internal class PostAcceptInfoDialog(
    private val jobAcceptModel: JobAcceptModel,
    private val activity: PreAcceptActivity,
) : (AlertBuilder) -> Unit {

    override fun invoke(builder: AlertBuilder) {
        with(builder) {
            val view = context.layoutInflater.inflate(
                R.layout.dialog_info,
                null
            ) as FrameLayout
            setView(view)

            //Add image icon top
            view.findViewById<AppCompatImageView>(R.id.ivImg).setImageDrawable(
                view.drawable(R.drawable.ic_post_action_cancelled)
            )

            //Add 1st message
            view.findViewById<TextView>(R.id.tvTitle).text = jobAcceptModel.title

            //Add 2nd message, only if string is not empty
            if (jobAcceptModel.subtitle.isNotEmpty()) {
                view.findViewById<TextView>(R.id.tvMessage).text = jobAcceptModel.subtitle
            } else {
                // INVISIBLE rather than GONE keeps the message's space in the layout, so the
                // dialog keeps the same height when the subtitle is empty.
                view.findViewById<TextView>(R.id.tvMessage).visibility = View.INVISIBLE
            }

            //Add buttons
            view.findViewById<AppCompatButton>(R.id.bAcceptDialog).text =
                if (jobAcceptModel.message == "NEED_TO_ONBOARD") {
                    "Go"
                } else {
                    "Go back"
                }

            // The click is routed through the same model captured at construction, so the label
            // chosen above and the action taken always test the same message value.
            view.findViewById<AppCompatButton>(R.id.bAcceptDialog).setOnClickListener {
                handleInfoClick(jobAcceptModel, activity, it)
            }
        }
    }

    private fun handleInfoClick(
        jobAcceptModel: JobAcceptModel,
        activity: PreAcceptActivity,
        view: View,
    ) {
        // This repeats the label test from invoke, which keeps the "Go" label paired with the
        // finishing path and "Go back" paired with the dismiss-only path.
        if (jobAcceptModel.message == "NEED_TO_ONBOARD") {
            activity.dismissAlert()
            val intent = Intent()
            // The caller can read intent.data to tell this onboarding outcome apart from the plain
            // RESULT_OK that PostAcceptConfirmDialog sends without data.
            intent.data = Uri.parse("ONBOARD")
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        } else {
            // Only the alert closes here, so the user stays on the pre-accept screen with no
            // result set.
            activity.dismissAlert()
        }
    }
}
