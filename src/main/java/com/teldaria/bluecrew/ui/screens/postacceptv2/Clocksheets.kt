/*
 * Holds the clocksheet entries and the display text and flags that ClocksheetEpoxyController
 * copies onto its row models.
 */
package com.teldaria.bluecrew.ui.screens.postacceptv2

data class Clocksheets(var list: List<Clocksheet>) {
    data class Clocksheet(
            var title: String? = null,
            var timestamp: String? = null,
            var isOffsite: Boolean = false,
            var isEmpty: Boolean = true,
            var isMissing: Boolean = false,
            var textColor: Int
    )
}
