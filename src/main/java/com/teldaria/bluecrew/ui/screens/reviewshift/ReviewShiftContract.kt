/*
 * Ties the review-shift presenter to this screen's View type through an overridden view property.
 */
package com.teldaria.bluecrew.ui.screens.reviewshift

import com.teldaria.bluecrew.ui.base.WorkerContract

interface ReviewShiftContract {
  interface Presenter : WorkerContract.Presenter {

    override val view: View
  }

  interface View : WorkerContract.View
}
