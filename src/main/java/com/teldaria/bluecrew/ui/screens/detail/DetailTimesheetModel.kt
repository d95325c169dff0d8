package com.teldaria.bluecrew.ui.screens.detail

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * one of the variable rows on our details screen.
 * represents one entry for clock in/out/lunch
 */
data class DetailTimesheetModel (
        @DrawableRes val icon : Int,
        val isOffsite : Boolean,
        val position: Int,
        val status : String,
        @ColorInt val textColor : Int,
        val timeStamp : String //date
): DetailUiModel()
