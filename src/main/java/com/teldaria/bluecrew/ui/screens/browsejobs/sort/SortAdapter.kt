/*
 * Builds the list of sort choices shown in the sort sheet and reports taps on them. The list is
 * filled once when the adapter is constructed, so the option order, and whether distance appears,
 * stay fixed for the adapter's life. Each row shows its label, marks its checkbox if it matches
 * selectedSortType, and forwards a tap on either the checkbox or the row to the SortClickListener
 * passed in by the caller.
 */
package com.teldaria.bluecrew.ui.screens.browsejobs.sort

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.string

class SortAdapter(
    val clickListener: SortClickListener,
    val selectedSortType: SortItem.SortType? = null,
    private val hasLocationPermissions: Boolean
) : RecyclerView.Adapter<SortAdapter.SortViewHolder>() {
    interface SortClickListener {
        fun onSortClicked(sortItem: SortItem)
    }

    /**
     * Filled only by populateOptions from init and never changed afterwards, so getItemCount stays
     * constant.
     */
    private val sortOptionsList: MutableList<SortItem> = mutableListOf()

    init {
        populateOptions()
    }

    /**
     * The order of the adds is the display order: start date, shift time, number of shifts,
     * distance only when hasLocationPermissions is true, then pay. With permission there are five
     * rows and pay sits at position 4; without it there are four rows and pay sits at position 3.
     */
    private fun populateOptions() {
        sortOptionsList.add(SortItem(string(R.string.sort_type_start_date), SortItem.SortType.TYPE_DATE))
        sortOptionsList.add(SortItem(string(R.string.sort_type_shift_time), SortItem.SortType.TYPE_SHIFT_TIME))
        sortOptionsList.add(SortItem(string(R.string.sort_type_num_shifts), SortItem.SortType.TYPE_NUM_SHIFTS))
        if(hasLocationPermissions) {
            sortOptionsList.add(SortItem(string(R.string.sort_type_distance), SortItem.SortType.TYPE_DISTANCE))
        }
        sortOptionsList.add(SortItem(string(R.string.sort_type_pay), SortItem.SortType.TYPE_PAY))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.subitem_multi_choice_no_divider, parent, false)
        return SortViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sortOptionsList.size
    }

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        holder.bind(sortOptionsList[position], clickListener)
    }

    inner class SortViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(sortItem: SortItem, clickListener: SortClickListener) {
            itemView.findViewById<TextView>(R.id.tvOption).text = sortItem.name

            // Only the row whose type equals selectedSortType is marked checked here, and nothing
            // in bind unchecks a box.
            if (selectedSortType == sortItem.type)
                itemView.findViewById<CheckBox>(R.id.cbOption).isChecked = true

            // The checkbox toggles itself and reports directly, while the whole row calls
            // handleClick, so tapping either one reports the same item.
            itemView.findViewById<CheckBox>(R.id.cbOption)
                .setOnClickListener { clickListener.onSortClicked(sortItem) }

            itemView.findViewById<LinearLayout>(R.id.llMultiChoice)
                .setOnClickListener { handleClick(sortItem, clickListener) }
        }

        /**
         * Flips the checkbox by hand to match the toggle a direct checkbox tap would make, then
         * reports the item, so the listener gets the same call from either tap.
         */
        private fun handleClick(sortItem: SortItem, clickListener: SortClickListener) {
            val isChecked = itemView.findViewById<CheckBox>(R.id.cbOption).isChecked
            itemView.findViewById<CheckBox>(R.id.cbOption).isChecked = !isChecked

            clickListener.onSortClicked(sortItem)
        }
    }
}
