/*
 * Sets the text of the tvEmptyState TextView inside the given view to the string resource passed
 * in. The view must contain that id.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.teldaria.bluecrew.R

private class EmptyStateText(@StringRes private val stringResId: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        view.findViewById<TextView>(R.id.tvEmptyState).setText(stringResId)
    }
}
