/*
 * Builds CropActivityViewModel, which takes no dependencies, so get and newInstance just call its
 * constructor.
 */
package com.teldaria.bluecrew.ui.screens.cropv2;

import dagger.internal.Factory;

public final class CropActivityViewModel_Factory implements Factory<CropActivityViewModel> {
  @Override
  public CropActivityViewModel get() {
    return newInstance();
  }

  public static CropActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CropActivityViewModel newInstance() {
    return new CropActivityViewModel();
  }

  /**
   * The holder class loads on the first create call, so the shared, stateless factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final CropActivityViewModel_Factory INSTANCE = new CropActivityViewModel_Factory();
  }
}
