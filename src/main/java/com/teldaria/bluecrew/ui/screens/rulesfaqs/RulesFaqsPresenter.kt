/*
 * Extends UserPresenter and exposes the given controller as its contract view.
 */
package com.teldaria.bluecrew.ui.screens.rulesfaqs

import com.teldaria.bluecrew.ui.base.UserPresenter

class RulesFaqsPresenter(
    controller: RulesFaqsController
) : UserPresenter(), RulesFaqsContract.Presenter {

    override val view: RulesFaqsContract.View = controller
}
