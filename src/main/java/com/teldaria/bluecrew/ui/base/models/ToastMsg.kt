/*
 * Shows a toast from literal text or a string resource. After an estimated on-screen time, it
 * calls setObserverToNull unless dismiss has already cleared the stored toast. The delay is posted
 * through a Handler created inside show, so show must run on a thread that has a Looper.
 */
package com.teldaria.bluecrew.ui.base.models

import android.app.Activity
import android.os.Handler
import android.widget.Toast

data class ToastMsg(val msg: String?, val msgId: Int, val duration: Int):
    TransientMessage {
    constructor(msg: String, duration: Int = Toast.LENGTH_SHORT):
            this(msg, 0, duration)
    constructor(msgId: Int, duration: Int = Toast.LENGTH_SHORT):
            this(null, msgId, duration)

    private var toast: Toast? = null
    override fun show(activity: Activity, setObserverToNull: () -> Unit) {
        val toastMsg = Toast.makeText(
            activity,
            msg ?: activity.getString(msgId),
            duration
        )
        // Approximate time the toast stays on screen before the observer is cleared
        val time = when (toastMsg.duration) {
            // LENGTH_LONG and LENGTH_SHORT are codes, not milliseconds, so they map to fixed
            // delays; any other value is used directly, so 2500 waits 2500 ms.
            Toast.LENGTH_LONG -> 7000L
            Toast.LENGTH_SHORT -> 4000L
            else -> toastMsg.duration.toLong()
        }
        Handler().postDelayed({
            // Read when the delay fires, so a dismiss within the delay suppresses the callback.
            if (toast != null)
                setObserverToNull()
        }, time)
        toastMsg.show()
        toast = toastMsg

    }

    override fun dismiss() {
        toast?.cancel()
        toast = null
    }
}
