package com.teldaria.bluecrew.ui.screens.detail

// data for current Detail screen
data class DetailUiCurrentScreen(
    val currentScreen: String
): DetailUiModel()
