package com.teldaria.bluecrew.ui.screens.mgrworkforce

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ToolbarRefreshProperty(initialValue: List<*>?, private val presenter: MgrWorkforcePresenter) : ObservableProperty<List<*>?>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: List<*>?, newValue: List<*>?) {
        // Kotlin lists compare by contents, so assigning an equal list does not refresh the
        // toolbar.
        if (oldValue != newValue) {
            presenter.view.refreshToolbarItems()
        }
    }
}
