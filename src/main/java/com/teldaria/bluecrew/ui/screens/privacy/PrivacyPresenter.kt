/*
 * Presenter for the privacy screen; it only keeps its controller as the contract view.
 */
package com.teldaria.bluecrew.ui.screens.privacy

import com.teldaria.bluecrew.ui.base.UserPresenter

class PrivacyPresenter(controller: PrivacyController): UserPresenter(), PrivacyContract.Presenter {

    override val view: PrivacyContract.View = controller
}
