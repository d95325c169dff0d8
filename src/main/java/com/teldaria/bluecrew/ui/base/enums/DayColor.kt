/*
 * Pairs each status colour with a dark and a light colour resource, so a caller picks either shade
 * of the same status from one constant.
 */
package com.teldaria.bluecrew.ui.base.enums

import androidx.annotation.ColorRes
import com.teldaria.bluecrew.R

enum class DayColor(@ColorRes val colorDarkID: Int, @ColorRes val colorLightID: Int) {
    BLUE(R.color.status_blue, R.color.status_blue_light),
    GREEN(R.color.status_green, R.color.status_green_light),
    GREY(R.color.status_grey, R.color.status_grey_light),
    ORANGE(R.color.status_orange, R.color.status_orange_light),
    RED(R.color.status_red, R.color.status_red_light)
}
