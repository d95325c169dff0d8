/*
 * Renders one checkable option row and reports each toggle to a MultiOptionSelectedListener as the
 * option text plus the new checked state. A toggle can start on the checkbox itself or on the
 * surrounding row, and both paths end in the same listener call.
 */
package com.teldaria.bluecrew.ui.base.items

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

data class MultiChoiceItem(
    val id: Int,
    val option: String,
    var isChecked: Boolean,
    val listener: MultiOptionSelectedListener
) : RvItem  {
    override val itemViewRes: Int = R.layout.subitem_multi_choice
    override val stableId: Long = id.toLong()
    var isViewClicked = false
    override fun bind(view: View, clickListener: View.OnClickListener?) {
        view.findViewById<TextView>(R.id.tvOption).text = option
        // The isChecked field only seeds the checkbox here; neither click handler below assigns to
        // it.
        view.findViewById<CheckBox>(R.id.cbOption).isChecked = isChecked
        view.findViewById<CheckBox>(R.id.cbOption).setOnClickListener {
            // When this listener runs the CheckBox has already flipped itself, so its current
            // state is the new value being reported.
            if (view.findViewById<CheckBox>(R.id.cbOption).isChecked) {
                listener.onMultiOptionSelected(option, true)
            } else {
                listener.onMultiOptionSelected(option, false)
            }
        }
        view.findViewById<LinearLayout>(R.id.llMultiChoice).setOnClickListener {
            // A row tap flips the checkbox by hand and reports the result; isViewClicked flips on
            // row taps only, never on direct checkbox taps.
            isViewClicked = !isViewClicked
            view.findViewById<CheckBox>(R.id.cbOption).isChecked = !view.findViewById<CheckBox>(R.id.cbOption).isChecked
            listener.onMultiOptionSelected(option, view.findViewById<CheckBox>(R.id.cbOption).isChecked)
        }
    }

    interface MultiOptionSelectedListener {
        fun onMultiOptionSelected(option: String, isChecked: Boolean)
    }
}
