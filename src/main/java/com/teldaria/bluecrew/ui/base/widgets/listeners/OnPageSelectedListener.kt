package com.teldaria.bluecrew.ui.base.widgets.listeners

import androidx.viewpager.widget.ViewPager

/**
 * Stand-in written from its callers: a ViewPager page change listener
 * that only needs onPageSelected; scrolling and scroll state changes do nothing.
 */
interface OnPageSelectedListener : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
