/*
 * Defines a view and presenter pair whose presenter exposes this screen's view type.
 */
package com.teldaria.bluecrew.ui.screens.rulesfaqs

import com.teldaria.bluecrew.ui.base.WorkerContract

interface RulesFaqsContract {

    interface View : WorkerContract.View

    interface Presenter : WorkerContract.Presenter {
        override val view: View
    }
}
