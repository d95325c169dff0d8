/*
 * Loads a job's reviews for a screen and records votes on them, exposing the list as a Resource in
 * reviewsModel. getReviews marks loading, runs the fetch on the io scheduler, then switches to a
 * stream driven by the review cache for that job, so reviewsModel updates each time the cache
 * emits rather than from the fetch result itself. rateReview sends a vote and then repeats the
 * fetch, discarding its result. Every subscription, including the nested ones, goes into one
 * CompositeDisposable that onCleared disposes.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.reviews

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.Review
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.models.JobReviewItem
import com.teldaria.bluecrew.domain.usecase.GetReviewsForJobUseCase
import com.teldaria.bluecrew.domain.usecase.ObserveReviewsForJobUseCase
import com.teldaria.bluecrew.domain.usecase.RateJobReviewUseCase
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.ui.base.extensions.disposeBy
import com.teldaria.bluecrew.ui.screens.reviews.ReviewsMapper

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ReviewsViewModel @Inject constructor(
    private val getReviewsForJobUseCase: GetReviewsForJobUseCase,
    private val observeReviewsForJobUseCase: ObserveReviewsForJobUseCase,
    private val rateJobReviewUseCase: RateJobReviewUseCase
) : ViewModel() {

    var reviewsModel = MutableLiveData<Resource<List<JobReviewItem>>>()
    /**
     * Read once when the view model is created; later changes to UserManager.user are not seen
     * here.
     */
    var user: User? = UserManager.user
    private val compositeDisposable = CompositeDisposable()

    fun getReviews(jobId: String, companyId: String) {
        compositeDisposable.add(
            (getReviewsForJobUseCase.execute(jobId, companyId))
                .doOnSubscribe { reviewsModel.setLoading() }
                .subscribeOn(Schedulers.io())
                .observeOnMain()
                .map { reviewResponse ->
                    // Emits the mapped cached reviews whenever the cache changes
                    Flowables.run {
                        // Wraps the fetch result so combineLatest emits only after the fetch
                        // returns. The combiner ignores that value and maps only the cached list,
                        // so each cache emission after the fetch yields a new list.
                        val reviewsResponse =
                            Flowable.just(reviewResponse)
                        val reviewsCache = observeReviewsForJobUseCase.execute(jobId)
                        return@run combineLatest(
                            reviewsResponse,
                            reviewsCache
                        ) { _, reviewsFromCache: List<Review> ->
                            ReviewsMapper.toReviewItemsFromResponse(reviewsFromCache)
                        }
                    }
                }
                .subscribe({
                    // Subscribes to the combined stream from inside the outer one. Errors on it
                    // are dropped, so only a failed fetch reaches setError.
                    it.subscribe(
                        { reviewsModel.setSuccess(it) },
                        { /*Do Nothing*/ })
                        .disposeBy(compositeDisposable)
                }) { reviewsModel.setError() }
                .disposeBy(compositeDisposable)
        )
    }

    fun rateReview(
        jobId: String,
        companyId: String,
        reviewToRate: JobReviewItem,
        rating: Int
    ) {
        (rateJobReviewUseCase.execute(reviewToRate.reviewId, rating))
            .doOnSubscribe { }
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Fetches again after a successful vote. Its results and errors are discarded, so
                // reviewsModel changes only through the cache stream set up in getReviews.
                getReviewsForJobUseCase.execute(jobId, companyId)
                    .subscribe({}, {})
                    .disposeBy(compositeDisposable)
            }, {})
            .disposeBy(compositeDisposable)
    }

    override fun onCleared() {
        // Disposing also ends the nested subscriptions added in getReviews and rateReview.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }
}
