/*
 * Creates ApplicationRequirementViewModel objects, which take no dependencies, so one shared
 * factory instance serves every caller.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.requirements;

import dagger.internal.Factory;

public final class ApplicationRequirementViewModel_Factory implements Factory<ApplicationRequirementViewModel> {
  private static final ApplicationRequirementViewModel_Factory INSTANCE = new ApplicationRequirementViewModel_Factory();

  @Override
  public ApplicationRequirementViewModel get() {
    return newInstance();
  }

  public static ApplicationRequirementViewModel_Factory create() {
    // The same cached factory comes back each time, but each get() still builds a new view model.
    return INSTANCE;
  }

  public static ApplicationRequirementViewModel newInstance() {
    return new ApplicationRequirementViewModel();
  }
}
