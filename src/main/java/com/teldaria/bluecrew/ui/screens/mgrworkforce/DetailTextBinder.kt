/*
 * Casts the view to TextView and sets its text, ignoring the index; any other view type throws
 * ClassCastException.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import android.view.View
import android.widget.TextView

internal object DetailTextBinder : (
    @ParameterName("view") View,
    /* index: */ Int,
    @ParameterName("text") String
) -> Unit {
    override fun invoke(view: View, index: Int, text: String) {
        with(view as TextView) {
            this.text = text
        }
    }
}
