/*
 * Models the entries shown inside a schedule day: an interview button or a job shift card, each
 * giving its layout and binding itself onto a view. A shift's DayColor drives its colors: the
 * layered card background, the progress clip and a cached info icon. Shifts sort with grey ones
 * last. A shift keeps its distance in a mutable field, which updateDistance changes and the next
 * bind displays.
 */
package com.teldaria.bluecrew.ui.screens.schedule.items

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.Size
import android.view.View
import androidx.annotation.DrawableRes
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.dp
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.ui.base.enums.DayColor
import com.teldaria.bluecrew.ui.base.extensions.setDrawables
import com.teldaria.bluecrew.ui.base.extensions.setOnItemClick
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.dp
import com.teldaria.bluecrew.ui.base.extensions.drawable
import com.teldaria.bluecrew.ui.base.models.JobIdentifier
import kotlinx.android.synthetic.main.subitem_schedule_interview.view.*
import kotlinx.android.synthetic.main.subitem_schedule_shift.view.*

sealed class ScheduleSubItem {

    abstract val itemViewRes: Int

    abstract fun bind(view: View, clickListener: View.OnClickListener?)

    abstract fun updateDistance(distance: String)

    data class Interview(val isToday: Boolean) : ScheduleSubItem() {

        override val itemViewRes = R.layout.subitem_schedule_interview

        override fun bind(view: View, clickListener: View.OnClickListener?) {
            view.bInterviewSubItem.also {
                it.backgroundTintList = ColorStateList.valueOf(view.color(R.color.primary))
                it.setOnClickListener(clickListener)
                it.setDrawables(
                    bottom = R.drawable.ic_interview_icon_1,
                    size = Size(view.dp(128), view.dp(128))
                )
            }
        }

        override fun updateDistance(distance: String) {
        }
    }

    // Distance is a var so it can change after creation, and as a constructor property it also
    // counts in the data-class equals and hashCode.
    data class Shift(
        val dayColor: DayColor,
        var distance: String?,
        val info: String?,
        @DrawableRes val infoDrawableResId: Int = 0,
        val jobId: String,
        val progress: Int = 10000,
        val shift: Int,
        val startTime: Long,
        val timeRange: String?,
        val title: String
    ) : ScheduleSubItem(), Comparable<Shift> {

        override val itemViewRes = R.layout.subitem_schedule_shift

        /**
         * Grey shifts always sort after non-grey ones; within a group the earlier startTime comes
         * first, so a grey shift starting at 8:00 still follows a coloured one at 17:00.
         */
        override fun compareTo(other: Shift) =
            if (dayColor == DayColor.GREY && other.dayColor != DayColor.GREY) 1
            else if (dayColor != DayColor.GREY && other.dayColor == DayColor.GREY) -1
            else startTime.compareTo(other.startTime)

        override fun bind(view: View, clickListener: View.OnClickListener?) {
            // Reuses the view's current background when one exists, so a recycled view keeps its
            // layers; otherwise it loads the schedule-item background.
            view.clScheduleItem.also { layout ->
                val drawable =
                    layout.background ?: view.drawable(R.drawable.bg_schedule_item, isMutate = true)

                // Only a layered background is kept; anything else clears it
                layout.background = (drawable as? LayerDrawable)?.also { layerDrawable ->
                    (layerDrawable.findDrawableByLayerId(R.id.item_status_dark) as GradientDrawable).setColor(
                        view.color(dayColor.colorDarkID)
                    )
                    (layerDrawable.findDrawableByLayerId(R.id.item_background) as GradientDrawable).setStroke(
                        view.dp(1),
                        view.color(dayColor.colorLightID)
                    )
                    (layerDrawable.findDrawableByLayerId(R.id.item_progress) as ClipDrawable).also { progressDrawable ->
                        progressDrawable.setColorFilter(
                            view.color(dayColor.colorLightID),
                            PorterDuff.Mode.SRC_IN
                        )
                        // A ClipDrawable level runs from 0 to 10000, so the default progress of
                        // 10000 shows the full bar and 5000 shows half.
                        progressDrawable.setLevel(progress)
                    }
                }
            }

            view.tvTitle.text = title

            view.tvDistance.apply {
                // The distance is hidden while it is unknown; a value set by updateDistance
                // appears only on the next bind.
                visibility = distance?.let { View.VISIBLE } ?: View.GONE
                text = distance
            }

            view.tvInfo.apply {
                text = info
                // Sets the icon on the end edge; a zero resource id gives null, which clears any
                // icon left on a recycled view.
                setCompoundDrawablesRelative(null, null, getDrawable(infoDrawableResId, dayColor), null)
            }

            view.tvTimeRange.apply {
                visibility = if (timeRange == null) View.GONE else View.VISIBLE
                text = timeRange
            }

            view.setOnItemClick(JobIdentifier(jobId, shift), clickListener)
        }

        override fun updateDistance(distance: String) {
            this.distance = distance
        }

        companion object {

            /**
             * Shared by all Shift instances; entries are only ever added.
             */
            private val drawables = mutableMapOf<Long, Drawable>()

            // Tinted info icons are cached per resource id and day color
            private fun getDrawable(resId: Int, dayColor: DayColor): Drawable? {
                // Packs the resource id into the upper 32 bits and the color ordinal into the
                // lower bits, e.g. resId 5 with ordinal 2 gives (5 shl 32) or 2 = 21474836482.
                val key = (resId.toLong() shl 32) or (dayColor.ordinal and 0xFFFFFFF).toLong()

                // On a cache miss the icon is loaded with the day's dark color and an 18 by 18 dp
                // Rect, and it is stored only when the load returns non-null.
                return if (resId == 0) null
                else drawables[key] ?: drawable(
                    resId,
                    color(dayColor.colorDarkID),
                    Rect(0, 0, dp(18), dp(18)),
                    true
                )?.also { drawables[key] = it }
            }
        }
    }
}
