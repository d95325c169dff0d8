package com.teldaria.bluecrew.ui.screens.detail

import com.teldaria.bluecrew.ui.screens.detail.items.DetailHoursItem

// data for hours screen
data class DetailUiHoursModel(
    val items: List<DetailHoursItem>?
): DetailUiModel()
