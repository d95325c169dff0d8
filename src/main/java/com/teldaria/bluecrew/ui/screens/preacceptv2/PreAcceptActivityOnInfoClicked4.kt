/*
 * Zero-argument callback whose invoke returns without doing anything.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2

import kotlin.jvm.internal.Lambda

internal object PreAcceptActivityOnInfoClicked4 : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    // Do nothing...
  }
}
