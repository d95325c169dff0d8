package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.interviewresults.InterviewResultsPendingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects InterviewResultsPendingFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeInterviewResultsPendingFragment$app_release.InterviewResultsPendingFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeInterviewResultsPendingFragment$app_release {
  private FragmentModule_ContributeInterviewResultsPendingFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(InterviewResultsPendingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InterviewResultsPendingFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InterviewResultsPendingFragmentSubcomponent extends AndroidInjector<InterviewResultsPendingFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InterviewResultsPendingFragment> {}
  }
}
