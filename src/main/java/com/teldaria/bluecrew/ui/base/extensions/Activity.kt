/*
 * Activity extensions for screen and navigation-bar queries, Conductor router setup, showing
 * transient messages from LiveData, and error dialogs. The navigation-bar answer is detected once
 * and then read from preferences on every later call. The message observer keeps the last shown
 * message in its closure, so each lazy delegate owns one observer and its state. The dialog
 * helpers build with the passed context rather than the receiver.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.util.Size
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.ui.base.models.TransientMessage
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction

private const val SAVED_HAS_SOFT_KEYS = "SAVED_HAS_SOFT_KEYS"

@Suppress("DEPRECATION")
val Activity.screenSize: Size
    get() = Point().also { point ->
        windowManager.defaultDisplay.getSize(point)
    }.let {
        // Point's x and y become the width and height in pixels of the default display.
        Size(it.x, it.y)
    }

// The detected value is cached in preferences after the first lookup
val Activity.hasNavigationBar: Boolean
    get() = if (prefs.contains(SAVED_HAS_SOFT_KEYS)) {
        // The key is known to exist here, so the true default only matters if the stored value
        // cannot be read as a boolean.
        prefs.getBoolean(SAVED_HAS_SOFT_KEYS, true)
    } else {
        @Suppress("DEPRECATION")
        val hasSoftKeys = windowManager.defaultDisplay.hasNavigationBar

        // Once saved, the value is never detected again, so later calls return this first result
        // even if the display changes.
        prefs.save(SAVED_HAS_SOFT_KEYS to hasSoftKeys)
        hasSoftKeys
    }


/**
 * Conductor restores any saved backstack from savedInstanceState, so after recreation the router
 * already has a root.
 */
fun Activity.attachRouter(container: ViewGroup, savedInstanceState: Bundle?, defaultController: () -> Controller): Router =
    Conductor.attachRouter(this, container, savedInstanceState).also { router ->
        if (!router.hasRootController()) {
            // The factory runs only when no root exists, so a restored stack is kept and no
            // throwaway controller is built.
            router.setRoot(RouterTransaction.with(defaultController()))
        }
    }

/**
 * The liveData lambda is read when a message reports back, not when the observer is created.
 */
fun <T : TransientMessage> Activity.liveDataObserverProvider(liveData: () -> MutableLiveData<T?>) = lazy {
    var previous: T? = null

    Observer<T?> { value ->
        if (value == previous) return@Observer
        // The old message is dismissed before the new one is shown, so at most one is visible from
        // this observer.
        previous?.dismiss()
        previous = value
        // The completion callback resets the LiveData to null. That null differs from previous, so
        // it clears previous, and an equal message posted later is shown again instead of being
        // skipped.
        value?.show(this) {
            liveData().value = null
        }
    }
}

fun Activity.alertError(
    context: Context, msg: String, negativeButtonText: String, positiveButtonText: String,
    doOnNegativeButton: ((DialogInterface) -> Unit)? = null,
    doOnPositiveButton: ((DialogInterface) -> Unit)? = null
) {
    AlertDialog
        .Builder(context)
        .setMessage(msg)
        .setNegativeButton(negativeButtonText) { dialog, _ ->
            doOnNegativeButton?.invoke(dialog)
        }
        .setPositiveButton(positiveButtonText) { dialog, _ ->
            doOnPositiveButton?.invoke(dialog)
        }
        .create()
        .show()
}

/**
 * Single-button form of the dialog above, with no negative action.
 */
fun Activity.alertError(
    context: Context, msg: String, positiveButtonText: String,
    doOnPositiveButton: ((DialogInterface) -> Unit)? = null
) {
    AlertDialog
        .Builder(context)
        .setMessage(msg)
        .setPositiveButton(positiveButtonText) { dialog, _ ->
            doOnPositiveButton?.invoke(dialog)
        }
        .create()
        .show()
}
