/*
 * Records the latest Conductor lifecycle callback of the controller this listener is attached to,
 * so subclasses can read where that controller stands through the read-only state.
 */
package com.teldaria.bluecrew.ui.base.lifecycle

import android.view.View
import com.bluelinelabs.conductor.Controller

/**
 * Keeps track of the lifecycle state of the controller this listener is attached to.
 */
internal abstract class ControllerLifecycleListener : Controller.LifecycleListener() {

    /**
     * Only this class writes it, and it stays INITIALIZED until the first post-callback arrives.
     */
    private var _state: State = State.INITIALIZED
    val state: State get() = _state

    override fun postCreateView(controller: Controller, view: View) {
        _state = State.CREATED
    }

    override fun postAttach(controller: Controller, view: View) {
        _state = State.ATTACHED
    }

    override fun postDetach(controller: Controller, view: View) {
        _state = State.DETATCHED
    }

    override fun postDestroyView(controller: Controller) {
        _state = State.DESTROYED
    }

    /**
     * View destruction and controller destruction both map to DESTROYED, so state alone cannot
     * tell which one happened.
     */
    override fun postDestroy(controller: Controller) {
        _state = State.DESTROYED
    }

    internal enum class State {
        INITIALIZED,
        CREATED,
        ATTACHED,
        DETATCHED,
        DESTROYED,
    }
}
