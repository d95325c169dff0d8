/*
 * Builds ReviewsViewModel objects for Dagger from three use-case Providers: one for fetching
 * reviews of a job, one for observing them, and one for rating a review. create stores the
 * Providers. get() draws one instance from each and passes them to the constructor through
 * newInstance in that fixed order.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.reviews;

import com.teldaria.bluecrew.domain.usecase.GetReviewsForJobUseCase;
import com.teldaria.bluecrew.domain.usecase.ObserveReviewsForJobUseCase;
import com.teldaria.bluecrew.domain.usecase.RateJobReviewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsViewModel_Factory implements Factory<ReviewsViewModel> {
  private final Provider<GetReviewsForJobUseCase> getReviewsForJobUseCaseProvider;

  private final Provider<ObserveReviewsForJobUseCase> observeReviewsForJobUseCaseProvider;

  private final Provider<RateJobReviewUseCase> rateJobReviewUseCaseProvider;

  public ReviewsViewModel_Factory(Provider<GetReviewsForJobUseCase> getReviewsForJobUseCaseProvider,
      Provider<ObserveReviewsForJobUseCase> observeReviewsForJobUseCaseProvider,
      Provider<RateJobReviewUseCase> rateJobReviewUseCaseProvider) {
    this.getReviewsForJobUseCaseProvider = getReviewsForJobUseCaseProvider;
    this.observeReviewsForJobUseCaseProvider = observeReviewsForJobUseCaseProvider;
    this.rateJobReviewUseCaseProvider = rateJobReviewUseCaseProvider;
  }

  @Override
  public ReviewsViewModel get() {
    // The three Providers are read in declaration order on every call, so each get() yields a new
    // view model. Whether the use cases inside it are shared depends on their bindings.
    return newInstance(getReviewsForJobUseCaseProvider.get(), observeReviewsForJobUseCaseProvider.get(), rateJobReviewUseCaseProvider.get());
  }

  public static ReviewsViewModel_Factory create(
      Provider<GetReviewsForJobUseCase> getReviewsForJobUseCaseProvider,
      Provider<ObserveReviewsForJobUseCase> observeReviewsForJobUseCaseProvider,
      Provider<RateJobReviewUseCase> rateJobReviewUseCaseProvider) {
    return new ReviewsViewModel_Factory(getReviewsForJobUseCaseProvider, observeReviewsForJobUseCaseProvider, rateJobReviewUseCaseProvider);
  }

  /**
   * Direct construction for callers that already hold all three use cases. The order get, observe,
   * rate must match the ReviewsViewModel constructor.
   */
  public static ReviewsViewModel newInstance(GetReviewsForJobUseCase getReviewsForJobUseCase,
      ObserveReviewsForJobUseCase observeReviewsForJobUseCase,
      RateJobReviewUseCase rateJobReviewUseCase) {
    return new ReviewsViewModel(getReviewsForJobUseCase, observeReviewsForJobUseCase, rateJobReviewUseCase);
  }
}
