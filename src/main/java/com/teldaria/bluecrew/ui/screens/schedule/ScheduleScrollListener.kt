/*
 * Scroll callback for the schedule list. On each scroll it reads the first-visible position from
 * the layout manager, and it works only when that manager is a SmoothLinearLayoutManager. The last
 * handled position lives in a caller-owned IntRef, so the caller shares and can reset that state.
 * The toolbar title and the scheduleView's selected day change only when the position moves to a
 * new valid index.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.extensions.getDisplayMonth
import com.teldaria.bluecrew.ui.base.widgets.ScheduleView
import com.teldaria.bluecrew.ui.base.widgets.layoutmanagers.SmoothLinearLayoutManager
import kotlin.jvm.internal.Ref

// Keeps the toolbar month and the selected day in sync with the first visible list item
internal class ScheduleScrollListener(
    private val prevPosition: Ref.IntRef,
    private val controller: ScheduleController,
    private val view: View
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        (rv.layoutManager as? SmoothLinearLayoutManager)?.position()?.let { curPosition ->
            if (curPosition != prevPosition.element && curPosition >= 0 && curPosition < controller.adapter.itemCount) {
                // When the item or its day is missing, this return leaves onScrolled entirely and
                // skips the prevPosition update, so the next scroll retries the same position.
                val month = controller.adapter.list.getOrNull(curPosition)?.day ?: return
                view.findViewById<Toolbar>(R.id.toolbar).title = month.toCalendar().getDisplayMonth()
                view.findViewById<ScheduleView>(R.id.scheduleView).selectedDay = month
            }

            // The position is recorded even when it was unchanged or out of range.
            prevPosition.element = curPosition
        }
    }
}
