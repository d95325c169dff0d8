package com.teldaria.bluecrew.ui.screens.detail

import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

// data for job screen
data class DetailUiJobModel(
    val items: List<RvItem>
): DetailUiModel()
