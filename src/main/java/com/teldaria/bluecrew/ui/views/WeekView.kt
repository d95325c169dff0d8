/*
 * Shows a week strip of seven day labels plus title, date and shift-time texts from an inflated
 * layout. weekItem walks the workday flags once, Sunday first. Each selected day gets a background
 * that joins it to its selected neighbours: a left cap, a middle piece, a right cap or a lone
 * single. Unselected days get no background and slate text. Sunday and Saturday are handled apart
 * because each has only one neighbour.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.string

class WeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.item_weekv2, this)
    }

    fun title(title: String) {
        findViewById<TextView>(R.id.tvTitleText).text = title
    }

    /**
     * Expects seven flags indexed as in getViewId; the neighbour reads at 1, 5, it - 1 and it + 1
     * go past the end of a shorter list.
     */
    fun weekItem(workdays: List<Boolean>) {

        (0 until workdays.size).forEach {
            // Branch order matters: the end days match first only when selected, so an unselected
            // Sunday or Saturday falls through to the clearing branch, and the last branch sees
            // only selected days 1 to 5.
            when {
                it == 0 && workdays[0] -> {
                    findViewById<TextView>(R.id.sunday).setTextColor(
                        color(
                            R.color.white
                        )
                    )
                    if (workdays[1]) {
                        findViewById<TextView>(R.id.sunday).background =
                            drawable(R.drawable.bg_week_selected_day_left)
                    } else findViewById<TextView>(R.id.sunday).background =
                        drawable(R.drawable.bg_week_selected_day_single)
                }

                it == 6 && workdays[6] -> {
                    findViewById<TextView>(R.id.saturday).setTextColor(
                        color(
                            R.color.white
                        )
                    )

                    if (workdays[5]) {

                        findViewById<TextView>(R.id.saturday).background =
                            drawable(R.drawable.bg_week_selected_day_right)

                    } else findViewById<TextView>(R.id.saturday).background =
                        drawable(R.drawable.bg_week_selected_day_single)

                }

                workdays[it].not() -> {

                    findViewById<TextView>(getViewId(it)).apply {
                        background = null
                        setTextColor(color(R.color.slate))
                    }
                }

                it != 6 && it != 0 -> {
                    findViewById<TextView>(getViewId(it)).setTextColor(color(R.color.white))
                    // Example with only Monday and Tuesday selected: Monday has no selected
                    // previous day but a selected next one, so it gets the left cap; Tuesday has a
                    // selected previous day but no next, so it gets the right cap.
                    when {
                        workdays[it - 1] && workdays[it] && workdays[it + 1] -> {
                            findViewById<TextView>(getViewId(it)).background =
                                drawable(R.drawable.bg_week_selected_day_middle)
                        }
                        workdays[it - 1] && workdays[it] -> {
                            findViewById<TextView>(getViewId(it)).background =
                                drawable(
                                    R.drawable.bg_week_selected_day_right
                                )
                        }
                        workdays[it] && workdays[it + 1] -> {
                            findViewById<TextView>(getViewId(it)).background =
                                drawable(
                                    R.drawable.bg_week_selected_day_left
                                )
                        }
                        else -> {
                            findViewById<TextView>(getViewId(it)).apply {
                                background = drawable(R.drawable.bg_week_selected_day_single)
                                // Only lone midweek days get this fixed width, in pixels.
                                setWidth(32)
                            }
                        }
                    }
                }
            }
        }
    }

    fun interviewDisplay(isUserOnInterview: Boolean) {
        // Only true changes anything: the start label becomes a plain date, the end date views are
        // hidden and the shift label changes; false does not restore them.
        if (isUserOnInterview == true) {
            findViewById<TextView>(R.id.tvStartDate).text = string(R.string.date)
            findViewById<TextView>(R.id.tvEndDate).gone()
            findViewById<TextView>(R.id.tvEndDateText).gone()
            findViewById<TextView>(R.id.tvShiftTime).text = string(R.string.time)
        }
    }

    fun startDate(date: String) {
        findViewById<TextView>(R.id.tvStartDateText).text = date
    }

    fun endDate(date: String) {
        findViewById<TextView>(R.id.tvEndDateText).text = date
    }

    fun shiftTime(time: String) {
        findViewById<TextView>(R.id.tvShiftTimeText).text = time
    }

    private fun getViewId(day: Int): Int {

        // Maps 0 to Sunday through 6 to Saturday; any other index gives -1.
        return when (day) {
            0 -> R.id.sunday
            1 -> R.id.monday
            2 -> R.id.tuesday
            3 -> R.id.wednesday
            4 -> R.id.thursday
            5 -> R.id.friday
            6 -> R.id.saturday
            else -> {
                -1
            }
        }
    }

}
