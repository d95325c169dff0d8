/*
 * Builds EndOfShiftViewModel from five use cases. The factory keeps one provider per use case; get
 * reads all five, in field order, and forwards them to the static newInstance, which calls the
 * constructor. create is a static wrapper around the constructor, and newInstance serves callers
 * that already hold the use case objects.
 */
package com.teldaria.bluecrew.ui.screens.endofshift;

import com.teldaria.bluecrew.domain.usecase.ClockDataUseCase;
import com.teldaria.bluecrew.domain.usecase.ConfirmTimestampsUseCase;
import com.teldaria.bluecrew.domain.usecase.GetJobCacheUseCase;
import com.teldaria.bluecrew.domain.usecase.GetShiftTimestampsUseCase;
import com.teldaria.bluecrew.domain.usecase.SubmitShiftRatingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndOfShiftViewModel_Factory implements Factory<EndOfShiftViewModel> {
  private final Provider<GetJobCacheUseCase> getJobCacheUseCaseProvider;

  private final Provider<SubmitShiftRatingUseCase> submitShiftRatingUseCaseProvider;

  private final Provider<GetShiftTimestampsUseCase> getShiftTimestampsUseCaseProvider;

  private final Provider<ClockDataUseCase> clockDataUseCaseProvider;

  private final Provider<ConfirmTimestampsUseCase> confirmTimestampsUseCaseProvider;

  /**
   * The providers are only stored here; nothing is resolved until get runs.
   */
  public EndOfShiftViewModel_Factory(Provider<GetJobCacheUseCase> getJobCacheUseCaseProvider,
      Provider<SubmitShiftRatingUseCase> submitShiftRatingUseCaseProvider,
      Provider<GetShiftTimestampsUseCase> getShiftTimestampsUseCaseProvider,
      Provider<ClockDataUseCase> clockDataUseCaseProvider,
      Provider<ConfirmTimestampsUseCase> confirmTimestampsUseCaseProvider) {
    this.getJobCacheUseCaseProvider = getJobCacheUseCaseProvider;
    this.submitShiftRatingUseCaseProvider = submitShiftRatingUseCaseProvider;
    this.getShiftTimestampsUseCaseProvider = getShiftTimestampsUseCaseProvider;
    this.clockDataUseCaseProvider = clockDataUseCaseProvider;
    this.confirmTimestampsUseCaseProvider = confirmTimestampsUseCaseProvider;
  }

  @Override
  public EndOfShiftViewModel get() {
    // The five arguments are positional and all have distinct types, so a reordering that does not
    // match newInstance's parameter order fails to compile instead of silently swapping
    // dependencies.
    return newInstance(getJobCacheUseCaseProvider.get(), submitShiftRatingUseCaseProvider.get(), getShiftTimestampsUseCaseProvider.get(), clockDataUseCaseProvider.get(), confirmTimestampsUseCaseProvider.get());
  }

  public static EndOfShiftViewModel_Factory create(
      Provider<GetJobCacheUseCase> getJobCacheUseCaseProvider,
      Provider<SubmitShiftRatingUseCase> submitShiftRatingUseCaseProvider,
      Provider<GetShiftTimestampsUseCase> getShiftTimestampsUseCaseProvider,
      Provider<ClockDataUseCase> clockDataUseCaseProvider,
      Provider<ConfirmTimestampsUseCase> confirmTimestampsUseCaseProvider) {
    return new EndOfShiftViewModel_Factory(getJobCacheUseCaseProvider, submitShiftRatingUseCaseProvider, getShiftTimestampsUseCaseProvider, clockDataUseCaseProvider, confirmTimestampsUseCaseProvider);
  }

  /**
   * Parameter order mirrors the EndOfShiftViewModel constructor: job cache, shift rating, shift
   * timestamps, clock data, then confirm timestamps.
   */
  public static EndOfShiftViewModel newInstance(GetJobCacheUseCase getJobCacheUseCase,
      SubmitShiftRatingUseCase submitShiftRatingUseCase,
      GetShiftTimestampsUseCase getShiftTimestampsUseCase, ClockDataUseCase clockDataUseCase,
      ConfirmTimestampsUseCase confirmTimestampsUseCase) {
    return new EndOfShiftViewModel(getJobCacheUseCase, submitShiftRatingUseCase, getShiftTimestampsUseCase, clockDataUseCase, confirmTimestampsUseCase);
  }
}
