/*
 * Property delegate for a string list that calls refreshToolbarItems on the presenter's view after
 * an assignment, but only when the new list is not equal to the old one.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ToolbarRefreshProperty(initialValue: List<String>, private val presenter: MgrWorkforcePresenter) : ObservableProperty<List<String>>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: List<String>, newValue: List<String>) {
        if (oldValue != newValue) {
            presenter.view.refreshToolbarItems()
        }
    }
}
