/*
 * Lets callers pass end, start and cancel lambdas instead of a listener object, each defaulting to
 * a no-op; the result is asserted non-null so the call can be chained.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.view.View
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener

fun ViewPropertyAnimatorCompat.setListener(onEnd: (View) -> Unit = {}, onStart: (View) -> Unit = {}, onCancel: (View) -> Unit = {}) = setListener(object: ViewPropertyAnimatorListener {
    override fun onAnimationEnd(view: View) { onEnd(view) }
    override fun onAnimationCancel(view: View) { onCancel(view) }
    override fun onAnimationStart(view: View) { onStart(view) }
})!!
