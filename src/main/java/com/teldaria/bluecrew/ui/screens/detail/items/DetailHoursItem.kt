/*
 * Renders one clock-time row of a detail screen into a reusable view. bind first derives a single
 * editable flag. That flag then picks the tint, label color, typeface, connector lines, warning
 * and edit button. The time text copies the label's styling, so the label has to be styled first.
 */
package com.teldaria.bluecrew.ui.screens.detail.items

import android.graphics.Color
import android.util.Size
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.isVisible

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.Typefaces
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.dp
import com.teldaria.bluecrew.ui.base.extensions.setDrawables
import com.teldaria.bluecrew.ui.base.extensions.setOnItemClick
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem
import kotlinx.android.synthetic.main.subitem_detail_hours.view.*

data class DetailHoursItem(
    override val stableId: Long,
    private val clockTime: String?,
    private val clockType: String,
    private val icon: Int,
    private val isEditable: Boolean,
    private val isTimeEdited: Boolean,

    @ColorInt
    private val defaultTintColor: Int
) : RvItem {

    override val itemViewRes: Int = R.layout.subitem_detail_hours

    override fun bind(view: View, clickListener: View.OnClickListener?) {

        // A time that was already edited is never editable again. For example, isEditable=true
        // with isTimeEdited=true gives false, so the row uses defaultTintColor and REGULAR_BOLD
        // instead of the red tint.
        val editable = isEditable && !isTimeEdited
        val tintColor = if (editable) view.color(R.color.status_red) else defaultTintColor

        view.tvClockType.setDrawables(icon, tint = tintColor)
        view.tvClockType.text = clockType
        view.tvClockType.setTextColor(
            when {
                editable -> tintColor
                isTimeEdited -> defaultTintColor
                else -> view.color(R.color.black_t87)
            }
        )
        view.tvClockType.typeface = when {
            editable -> Typefaces.MEDIUM
            isTimeEdited -> Typefaces.REGULAR_BOLD
            else -> Typefaces.REGULAR
        }
        view.tvTime.text = clockTime
        // This copies the label's color list and typeface, so it must stay after the label styling
        // above.
        view.tvTime.setTextColor(view.tvClockType.textColors)
        view.tvTime.typeface = view.tvClockType.typeface

        // Id 0 hides the top connector and id 2 hides the bottom one; any other id shows both.
        view.lineTop.isVisible = stableId != 0L
        view.lineBottom.isVisible = stableId != 2L
        view.lineTop.setBackgroundColor(tintColor)
        view.lineBottom.setBackgroundColor(tintColor)

        view.tvWarning.isVisible = editable
        view.bEdit.setDrawables(
            R.drawable.ic_create_24dp,
            tint = Color.WHITE,
            size = Size(view.dp(20), view.dp(20))
        )

        view.bEdit.isVisible = editable
        // The listener is cleared when the row is not editable, so a reused view cannot fire a
        // click left from an earlier bind.
        if (editable) {
            view.bEdit.setOnItemClick(210, clickListener)
        } else {
            view.bEdit.setOnClickListener(null)
        }

    }

}
