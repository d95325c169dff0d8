package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.interviewconfirmation.passedinterview.InterviewPassedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects InterviewPassedFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeInterviewPassedFragment$app_release.InterviewPassedFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeInterviewPassedFragment$app_release {
  private FragmentModule_ContributeInterviewPassedFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(InterviewPassedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InterviewPassedFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InterviewPassedFragmentSubcomponent extends AndroidInjector<InterviewPassedFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InterviewPassedFragment> {}
  }
}
