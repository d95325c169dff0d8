/*
 * Builds PreAcceptViewModel instances from six use cases, each held behind a provider. The
 * constructor and create only keep the providers. get() resolves them in parameter order and
 * passes the values to newInstance, which calls the view model constructor. Every get() call
 * produces a new view model.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2;

import com.teldaria.bluecrew.domain.usecase.AcceptJobUseCase;
import com.teldaria.bluecrew.domain.usecase.GetJobCacheUseCase;
import com.teldaria.bluecrew.domain.usecase.GetJobUseCase;
import com.teldaria.bluecrew.domain.usecase.GetReviewsForJobUseCase;
import com.teldaria.bluecrew.domain.usecase.PostApplicationAppealUseCase;
import com.teldaria.bluecrew.domain.usecase.RateJobReviewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreAcceptViewModel_Factory implements Factory<PreAcceptViewModel> {
  private final Provider<GetJobCacheUseCase> getJobCacheUseCaseProvider;

  private final Provider<GetJobUseCase> getJobUseCaseProvider;

  private final Provider<GetReviewsForJobUseCase> getReviewsForJobUseCaseProvider;

  private final Provider<RateJobReviewUseCase> rateJobReviewUseCaseProvider;

  private final Provider<AcceptJobUseCase> acceptJobUseCaseProvider;

  /**
   * appealUseCaseProvider pairs with the PostApplicationAppealUseCase parameter, which is last in
   * every signature here.
   */
  private final Provider<PostApplicationAppealUseCase> appealUseCaseProvider;

  public PreAcceptViewModel_Factory(Provider<GetJobCacheUseCase> getJobCacheUseCaseProvider,
      Provider<GetJobUseCase> getJobUseCaseProvider,
      Provider<GetReviewsForJobUseCase> getReviewsForJobUseCaseProvider,
      Provider<RateJobReviewUseCase> rateJobReviewUseCaseProvider,
      Provider<AcceptJobUseCase> acceptJobUseCaseProvider,
      Provider<PostApplicationAppealUseCase> appealUseCaseProvider) {
    this.getJobCacheUseCaseProvider = getJobCacheUseCaseProvider;
    this.getJobUseCaseProvider = getJobUseCaseProvider;
    this.getReviewsForJobUseCaseProvider = getReviewsForJobUseCaseProvider;
    this.rateJobReviewUseCaseProvider = rateJobReviewUseCaseProvider;
    this.acceptJobUseCaseProvider = acceptJobUseCaseProvider;
    this.appealUseCaseProvider = appealUseCaseProvider;
  }

  @Override
  public PreAcceptViewModel get() {
    // All six providers are read before construction; an exception from any of them ends the call
    // before the view model exists, with the earlier providers already read.
    return newInstance(getJobCacheUseCaseProvider.get(), getJobUseCaseProvider.get(), getReviewsForJobUseCaseProvider.get(), rateJobReviewUseCaseProvider.get(), acceptJobUseCaseProvider.get(), appealUseCaseProvider.get());
  }

  public static PreAcceptViewModel_Factory create(
      Provider<GetJobCacheUseCase> getJobCacheUseCaseProvider,
      Provider<GetJobUseCase> getJobUseCaseProvider,
      Provider<GetReviewsForJobUseCase> getReviewsForJobUseCaseProvider,
      Provider<RateJobReviewUseCase> rateJobReviewUseCaseProvider,
      Provider<AcceptJobUseCase> acceptJobUseCaseProvider,
      Provider<PostApplicationAppealUseCase> appealUseCaseProvider) {
    // Same as the constructor: no provider is read until get() is called on the returned factory.
    return new PreAcceptViewModel_Factory(getJobCacheUseCaseProvider, getJobUseCaseProvider, getReviewsForJobUseCaseProvider, rateJobReviewUseCaseProvider, acceptJobUseCaseProvider, appealUseCaseProvider);
  }

  /**
   * The argument types are all distinct, so reordering them against the constructor fails to
   * compile rather than silently swapping dependencies.
   */
  public static PreAcceptViewModel newInstance(GetJobCacheUseCase getJobCacheUseCase,
      GetJobUseCase getJobUseCase, GetReviewsForJobUseCase getReviewsForJobUseCase,
      RateJobReviewUseCase rateJobReviewUseCase, AcceptJobUseCase acceptJobUseCase,
      PostApplicationAppealUseCase appealUseCase) {
    // Callers that already hold the use cases can call this directly and skip the providers.
    return new PreAcceptViewModel(getJobCacheUseCase, getJobUseCase, getReviewsForJobUseCase, rateJobReviewUseCase, acceptJobUseCase, appealUseCase);
  }
}
