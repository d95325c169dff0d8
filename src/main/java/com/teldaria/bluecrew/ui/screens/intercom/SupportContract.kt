package com.teldaria.bluecrew.ui.screens.intercom

import com.teldaria.bluecrew.ui.base.UserContract

@Suppress("EXPERIMENTAL_FEATURE_WARNING")
interface SupportContract {
	interface View : UserContract.View
	interface Presenter : UserContract.Presenter {
		/**
		 * Narrows the view so the presenter can call support-specific methods.
		 */
		override val view: SupportContract.View
	}
}
