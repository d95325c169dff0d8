/*
 * Fills the tvTitle and tvSubtitle TextViews of a placeholder view with the pending-documents
 * title and subtitle strings. The view must contain both ids, or the lookups fail.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import android.view.View
import android.widget.TextView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.string

private object PendingDocumentsPlaceholder : (View) -> Unit {
    override fun invoke(view: View) {
        view.findViewById<TextView>(R.id.tvTitle).text = view.string(R.string.title_placeholder_documents_pending)
        view.findViewById<TextView>(R.id.tvSubtitle).text = view.string(R.string.subtitle_placeholder_documents_pending)
    }
}
