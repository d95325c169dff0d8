/*
 * Defines the contract between the reviews screen and its presenter: the view receives mapped
 * ReviewItem lists, and the presenter must expose that same view type.
 */
package com.teldaria.bluecrew.ui.screens.reviews

import com.teldaria.bluecrew.ui.base.WorkerContract
import com.teldaria.bluecrew.ui.base.items.ReviewItem

interface ReviewsContract {
    interface View : WorkerContract.View {
        fun updateReviews(reviews: List<ReviewItem>)
    }

    interface Presenter : WorkerContract.Presenter {
        override val view: View
    }
}
