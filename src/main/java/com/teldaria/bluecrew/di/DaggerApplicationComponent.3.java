package com.teldaria.bluecrew.di;

import androidx.lifecycle.ViewModel;

import com.teldaria.bluecrew.App;
import com.teldaria.bluecrew.App_MembersInjector;
import com.teldaria.bluecrew.common.ViewModelFactory;
import com.teldaria.bluecrew.common.ViewModelFactory_Factory;
import com.teldaria.bluecrew.ui.screens.browsejobs.sort.SortFragment;
import com.teldaria.bluecrew.ui.screens.browsejobs.sort.SortParentFragment;
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.failedinterview.InterviewFailedFragment;
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.passedinterview.InterviewPassedFragment;
import com.teldaria.bluecrew.ui.screens.loginv2.forgotpassword.ForgotPasswordFragment;
import com.teldaria.bluecrew.ui.screens.loginv2.forgotpassword.ForgotPasswordFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.loginv2.landing.LoginLandingFragment;
import com.teldaria.bluecrew.ui.screens.loginv2.submitlogin.LoginSubmitFragment;
import com.teldaria.bluecrew.ui.screens.loginv2.submitlogin.LoginSubmitFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.pingdialogs.messagereply.PingMessageReplyDialogFragment;
import com.teldaria.bluecrew.ui.screens.pingdialogs.messagereply.PingMessageReplyDialogFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.preacceptv2.rejection.RejectJobFragment;
import com.teldaria.bluecrew.ui.screens.preacceptv2.rejection.RejectJobFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.ApplicationRequirementFragment;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.ApplicationRequirementFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.KnockoutRequirementsFragment;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.KnockoutRequirementsFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.RequirementsParentFragment;
import com.teldaria.bluecrew.ui.screens.schedule.SchedulePresenter;
import com.teldaria.bluecrew.ui.screens.signupv2.finished.SignupFinishedFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.interviewresults.InterviewResultsPendingFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.interviewresults.InterviewResultsPendingFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.sneakpeek.SneakPeekFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.sneakpeek.SneakPeekFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Source of the class-to-provider map handed to ViewModelFactory. initialize2 passes the field's
   * current value, so reassigning the field afterwards does not change the provider the factory
   * was built with.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Stays null until initialize2 runs. Any inject below that sets a ViewModelFactory field throws
   * NullPointerException if it is called before then.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Wraps the factory in DoubleCheck so the first get() builds one ViewModelFactory and every
   * later get(), from any thread, returns that same instance. Every fragment injected through this
   * component therefore shares one factory. The map provider field is read here, when this method
   * runs, so it must already be assigned by then.
   */
  private void initialize2() {
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(App app) {
    // The return value of injectApp is ignored. The App is changed in place.
    injectApp(app);
  }

  /**
   * Installs the activity and support-fragment dispatching injectors on the App. Activities and
   * fragments go through these to reach their subcomponent factories. The same instance it was
   * given is returned.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    App_MembersInjector.injectSupportfragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  /**
   * A non-static inner class, so it can reach the outer component's providers. Every subcomponent
   * and factory below follows the same pattern.
   */
  private final class SchedulePresenterSubcomponentImpl
      implements
          PresenterModule_ContributeSchedulePresenter$app_release.SchedulePresenterSubcomponent {
    /**
     * The presenter argument is accepted but not stored, so the subcomponent keeps no reference to
     * it after construction.
     */
    private SchedulePresenterSubcomponentImpl(SchedulePresenter schedulePresenterArg) {

    }

    /**
     * Sets nothing. SchedulePresenter receives no dependencies from this component.
     */
    @Override
    public void inject(SchedulePresenter presenter) {

    }
  }

  private final class SchedulePresenterSubcomponentFactory
      implements
          PresenterModule_ContributeSchedulePresenter$app_release.SchedulePresenterSubcomponent.Factory {
    @Override
    public PresenterModule_ContributeSchedulePresenter$app_release.SchedulePresenterSubcomponent create(
        SchedulePresenter schedulePresenterArg) {
      // Throws NullPointerException on a null presenter before any subcomponent is built, so the
      // constructor never sees null.
      Preconditions.checkNotNull(schedulePresenterArg);
      return new SchedulePresenterSubcomponentImpl(schedulePresenterArg);
    }
  }

  /**
   * Subcomponent for InterviewResultsPendingFragment. Its only job is to set the shared
   * ViewModelFactory on the fragment.
   */
  private final class InterviewResultsPendingFragmentSubcomponentImpl implements FragmentModule_ContributeInterviewResultsPendingFragment$app_release.InterviewResultsPendingFragmentSubcomponent {
    private InterviewResultsPendingFragmentSubcomponentImpl(
        InterviewResultsPendingFragment interviewResultsPendingFragmentArg) {

    }

    @Override
    public void inject(InterviewResultsPendingFragment fragment) {
      injectInterviewResultsPendingFragment(fragment);
    }

    private InterviewResultsPendingFragment injectInterviewResultsPendingFragment(
        InterviewResultsPendingFragment instance) {
      // get() is called on every injection. Because the provider is DoubleCheck-wrapped, each call
      // returns the shared factory rather than building a new one per fragment.
      InterviewResultsPendingFragment_MembersInjector.injectViewModelFactory(instance,
          viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class InterviewResultsPendingFragmentSubcomponentFactory implements FragmentModule_ContributeInterviewResultsPendingFragment$app_release.InterviewResultsPendingFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeInterviewResultsPendingFragment$app_release.InterviewResultsPendingFragmentSubcomponent create(
        InterviewResultsPendingFragment interviewResultsPendingFragmentArg) {
      // A null fragment fails here with NullPointerException, not later inside inject.
      Preconditions.checkNotNull(interviewResultsPendingFragmentArg);
      return new InterviewResultsPendingFragmentSubcomponentImpl(interviewResultsPendingFragmentArg);
    }
  }

  /**
   * Subcomponent for InterviewFailedFragment. It keeps no state.
   */
  private final class InterviewFailedFragmentSubcomponentImpl implements FragmentModule_ContributeInterviewFailedFragment$app_release.InterviewFailedFragmentSubcomponent {
    private InterviewFailedFragmentSubcomponentImpl(InterviewFailedFragment interviewFailedFragmentArg) {

    }

    /**
     * Sets nothing. InterviewFailedFragment gets no ViewModelFactory from here.
     */
    @Override
    public void inject(InterviewFailedFragment fragment) {

    }
  }

  private final class InterviewFailedFragmentSubcomponentFactory implements FragmentModule_ContributeInterviewFailedFragment$app_release.InterviewFailedFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeInterviewFailedFragment$app_release.InterviewFailedFragmentSubcomponent create(
        InterviewFailedFragment interviewFailedFragmentArg) {
      Preconditions.checkNotNull(interviewFailedFragmentArg);
      return new InterviewFailedFragmentSubcomponentImpl(interviewFailedFragmentArg);
    }
  }

  private final class InterviewPassedFragmentSubcomponentImpl implements FragmentModule_ContributeInterviewPassedFragment$app_release.InterviewPassedFragmentSubcomponent {
    private InterviewPassedFragmentSubcomponentImpl(InterviewPassedFragment interviewPassedFragmentArg) {

    }

    /**
     * Sets nothing. InterviewPassedFragment gets no ViewModelFactory from here.
     */
    @Override
    public void inject(InterviewPassedFragment fragment) {

    }
  }

  private final class InterviewPassedFragmentSubcomponentFactory implements FragmentModule_ContributeInterviewPassedFragment$app_release.InterviewPassedFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeInterviewPassedFragment$app_release.InterviewPassedFragmentSubcomponent create(
        InterviewPassedFragment interviewPassedFragmentArg) {
      Preconditions.checkNotNull(interviewPassedFragmentArg);
      return new InterviewPassedFragmentSubcomponentImpl(interviewPassedFragmentArg);
    }
  }

  private final class SortFragmentSubcomponentImpl implements FragmentModule_ContributeSortFragment$app_release.SortFragmentSubcomponent {
    private SortFragmentSubcomponentImpl(SortFragment sortFragmentArg) {

    }

    /**
     * Sets nothing. SortFragment receives no fields from this component.
     */
    @Override
    public void inject(SortFragment fragment) {

    }
  }

  /**
   * Each create call returns a new subcomponent. Nothing is cached between fragments.
   */
  private final class SortFragmentSubcomponentFactory
      implements
          FragmentModule_ContributeSortFragment$app_release.SortFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSortFragment$app_release.SortFragmentSubcomponent create(
        SortFragment sortFragmentArg) {
      // Throws NullPointerException on a null fragment before building the subcomponent.
      Preconditions.checkNotNull(sortFragmentArg);
      return new SortFragmentSubcomponentImpl(sortFragmentArg);
    }
  }

  private final class SortParentFragmentSubcomponentImpl implements FragmentModule_ContributeSortParentFragment$app_release.SortParentFragmentSubcomponent {
    private SortParentFragmentSubcomponentImpl(SortParentFragment sortParentFragmentArg) {

    }

    /**
     * Sets nothing. SortParentFragment receives no fields from this component.
     */
    @Override
    public void inject(SortParentFragment fragment) {

    }
  }

  private final class SortParentFragmentSubcomponentFactory
      implements
          FragmentModule_ContributeSortParentFragment$app_release.SortParentFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSortParentFragment$app_release.SortParentFragmentSubcomponent create(
        SortParentFragment sortParentFragmentArg) {
      Preconditions.checkNotNull(sortParentFragmentArg);
      return new SortParentFragmentSubcomponentImpl(sortParentFragmentArg);
    }
  }

  private final class SneakPeekFragmentSubcomponentImpl implements FragmentModule_ContributeSneakPeekFragment$app_release.SneakPeekFragmentSubcomponent {
    private SneakPeekFragmentSubcomponentImpl(SneakPeekFragment sneakPeekFragmentArg) {

    }

    @Override
    public void inject(SneakPeekFragment fragment) {
      injectSneakPeekFragment(fragment);
    }

    /**
     * The only field set is the shared ViewModelFactory. It must not be null, so initialize2 has
     * to have run.
     */
    private SneakPeekFragment injectSneakPeekFragment(SneakPeekFragment instance) {
      SneakPeekFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SneakPeekFragmentSubcomponentFactory implements FragmentModule_ContributeSneakPeekFragment$app_release.SneakPeekFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSneakPeekFragment$app_release.SneakPeekFragmentSubcomponent create(
        SneakPeekFragment sneakPeekFragmentArg) {
      Preconditions.checkNotNull(sneakPeekFragmentArg);
      return new SneakPeekFragmentSubcomponentImpl(sneakPeekFragmentArg);
    }
  }

  private final class RequirementsParentFragmentSubcomponentImpl implements FragmentModule_ContributeRequirementsParentFragment$app_release.RequirementsParentFragmentSubcomponent {
    private RequirementsParentFragmentSubcomponentImpl(RequirementsParentFragment requirementsParentFragmentArg) {

    }

    /**
     * Sets nothing. RequirementsParentFragment receives no fields, unlike
     * ApplicationRequirementFragment and KnockoutRequirementsFragment.
     */
    @Override
    public void inject(RequirementsParentFragment fragment) {

    }
  }

  private final class RequirementsParentFragmentSubcomponentFactory
      implements
          FragmentModule_ContributeRequirementsParentFragment$app_release.RequirementsParentFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeRequirementsParentFragment$app_release.RequirementsParentFragmentSubcomponent create(
        RequirementsParentFragment requirementsParentFragmentArg) {
      Preconditions.checkNotNull(requirementsParentFragmentArg);
      return new RequirementsParentFragmentSubcomponentImpl(requirementsParentFragmentArg);
    }
  }

  private final class RejectJobFragmentSubcomponentImpl implements FragmentModule_ContributeRejectJobFragment$app_release.RejectJobFragmentSubcomponent {
    private RejectJobFragmentSubcomponentImpl(RejectJobFragment rejectJobFragmentArg) {

    }

    @Override
    public void inject(RejectJobFragment fragment) {
      injectRejectJobFragment(fragment);
    }

    /**
     * Sets the shared ViewModelFactory on RejectJobFragment. The instance is returned unchanged
     * apart from that field.
     */
    private RejectJobFragment injectRejectJobFragment(RejectJobFragment instance) {
      RejectJobFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class RejectJobFragmentSubcomponentFactory implements FragmentModule_ContributeRejectJobFragment$app_release.RejectJobFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeRejectJobFragment$app_release.RejectJobFragmentSubcomponent create(
        RejectJobFragment rejectJobFragmentArg) {
      Preconditions.checkNotNull(rejectJobFragmentArg);
      return new RejectJobFragmentSubcomponentImpl(rejectJobFragmentArg);
    }
  }

  private final class SignupFinishedFragmentSubcomponentImpl
      implements
          FragmentModule_ContributeSignupFinishedFragment$app_release.SignupFinishedFragmentSubcomponent {
    private SignupFinishedFragmentSubcomponentImpl(SignupFinishedFragment signupFinishedFragmentArg) {

    }

    /**
     * Sets nothing. SignupFinishedFragment receives no fields from this component.
     */
    @Override
    public void inject(SignupFinishedFragment fragment) {

    }
  }

  private final class SignupFinishedFragmentSubcomponentFactory
      implements
          FragmentModule_ContributeSignupFinishedFragment$app_release.SignupFinishedFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSignupFinishedFragment$app_release.SignupFinishedFragmentSubcomponent create(
        SignupFinishedFragment signupFinishedFragmentArg) {
      Preconditions.checkNotNull(signupFinishedFragmentArg);
      return new SignupFinishedFragmentSubcomponentImpl(signupFinishedFragmentArg);
    }
  }

  private final class ApplicationRequirementFragmentSubcomponentImpl
      implements
          FragmentModule_ContributeApplicationRequirementFragment$app_release.ApplicationRequirementFragmentSubcomponent {
    private ApplicationRequirementFragmentSubcomponentImpl(
        ApplicationRequirementFragment applicationRequirementFragmentArg) {

    }

    @Override
    public void inject(ApplicationRequirementFragment fragment) {
      injectApplicationRequirementFragment(fragment);
    }

    private ApplicationRequirementFragment injectApplicationRequirementFragment(
        ApplicationRequirementFragment instance) {
      // The same ViewModelFactory instance is given to ApplicationRequirementFragment and
      // KnockoutRequirementsFragment, because both read the same DoubleCheck provider.
      ApplicationRequirementFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ApplicationRequirementFragmentSubcomponentFactory
      implements
          FragmentModule_ContributeApplicationRequirementFragment$app_release.ApplicationRequirementFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeApplicationRequirementFragment$app_release.ApplicationRequirementFragmentSubcomponent create(
        ApplicationRequirementFragment applicationRequirementFragmentArg) {
      Preconditions.checkNotNull(applicationRequirementFragmentArg);
      return new ApplicationRequirementFragmentSubcomponentImpl(applicationRequirementFragmentArg);
    }
  }

  private final class KnockoutRequirementsFragmentSubcomponentImpl
      implements
          FragmentModule_ContributeKnockoutRequirementsFragment$app_release.KnockoutRequirementsFragmentSubcomponent {
    private KnockoutRequirementsFragmentSubcomponentImpl(
        KnockoutRequirementsFragment knockoutRequirementsFragmentArg) {

    }

    @Override
    public void inject(KnockoutRequirementsFragment fragment) {
      injectKnockoutRequirementsFragment(fragment);
    }

    private KnockoutRequirementsFragment injectKnockoutRequirementsFragment(
        KnockoutRequirementsFragment instance) {
      // Sets the shared ViewModelFactory. The call order matters only in that initialize2 must
      // come first.
      KnockoutRequirementsFragment_MembersInjector.injectViewModelFactory(instance,
          viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class KnockoutRequirementsFragmentSubcomponentFactory
      implements
          FragmentModule_ContributeKnockoutRequirementsFragment$app_release.KnockoutRequirementsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeKnockoutRequirementsFragment$app_release.KnockoutRequirementsFragmentSubcomponent create(
        KnockoutRequirementsFragment knockoutRequirementsFragmentArg) {
      Preconditions.checkNotNull(knockoutRequirementsFragmentArg);
      return new KnockoutRequirementsFragmentSubcomponentImpl(knockoutRequirementsFragmentArg);
    }
  }

  private final class PingMessageReplyDialogFragmentSubcomponentImpl implements FragmentModule_ContributePingMessageReplyFragment$app_release.PingMessageReplyDialogFragmentSubcomponent {
    private PingMessageReplyDialogFragmentSubcomponentImpl(
        PingMessageReplyDialogFragment pingMessageReplyDialogFragmentArg) {

    }

    @Override
    public void inject(PingMessageReplyDialogFragment fragment) {
      injectPingMessageReplyDialogFragment(fragment);
    }

    private PingMessageReplyDialogFragment injectPingMessageReplyDialogFragment(
        PingMessageReplyDialogFragment instance) {
      // Dialog fragments are injected the same way as ordinary fragments: one ViewModelFactory
      // field, taken from the shared provider.
      PingMessageReplyDialogFragment_MembersInjector.injectViewModelFactory(instance,
          viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class PingMessageReplyDialogFragmentSubcomponentFactory implements FragmentModule_ContributePingMessageReplyFragment$app_release.PingMessageReplyDialogFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributePingMessageReplyFragment$app_release.PingMessageReplyDialogFragmentSubcomponent create(
        PingMessageReplyDialogFragment pingMessageReplyDialogFragmentArg) {
      Preconditions.checkNotNull(pingMessageReplyDialogFragmentArg);
      return new PingMessageReplyDialogFragmentSubcomponentImpl(pingMessageReplyDialogFragmentArg);
    }
  }

  private final class ForgotPasswordFragmentSubcomponentImpl implements FragmentModule_ContributeForgotPasswordFragment$app_release.ForgotPasswordFragmentSubcomponent {
    private ForgotPasswordFragmentSubcomponentImpl(
        ForgotPasswordFragment forgotPasswordFragmentArg) {

    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }

    /**
     * Sets the shared ViewModelFactory on ForgotPasswordFragment. No other member is touched.
     */
    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      ForgotPasswordFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ForgotPasswordFragmentSubcomponentFactory implements FragmentModule_ContributeForgotPasswordFragment$app_release.ForgotPasswordFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeForgotPasswordFragment$app_release.ForgotPasswordFragmentSubcomponent create(
        ForgotPasswordFragment forgotPasswordFragmentArg) {
      Preconditions.checkNotNull(forgotPasswordFragmentArg);
      return new ForgotPasswordFragmentSubcomponentImpl(forgotPasswordFragmentArg);
    }
  }

  private final class LoginSubmitFragmentSubcomponentImpl implements FragmentModule_ContributeLoginSubmitFragment$app_release.LoginSubmitFragmentSubcomponent {
    private LoginSubmitFragmentSubcomponentImpl(LoginSubmitFragment loginSubmitFragmentArg) {

    }

    @Override
    public void inject(LoginSubmitFragment fragment) {
      injectLoginSubmitFragment(fragment);
    }

    private LoginSubmitFragment injectLoginSubmitFragment(LoginSubmitFragment instance) {
      // Sets the shared ViewModelFactory on LoginSubmitFragment. No other member is touched.
      LoginSubmitFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LoginSubmitFragmentSubcomponentFactory implements FragmentModule_ContributeLoginSubmitFragment$app_release.LoginSubmitFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeLoginSubmitFragment$app_release.LoginSubmitFragmentSubcomponent create(
        LoginSubmitFragment loginSubmitFragmentArg) {
      Preconditions.checkNotNull(loginSubmitFragmentArg);
      return new LoginSubmitFragmentSubcomponentImpl(loginSubmitFragmentArg);
    }
  }

  /**
   * Subcomponent for LoginLandingFragment. It keeps no state.
   */
  private final class LoginLandingFragmentSubcomponentImpl implements FragmentModule_ContributeLoginLandingFragment$app_release.LoginLandingFragmentSubcomponent {
    private LoginLandingFragmentSubcomponentImpl(LoginLandingFragment loginLandingFragmentArg) {

    }

    /**
     * Sets nothing. LoginLandingFragment receives no ViewModelFactory, unlike LoginSubmitFragment
     * and ForgotPasswordFragment.
     */
    @Override
    public void inject(LoginLandingFragment fragment) {

    }
  }

}
