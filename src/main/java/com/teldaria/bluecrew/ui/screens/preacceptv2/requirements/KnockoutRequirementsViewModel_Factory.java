/*
 * Builds KnockoutRequirementsViewModel objects for Dagger. create stores a Provider for the
 * job-cache use case and one for the accept-requirements use case. get() draws one instance from
 * each and passes them through newInstance to the constructor, cache first, then accept.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.requirements;

import com.teldaria.bluecrew.domain.usecase.AcceptRequirementsUseCase;
import com.teldaria.bluecrew.domain.usecase.GetJobCacheUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnockoutRequirementsViewModel_Factory implements Factory<KnockoutRequirementsViewModel> {
  private final Provider<GetJobCacheUseCase> getJobCacheUseCaseProvider;

  private final Provider<AcceptRequirementsUseCase> acceptRequirementsUseCaseProvider;

  public KnockoutRequirementsViewModel_Factory(
      Provider<GetJobCacheUseCase> getJobCacheUseCaseProvider,
      Provider<AcceptRequirementsUseCase> acceptRequirementsUseCaseProvider) {
    this.getJobCacheUseCaseProvider = getJobCacheUseCaseProvider;
    this.acceptRequirementsUseCaseProvider = acceptRequirementsUseCaseProvider;
  }

  @Override
  public KnockoutRequirementsViewModel get() {
    // Produces a new view model per call; sharing of the use cases is decided by their Provider
    // bindings.
    return newInstance(getJobCacheUseCaseProvider.get(), acceptRequirementsUseCaseProvider.get());
  }

  public static KnockoutRequirementsViewModel_Factory create(
      Provider<GetJobCacheUseCase> getJobCacheUseCaseProvider,
      Provider<AcceptRequirementsUseCase> acceptRequirementsUseCaseProvider) {
    return new KnockoutRequirementsViewModel_Factory(getJobCacheUseCaseProvider, acceptRequirementsUseCaseProvider);
  }

  /**
   * Direct construction path for callers holding both use cases; swapping the argument order would
   * not compile, since the two types differ.
   */
  public static KnockoutRequirementsViewModel newInstance(GetJobCacheUseCase getJobCacheUseCase,
      AcceptRequirementsUseCase acceptRequirementsUseCase) {
    return new KnockoutRequirementsViewModel(getJobCacheUseCase, acceptRequirementsUseCase);
  }
}
