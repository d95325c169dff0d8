/*
 * Sealed parent of the detail screen's data classes, so a when over it can be exhaustive.
 */
package com.teldaria.bluecrew.ui.screens.detail

sealed class DetailUiModel()
