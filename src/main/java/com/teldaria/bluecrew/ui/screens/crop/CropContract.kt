/*
 * Crop screen contract: the view gives the presenter a content resolver and takes the new profile
 * image url, and the presenter's view is narrowed to this View.
 */
package com.teldaria.bluecrew.ui.screens.crop

import android.content.ContentResolver
import com.teldaria.bluecrew.ui.base.BaseContract

interface CropContract {

    interface View: BaseContract.View {
        /**
         * Null while the controller has no activity.
         */
        val contentResolver: ContentResolver?

        fun updateUserImage(url: String?)
    }

    interface Presenter: BaseContract.Presenter {

        override val view: View
    }
}
