/*
 * Describes a list row holding one button whose label is the option string. Binding sets that
 * label and makes a tap report the same string to the held listener; the click listener passed to
 * bind is not used.
 */
package com.teldaria.bluecrew.ui.base.items

import android.view.View

import androidx.appcompat.widget.AppCompatButton

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

data class SingleChoiceItem(
    val id: Int,
    val option: String,
    val listener: SingleOptionSelectedListener
) : RvItem {
    override val itemViewRes = R.layout.subitem_rv_single_button

    override val stableId: Long = id.toLong()

    override fun bind(view: View, clickListener: View.OnClickListener?) {
        view.findViewById<AppCompatButton>(R.id.bSingle).text = option
        view.findViewById<AppCompatButton>(R.id.bSingle).setOnClickListener {
            listener.onSingleOptionSelected(option)
        }
    }

    /**
     * The callback receives the option text, not the item's id.
     */
    interface SingleOptionSelectedListener {
        fun onSingleOptionSelected(option: String)
    }

}
