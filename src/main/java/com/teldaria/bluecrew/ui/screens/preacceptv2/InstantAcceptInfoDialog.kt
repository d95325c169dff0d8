/*
 * Supplies the body of an info dialog about instant accept: given an AlertBuilder, it inflates the
 * shared info layout, fills in icon, title, message and button text, and sets that view as the
 * content. The alert holder is read only when the button is tapped, so the alert may be stored in
 * it after this runs.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.drawable
import com.teldaria.bluecrew.ui.base.extensions.layoutInflater
import com.teldaria.bluecrew.ui.base.extensions.string
import com.teldaria.bluecrew.ui.base.models.Alert
import com.teldaria.bluecrew.ui.base.util.AlertBuilder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The flag changes only the title; the icon, message and button label stay the same either way.
 */
internal class InstantAcceptInfoDialog(private val isBrowseJobsReskinEnabled: Boolean,
    private val alert: Ref.ObjectRef<Alert?>) : Lambda<Unit>(1), (AlertBuilder) -> Unit {
  override fun invoke(b: AlertBuilder) {
    with(b) {
      // The root of dialog_info must be a FrameLayout, or this cast throws.
      setView((context.layoutInflater.inflate(R.layout.dialog_info, null) as FrameLayout).apply {
        findViewById<AppCompatImageView>(R.id.ivImg).setImageDrawable(drawable(R.drawable.ic_instant_accept))
        findViewById<TextView>(R.id.tvTitle).text =
            string(when (isBrowseJobsReskinEnabled) {
              true -> R.string.instantaccept_modal_title
              false -> R.string.what_is_instant_accept
            })

        findViewById<TextView>(R.id.tvMessage).text = string(R.string.what_is_instant_accept_define)
        findViewById<AppCompatButton>(R.id.bAcceptDialog).text = string(R.string.got_it)
        findViewById<AppCompatButton>(R.id.bAcceptDialog).setOnClickListener { onInfoClickedDismissAlert(alert) }
      })
    }
  }
}
