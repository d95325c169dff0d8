/*
 * Contract for one-off messages that an activity shows and later dismisses.
 */
package com.teldaria.bluecrew.ui.base.models

import android.app.Activity

interface TransientMessage {
    fun show(activity: Activity, setObserverToNull: ()->Unit)
    fun dismiss()
}
