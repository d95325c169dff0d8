/*
 * Builds RejectJobViewModel objects for Dagger from two use-case Providers. create only stores the
 * Providers. get() pulls one RejectJobUseCase and one GetJobRejectionReasonsUseCase and forwards
 * them to newInstance, which passes them to the constructor in that same order.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.rejection;

import com.teldaria.bluecrew.domain.usecase.GetJobRejectionReasonsUseCase;
import com.teldaria.bluecrew.domain.usecase.RejectJobUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RejectJobViewModel_Factory implements Factory<RejectJobViewModel> {
  private final Provider<RejectJobUseCase> rejectJobUseCaseProvider;

  private final Provider<GetJobRejectionReasonsUseCase> getRejectionReasonsUseCaseProvider;

  public RejectJobViewModel_Factory(Provider<RejectJobUseCase> rejectJobUseCaseProvider,
      Provider<GetJobRejectionReasonsUseCase> getRejectionReasonsUseCaseProvider) {
    this.rejectJobUseCaseProvider = rejectJobUseCaseProvider;
    this.getRejectionReasonsUseCaseProvider = getRejectionReasonsUseCaseProvider;
  }

  @Override
  public RejectJobViewModel get() {
    // Each call constructs a new view model. Whether the two use cases are fresh or shared depends
    // on how their Providers are bound, not on this class.
    return newInstance(rejectJobUseCaseProvider.get(), getRejectionReasonsUseCaseProvider.get());
  }

  public static RejectJobViewModel_Factory create(
      Provider<RejectJobUseCase> rejectJobUseCaseProvider,
      Provider<GetJobRejectionReasonsUseCase> getRejectionReasonsUseCaseProvider) {
    return new RejectJobViewModel_Factory(rejectJobUseCaseProvider, getRejectionReasonsUseCaseProvider);
  }

  /**
   * Skips the Providers entirely, for callers that already hold both use cases; the argument order
   * must match the view model constructor.
   */
  public static RejectJobViewModel newInstance(RejectJobUseCase rejectJobUseCase,
      GetJobRejectionReasonsUseCase getRejectionReasonsUseCase) {
    return new RejectJobViewModel(rejectJobUseCase, getRejectionReasonsUseCase);
  }
}
