/*
 * Builds PostAcceptViewModel instances from nine use cases, each held behind its own provider. The
 * constructor and create only store the providers, and nothing is resolved until get(). get()
 * pulls one value from each provider and forwards all nine to newInstance, which calls the view
 * model constructor. Because providers are held instead of values, each get() call receives
 * whatever the providers supply at that time. Callers that already have all nine use cases can
 * call newInstance directly and bypass the providers.
 */
package com.teldaria.bluecrew.ui.screens.postacceptv2;

import com.teldaria.bluecrew.domain.usecase.CancelJobUseCase;
import com.teldaria.bluecrew.domain.usecase.ClockDataUseCase;
import com.teldaria.bluecrew.domain.usecase.ClockOfflineUseCase;
import com.teldaria.bluecrew.domain.usecase.GetJobCacheUseCase;
import com.teldaria.bluecrew.domain.usecase.GetReviewsForJobUseCase;
import com.teldaria.bluecrew.domain.usecase.GetScheduledJobsUseCase;
import com.teldaria.bluecrew.domain.usecase.GetTimestampsUseCase;
import com.teldaria.bluecrew.domain.usecase.ObserveReviewsForJobUseCase;
import com.teldaria.bluecrew.domain.usecase.ObserveShiftTimestampsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostAcceptViewModel_Factory implements Factory<PostAcceptViewModel> {
  /**
   * The provider fields match the constructor's parameters one to one, and each is read exactly
   * once per get() call.
   */
  private final Provider<GetJobCacheUseCase> getJobCacheUseCaseProvider;

  private final Provider<CancelJobUseCase> cancelJobUseCaseProvider;

  private final Provider<GetTimestampsUseCase> getTimestampsUseCaseProvider;

  private final Provider<ObserveShiftTimestampsUseCase> observeShiftTimestampsUseCaseProvider;

  private final Provider<ClockDataUseCase> clockDataUseCaseProvider;

  private final Provider<GetScheduledJobsUseCase> getScheduledJobsUseCaseProvider;

  private final Provider<GetReviewsForJobUseCase> getReviewsForJobUseCaseProvider;

  private final Provider<ObserveReviewsForJobUseCase> observeReviewsForJobUseCaseProvider;

  private final Provider<ClockOfflineUseCase> clockOfflineUseCaseProvider;

  public PostAcceptViewModel_Factory(Provider<GetJobCacheUseCase> getJobCacheUseCaseProvider,
      Provider<CancelJobUseCase> cancelJobUseCaseProvider,
      Provider<GetTimestampsUseCase> getTimestampsUseCaseProvider,
      Provider<ObserveShiftTimestampsUseCase> observeShiftTimestampsUseCaseProvider,
      Provider<ClockDataUseCase> clockDataUseCaseProvider,
      Provider<GetScheduledJobsUseCase> getScheduledJobsUseCaseProvider,
      Provider<GetReviewsForJobUseCase> getReviewsForJobUseCaseProvider,
      Provider<ObserveReviewsForJobUseCase> observeReviewsForJobUseCaseProvider,
      Provider<ClockOfflineUseCase> clockOfflineUseCaseProvider) {
    // Only providers are stored here; no use case is created or checked, so a provider that fails
    // only does so later, inside get().
    this.getJobCacheUseCaseProvider = getJobCacheUseCaseProvider;
    this.cancelJobUseCaseProvider = cancelJobUseCaseProvider;
    this.getTimestampsUseCaseProvider = getTimestampsUseCaseProvider;
    this.observeShiftTimestampsUseCaseProvider = observeShiftTimestampsUseCaseProvider;
    this.clockDataUseCaseProvider = clockDataUseCaseProvider;
    this.getScheduledJobsUseCaseProvider = getScheduledJobsUseCaseProvider;
    this.getReviewsForJobUseCaseProvider = getReviewsForJobUseCaseProvider;
    this.observeReviewsForJobUseCaseProvider = observeReviewsForJobUseCaseProvider;
    this.clockOfflineUseCaseProvider = clockOfflineUseCaseProvider;
  }

  @Override
  public PostAcceptViewModel get() {
    // Providers are resolved left to right in constructor order. If one throws, the ones before it
    // have already been asked and no view model is built.
    return newInstance(getJobCacheUseCaseProvider.get(), cancelJobUseCaseProvider.get(), getTimestampsUseCaseProvider.get(), observeShiftTimestampsUseCaseProvider.get(), clockDataUseCaseProvider.get(), getScheduledJobsUseCaseProvider.get(), getReviewsForJobUseCaseProvider.get(), observeReviewsForJobUseCaseProvider.get(), clockOfflineUseCaseProvider.get());
  }

  /**
   * Works the same as calling the constructor with the same nine providers; it adds no caching or
   * validation.
   */
  public static PostAcceptViewModel_Factory create(
      Provider<GetJobCacheUseCase> getJobCacheUseCaseProvider,
      Provider<CancelJobUseCase> cancelJobUseCaseProvider,
      Provider<GetTimestampsUseCase> getTimestampsUseCaseProvider,
      Provider<ObserveShiftTimestampsUseCase> observeShiftTimestampsUseCaseProvider,
      Provider<ClockDataUseCase> clockDataUseCaseProvider,
      Provider<GetScheduledJobsUseCase> getScheduledJobsUseCaseProvider,
      Provider<GetReviewsForJobUseCase> getReviewsForJobUseCaseProvider,
      Provider<ObserveReviewsForJobUseCase> observeReviewsForJobUseCaseProvider,
      Provider<ClockOfflineUseCase> clockOfflineUseCaseProvider) {
    return new PostAcceptViewModel_Factory(getJobCacheUseCaseProvider, cancelJobUseCaseProvider, getTimestampsUseCaseProvider, observeShiftTimestampsUseCaseProvider, clockDataUseCaseProvider, getScheduledJobsUseCaseProvider, getReviewsForJobUseCaseProvider, observeReviewsForJobUseCaseProvider, clockOfflineUseCaseProvider);
  }

  /**
   * Every parameter has a distinct use-case type, so passing arguments in the wrong order fails to
   * compile instead of wiring the view model wrongly.
   */
  public static PostAcceptViewModel newInstance(GetJobCacheUseCase getJobCacheUseCase,
      CancelJobUseCase cancelJobUseCase, GetTimestampsUseCase getTimestampsUseCase,
      ObserveShiftTimestampsUseCase observeShiftTimestampsUseCase, ClockDataUseCase clockDataUseCase,
      GetScheduledJobsUseCase getScheduledJobsUseCase,
      GetReviewsForJobUseCase getReviewsForJobUseCase,
      ObserveReviewsForJobUseCase observeReviewsForJobUseCase,
      ClockOfflineUseCase clockOfflineUseCase) {
    // A new PostAcceptViewModel is built on every call, and this method keeps no reference to it
    // afterwards.
    return new PostAcceptViewModel(getJobCacheUseCase, cancelJobUseCase, getTimestampsUseCase, observeShiftTimestampsUseCase, clockDataUseCase, getScheduledJobsUseCase, getReviewsForJobUseCase, observeReviewsForJobUseCase, clockOfflineUseCase);
  }
}
