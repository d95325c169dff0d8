/*
 * Contract for the onboarding screen, in which the presenter chooses the pages and the color
 * scheme and pushes them to its view.
 */
package com.teldaria.bluecrew.ui.screens.onboard

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.teldaria.bluecrew.ui.base.BaseContract
import com.teldaria.bluecrew.ui.screens.onboard.items.OnboardItem

interface OnboardContract {

    interface View : BaseContract.View {
        fun addPages(vararg pages: OnboardItem)
        /**
         * bgDrawable and bgColor default to zero, and OnboardController skips any background
         * argument that is zero, so a caller passes only the one it uses.
         */
        fun updateColors(@DrawableRes bgDrawable: Int = 0, @ColorInt bgColor: Int = 0, @ColorInt statusBarColor: Int, @ColorInt indicatorColor: Int, isLightBackground: Boolean)
    }

    interface Presenter : BaseContract.Presenter {
        override val view: View
    }
}
