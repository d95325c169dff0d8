/*
 * Lets dagger.android inject SchedulePresenter: the subcomponent Factory is bound into a
 * multibound map keyed by SchedulePresenter.class. An injection call for a SchedulePresenter
 * instance looks this entry up and uses it to build the injector.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.schedule.SchedulePresenter;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SchedulePresenter, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = PresenterModule_ContributeSchedulePresenter$app_release.SchedulePresenterSubcomponent.class)
public abstract class PresenterModule_ContributeSchedulePresenter$app_release {
  private PresenterModule_ContributeSchedulePresenter$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SchedulePresenter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SchedulePresenterSubcomponent.Factory builder);

  @Subcomponent
  public interface SchedulePresenterSubcomponent extends AndroidInjector<SchedulePresenter> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SchedulePresenter> {}
  }
}
