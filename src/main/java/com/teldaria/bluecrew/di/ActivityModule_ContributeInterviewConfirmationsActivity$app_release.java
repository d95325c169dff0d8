/*
 * Connects InterviewConfirmationActivity to Dagger's activity injector. The module declares the
 * subcomponent and maps the activity's class to the subcomponent's factory; the module holds no
 * state of its own.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.interviewconfirmation.InterviewConfirmationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ActivityModule_ContributeInterviewConfirmationsActivity$app_release.InterviewConfirmationActivitySubcomponent.class})
public abstract class ActivityModule_ContributeInterviewConfirmationsActivity$app_release {
  private ActivityModule_ContributeInterviewConfirmationsActivity$app_release() {}

  // Keyed by the exact activity class. A lookup for a subclass of InterviewConfirmationActivity
  // does not match this entry.
  @Binds
  @IntoMap
  @ClassKey(InterviewConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InterviewConfirmationActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface InterviewConfirmationActivitySubcomponent extends AndroidInjector<InterviewConfirmationActivity> {
    /**
     * Dagger implements this factory. Its create call takes the activity instance and returns a
     * subcomponent whose graph includes that instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InterviewConfirmationActivity> {}
  }
}
