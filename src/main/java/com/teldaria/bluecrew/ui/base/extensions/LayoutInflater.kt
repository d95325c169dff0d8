/*
 * Inflates a layout without a parent and casts its root view to T.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes

inline fun <reified T : View> LayoutInflater.inflate(@LayoutRes resId: Int) = inflate(resId, null) as T
