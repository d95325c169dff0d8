/*
 * Acts as a dialog click handler: it uses the clicked index to pick an entry from the options
 * array and runs that entry's action. An index outside the array throws.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import android.content.DialogInterface

private class DebugOptionSelected(private val debugOptions: Array<Pair<String, () -> Unit>>) :
    (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        debugOptions[which].second.invoke()
    }
}
