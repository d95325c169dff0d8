/*
 * Holds the display settings for a clock-in control: colours, drawable, an optional border,
 * visibility flags, a tag and label text.
 */
package com.teldaria.bluecrew.ui.screens.detail

data class DetailUiClockInModel (
    val bgColor: Int,
    val bgDrawable: Int,
    val textColor: Int,
    val borderColor: Int?,
    val isCompleteShift: Boolean,
    val isHidden: Boolean,
    val isLunchHidden: Boolean,
    val isTerminalCodeListenerActive: Boolean,
    val tag: Int,
    val text: String
): DetailUiModel()
