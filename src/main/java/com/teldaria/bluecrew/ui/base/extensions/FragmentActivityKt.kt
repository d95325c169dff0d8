/*
 * Returns a lazy ViewModel lookup, so the provider is queried on first access.
 */
package com.teldaria.bluecrew.ui.base.extensions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

inline fun <reified T : ViewModel> FragmentActivity.viewModelProvider(): Lazy<T> {
    return lazy { ViewModelProviders.of(this).get(T::class.java) }
}
