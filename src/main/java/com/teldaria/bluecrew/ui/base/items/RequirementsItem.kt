/*
 * Shows a list of requirement strings as bulleted lines inside the llRequirements container,
 * creating one TextView per string on every bind.
 */
package com.teldaria.bluecrew.ui.base.items

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

data class RequirementsItem(
    val id: Int,
    val requirementsList: List<String>
) : RvItem {
    override val itemViewRes = R.layout.item_knockout_requirement
    override val stableId = id.toLong()

    override fun bind(view: View, clickListener: View.OnClickListener?) {
        // This single LayoutParams, with 12 pixel top and bottom margins, is shared by every
        // TextView created below.
        val margin = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        margin.setMargins(0, 12, 0, 12)
        // Clearing first stops a recycled row from showing its old lines plus the new ones; an
        // empty list leaves the container empty.
        view.findViewById<LinearLayout>(R.id.llRequirements).removeAllViews()
        for (item in requirementsList) {
            val textView = TextView(view.context).apply {
                layoutParams = margin
                text = " \u2022  " + item
                textSize = 15f
            }
            view.findViewById<LinearLayout>(R.id.llRequirements).addView(textView)
        }
    }
}
