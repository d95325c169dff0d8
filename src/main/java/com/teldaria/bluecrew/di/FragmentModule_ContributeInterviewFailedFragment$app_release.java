package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.interviewconfirmation.failedinterview.InterviewFailedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects InterviewFailedFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeInterviewFailedFragment$app_release.InterviewFailedFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeInterviewFailedFragment$app_release {
  private FragmentModule_ContributeInterviewFailedFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(InterviewFailedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InterviewFailedFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InterviewFailedFragmentSubcomponent extends AndroidInjector<InterviewFailedFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InterviewFailedFragment> {}
  }
}
