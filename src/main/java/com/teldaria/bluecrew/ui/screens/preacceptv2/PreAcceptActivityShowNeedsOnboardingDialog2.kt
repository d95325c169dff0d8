/*
 * Zero-argument callback with an empty body, so invoking it changes nothing.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2

import kotlin.jvm.internal.Lambda

internal object PreAcceptActivityShowNeedsOnboardingDialog2 : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
  }
}
