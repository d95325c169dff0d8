/*
 * Fills the accept-confirmation dialog layout from a JobAcceptModel and wires its single button to
 * close the pre-accept screen with a success result. An instance is passed as a function to
 * AlertBuilder. invoke inflates the layout, attaches it with setView, then copies the icon, title,
 * subtitle, two title/subtitle message pairs and button label from the model into views found by
 * id. A click dismisses the alert, sets RESULT_OK and finishes the activity, in that order.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2

import android.app.Activity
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

internal class PostAcceptConfirmDialog(
    private val jobAcceptModel: JobAcceptModel,
    private val activity: PreAcceptActivity,
) : (AlertBuilder) -> Unit {

    override fun invoke(builder: AlertBuilder) {
        with(builder) {
            // Inflating with a null parent gives a detached root view, and the cast requires that
            // root to be a FrameLayout, otherwise a ClassCastException is thrown.
            val view = context.layoutInflater.inflate(
                R.layout.dialog_accept_confirm,
                null
            ) as FrameLayout
            // The view is attached before it is filled; the lookups below still work because they
            // all search this same view.
            setView(view)

            //Add image icon top
            view.findViewById<AppCompatImageView>(R.id.ivImg)
                .setImageDrawable(view.drawable(jobAcceptModel.iconId))

            //Add 1st message
            view.findViewById<TextView>(R.id.tvTitle).text = jobAcceptModel.title

            //Add 2nd message
            view.findViewById<TextView>(R.id.tvMessage).text = jobAcceptModel.subtitle

            view.findViewById<TextView>(R.id.tvTextTitle1).text = jobAcceptModel.messageTitle1
            view.findViewById<TextView>(R.id.tvTextSubtitle1).text =
                jobAcceptModel.messageSubtitle1

            view.findViewById<TextView>(R.id.tvTextTitle2).text = jobAcceptModel.messageTitle2
            view.findViewById<TextView>(R.id.tvTextSubtitle2).text =
                jobAcceptModel.messageSubtitle2

            //Add buttons
            view.findViewById<AppCompatButton>(R.id.bAcceptDialog).text = jobAcceptModel.btnText

            // The lambda passes the clicked button as it, which handleAcceptClick receives but
            // does not read.
            view.findViewById<AppCompatButton>(R.id.bAcceptDialog).setOnClickListener {
                handleAcceptClick(activity, it)
            }
        }
    }

    /**
     * The caller gets RESULT_OK with no data intent, which is how this path differs from the info
     * dialog's onboarding result, since that one carries data.
     */
    private fun handleAcceptClick(activity: PreAcceptActivity, view: View) {
        activity.dismissAlert()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
