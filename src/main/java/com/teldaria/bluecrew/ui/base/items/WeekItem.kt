/*
 * Describes a week row that labels seven day cells from the week_abbrs array, writes the date text
 * and highlights each run of consecutive workdays. bind hides all four background views, then
 * walks workdays. For each run it anchors the next background to the run's first and last day
 * cells, using getEnd to find where the run stops and getViewId to map an index to its cell.
 */
package com.teldaria.bluecrew.ui.base.items

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.array
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

data class WeekItem(
    val id: Int,
    val dateText: String,
    val workdays: List<Boolean>
) : RvItem {
    override val itemViewRes = R.layout.item_week

    override val stableId: Long = id.toLong()
    override fun bind(view: View, clickListener: View.OnClickListener?) {
        // Rows are reused, so old highlights must be hidden first; only backgrounds used by this
        // week's runs become visible again.
        view.findViewById<View>(R.id.bgWeek1).visibility = View.GONE
        view.findViewById<View>(R.id.bgWeek2).visibility = View.GONE
        view.findViewById<View>(R.id.bgWeek3).visibility = View.GONE
        view.findViewById<View>(R.id.bgWeek4).visibility = View.GONE

        val ss = view.array(R.array.week_abbrs)
        view.findViewById<TextView>(R.id.sunday).text = ss[0]
        view.findViewById<TextView>(R.id.monday).text = ss[1]
        view.findViewById<TextView>(R.id.tuesday).text = ss[2]
        view.findViewById<TextView>(R.id.wednesday).text = ss[3]
        view.findViewById<TextView>(R.id.thursday).text = ss[4]
        view.findViewById<TextView>(R.id.friday).text = ss[5]
        view.findViewById<TextView>(R.id.saturday).text = ss[6]

        // Each run of consecutive workdays gets its own background spanning from its first to its last day
        var bg: View = view.findViewById(R.id.bgWeek1)
        var i = 0
        while (i < workdays.size) {
            if (workdays[i]) {

                bg.visibility = View.VISIBLE
                val lp = bg.layoutParams as ConstraintLayout.LayoutParams
                lp.startToStart = getViewId(i)
                // i jumps to the run's last index, and the i += 1 below then skips the false that
                // ended it; e.g. [F,T,T,F,T,F,F] gives monday to tuesday, then thursday alone.
                i = getEnd(i)
                lp.endToEnd = getViewId(i)
                // From bgWeek3 onward, next is always bgWeek4; seven days hold at most four runs,
                // as in T,F,T,F,T,F,T.
                val next: View = when (bg.id) {
                    R.id.bgWeek1 -> view.findViewById(R.id.bgWeek2)
                    R.id.bgWeek2 -> view.findViewById(R.id.bgWeek3)
                    else -> view.findViewById(R.id.bgWeek4)
                }
                bg.layoutParams = lp
                bg = next
            }
            i += 1
        }

        view.findViewById<TextView>(R.id.tvJobWeekDate).text = dateText
    }

    // Index of the last workday in the run that starts at i
    private fun getEnd(i: Int): Int {
        val n = workdays.size
        for (j in i until n) {
            if (!workdays[j]) {
                return j - 1
            } else if (j == workdays.size - 1) {
                return j
            }
        }
        return i
    }

    private fun getViewId(i: Int): Int {
        return when (i) {
            0 -> R.id.sunday
            1 -> R.id.monday
            2 -> R.id.tuesday
            3 -> R.id.wednesday
            4 -> R.id.thursday
            5 -> R.id.friday
            6 -> R.id.saturday
            else -> -1
        }
    }
}
