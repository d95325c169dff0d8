/*
 * An Epoxy RecyclerView whose top fading edge strength is always zero, so only its bottom edge can
 * fade.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet

import com.airbnb.epoxy.EpoxyRecyclerView

class RecyclerViewWithBottomFade @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : EpoxyRecyclerView(context, attrs, defStyle) {

    override fun getTopFadingEdgeStrength() = 0.0f
}
