/*
 * Fills a popup with a show-all entry followed by the job titles and sends the picked title to
 * presenter.jobFilter; picking show-all sends an empty string.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import android.view.View
import android.widget.PopupMenu
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.addAll
import com.teldaria.bluecrew.ui.base.extensions.string

class PopupMenuSetup(
    private val view: View,
    private val jobTitles: List<String>,
    private val controller: MgrWorkforceController
) : (PopupMenu) -> Unit {

    override fun invoke(showPopupMenu: PopupMenu) {
        val showAll = view.string(R.string.filter_show_all)

        showPopupMenu.menu.add(showAll)
        showPopupMenu.menu.addAll(jobTitles)
        // Items are matched by title, so a job title equal to the show-all label also sends an
        // empty string.
        showPopupMenu.setOnMenuItemClickListener { item ->
            controller.presenter.jobFilter.onNext(
                if (item.title != showAll) item.title.toString() else ""
            )
            true
        }
    }
}
