// Stand-in for material-dialogs' listItems: the served 3.3.0 takes a MaterialDialog receiver, and
// the app calls it on its AlertBuilder (an androidx AlertDialog.Builder). Written from the app's
// call.
package com.afollestad.materialdialogs.list

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Shows items as the dialog's list; choosing one calls selection with its index and text. The
 * message is cleared first because a dialog with a message does not show its list.
 */
fun AlertDialog.Builder.listItems(items: List<CharSequence>, selection: (DialogInterface, Int, CharSequence) -> Unit) {
    setMessage(null).setItems(items.toTypedArray()) { dialog, index -> selection(dialog, index, items[index]) }
}
