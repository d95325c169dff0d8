/*
 * Blocks touches to its children while any Conductor controller change reported to it is running.
 * onChangeStarted and onChangeCompleted raise and lower a shared counter, and
 * onInterceptTouchEvent takes every event while the counter is above zero. Overlapping changes
 * therefore keep touches blocked until the last one completes.
 */
package com.teldaria.bluecrew.ui.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler

class ChangeHandlerFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ControllerChangeHandler.ControllerChangeListener {
    /**
     * Stays accurate only while each started change is matched by exactly one completed call.
     */
    private var inProgressTransactionCount = 0

    init {
        // Hands the insets back unchanged
        ViewCompat.setOnApplyWindowInsetsListener(this) { _: View?, insets: WindowInsetsCompat? -> insets }
    }

    // Blocks touches while a controller change is running
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return inProgressTransactionCount > 0 || super.onInterceptTouchEvent(ev)
    }

    override fun onChangeStarted(to: Controller?, from: Controller?, isPush: Boolean, container: ViewGroup, handler: ControllerChangeHandler) {
        inProgressTransactionCount++
    }

    override fun onChangeCompleted(to: Controller?, from: Controller?, isPush: Boolean, container: ViewGroup, handler: ControllerChangeHandler) {
        inProgressTransactionCount--
    }
}
