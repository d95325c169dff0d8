/*
 * Replaces the layout manager of Epoxy's Carousel with a vertical LinearLayoutManager, so its
 * models stack top to bottom.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.Carousel

/**
 * Vertical carousel for clock sheets
 */
class ClocksheetCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // The false argument turns off reverse layout, so the first model is drawn at the top.
        return LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
}
