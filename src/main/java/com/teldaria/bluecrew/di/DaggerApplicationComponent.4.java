package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.common.ViewModelFactory;
import com.teldaria.bluecrew.ui.screens.loginv2.landing.LoginLandingFragment;
import com.teldaria.bluecrew.ui.screens.pingdialogs.alert.PingAlertDialogFragment;
import com.teldaria.bluecrew.ui.screens.pingdialogs.alert.PingAlertDialogFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.pingdialogs.message.PingMessageDialogFragment;
import com.teldaria.bluecrew.ui.screens.pingdialogs.message.PingMessageDialogFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.basics.SignupInfoInterviewFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.basics.SignupInfoInterviewFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.dialogs.VideoViewDialogFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.info.SignupInfoFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.info.SignupInfoFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.infotext.SignupInfoTextFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.infotext.SignupInfoTextFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.input.SignupInputFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.input.SignupInputFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.list.SignupListFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.list.SignupListFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.phone.SignupPhoneFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.phone.SignupPhoneFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.phoneverify.SignupPhoneVerifyFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.phoneverify.SignupPhoneVerifyFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.profilephoto.SignupPhotoFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.profilephoto.SignupPhotoFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.workhistory.SignupWorkHistoryFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.workhistory.SignupWorkHistoryFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeNotSupportedFragment;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component for the screens shown here. Each fragment type is paired with a Factory that
 * null-checks the fragment and an Impl that sets its ViewModelFactory. The two dialogs with empty
 * inject bodies are the exception.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every subcomponent reads this outer field on each inject call, not when it is created. It must
   * be assigned before the first inject runs, or the get() call throws NullPointerException. It is
   * not final, so reassigning it changes what later injections receive.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * These nested classes are non-static inner classes, so each holds a reference to this
   * component. That reference is how they reach viewModelFactoryProvider. Making them static would
   * cut that link.
   */
  private final class LoginLandingFragmentSubcomponentFactory implements FragmentModule_ContributeLoginLandingFragment$app_release.LoginLandingFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeLoginLandingFragment$app_release.LoginLandingFragmentSubcomponent create(
        LoginLandingFragment instance) {
      // Rejects a null fragment with NullPointerException before any subcomponent exists. Every
      // factory here follows this rule, so no inject ever starts with a null instance from this
      // path.
      Preconditions.checkNotNull(instance);
      // Each create call builds a fresh subcomponent. Nothing is cached between fragments.
      return new LoginLandingFragmentSubcomponentImpl(instance);
    }
  }

  private final class VideoViewDialogFragmentSubcomponentImpl implements FragmentModule_ContributeVideoViewDialogFragment$app_release.VideoViewDialogFragmentSubcomponent {
    /**
     * The fragment passed to the constructor is not stored. The subcomponent keeps no state of its
     * own, and inject works only on the instance handed to it.
     */
    private VideoViewDialogFragmentSubcomponentImpl(VideoViewDialogFragment instance) {

    }

    /**
     * This fragment receives no members. inject leaves it exactly as passed, so adding a field
     * that needs injecting also requires a body here.
     */
    @Override
    public void inject(VideoViewDialogFragment instance) {
    }
  }

  private final class VideoViewDialogFragmentSubcomponentFactory implements FragmentModule_ContributeVideoViewDialogFragment$app_release.VideoViewDialogFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeVideoViewDialogFragment$app_release.VideoViewDialogFragmentSubcomponent create(
        VideoViewDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new VideoViewDialogFragmentSubcomponentImpl(instance);
    }
  }

  private final class PingAlertDialogFragmentSubcomponentImpl implements FragmentModule_ContributePingAlertFragment$app_release.PingAlertDialogFragmentSubcomponent {
    private PingAlertDialogFragmentSubcomponentImpl(PingAlertDialogFragment instance) {

    }

    @Override
    public void inject(PingAlertDialogFragment instance) {
      // Delegates to the private helper and discards its return value. The helper hands the same
      // instance back, so nothing is lost.
      injectPingAlertDialogFragment(instance);
    }

    /**
     * Only the ViewModelFactory is set. If PingAlertDialogFragment gains more injected members,
     * they must be added here as well.
     */
    private PingAlertDialogFragment injectPingAlertDialogFragment(PingAlertDialogFragment instance) {
      // The factory is fetched here at inject time, not in the constructor. Each inject call asks
      // the provider again. Whether callers share one ViewModelFactory depends on the provider's
      // binding, not on this class.
      PingAlertDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class PingAlertDialogFragmentSubcomponentFactory implements FragmentModule_ContributePingAlertFragment$app_release.PingAlertDialogFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributePingAlertFragment$app_release.PingAlertDialogFragmentSubcomponent create(
        PingAlertDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PingAlertDialogFragmentSubcomponentImpl(instance);
    }
  }

  private final class PingMessageDialogFragmentSubcomponentImpl implements FragmentModule_ContributePingMessageFragment$app_release.PingMessageDialogFragmentSubcomponent {
    private PingMessageDialogFragmentSubcomponentImpl(PingMessageDialogFragment instance) {

    }

    @Override
    public void inject(PingMessageDialogFragment instance) {
      injectPingMessageDialogFragment(instance);
    }

    private PingMessageDialogFragment injectPingMessageDialogFragment(
        PingMessageDialogFragment instance) {
      // Same rule as the alert dialog: one member is set from the shared provider on every inject
      // call.
      PingMessageDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class PingMessageDialogFragmentSubcomponentFactory implements FragmentModule_ContributePingMessageFragment$app_release.PingMessageDialogFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributePingMessageFragment$app_release.PingMessageDialogFragmentSubcomponent create(
        PingMessageDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PingMessageDialogFragmentSubcomponentImpl(instance);
    }
  }

  private final class SignupListFragmentSubcomponentImpl implements FragmentModule_ContributeSignupListFragment$app_release.SignupListFragmentSubcomponent {
    private SignupListFragmentSubcomponentImpl(SignupListFragment instance) {

    }

    @Override
    public void inject(SignupListFragment instance) {
      injectSignupListFragment(instance);
    }

    private SignupListFragment injectSignupListFragment(SignupListFragment instance) {
      // Injecting the same fragment twice calls get() twice. The field then holds whatever the
      // second call returned.
      SignupListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SignupListFragmentSubcomponentFactory implements FragmentModule_ContributeSignupListFragment$app_release.SignupListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSignupListFragment$app_release.SignupListFragmentSubcomponent create(
        SignupListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SignupListFragmentSubcomponentImpl(instance);
    }
  }

  private final class SignupInputFragmentSubcomponentImpl implements FragmentModule_ContributeSignupInputFragment$app_release.SignupInputFragmentSubcomponent {
    private SignupInputFragmentSubcomponentImpl(SignupInputFragment instance) {

    }

    @Override
    public void inject(SignupInputFragment instance) {
      injectSignupInputFragment(instance);
    }

    private SignupInputFragment injectSignupInputFragment(SignupInputFragment instance) {
      // The injected field is written directly on the passed fragment. The fragment must exist,
      // but it need not be attached yet, because nothing here touches its view.
      SignupInputFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SignupInputFragmentSubcomponentFactory implements FragmentModule_ContributeSignupInputFragment$app_release.SignupInputFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSignupInputFragment$app_release.SignupInputFragmentSubcomponent create(
        SignupInputFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SignupInputFragmentSubcomponentImpl(instance);
    }
  }

  private final class SignupInfoInterviewFragmentSubcomponentImpl implements FragmentModule_ContributeSignupInfoInterviewFragment$app_release.SignupInfoInterviewFragmentSubcomponent {
    private SignupInfoInterviewFragmentSubcomponentImpl(SignupInfoInterviewFragment instance) {

    }

    @Override
    public void inject(SignupInfoInterviewFragment instance) {
      injectSignupInfoInterviewFragment(instance);
    }

    private SignupInfoInterviewFragment injectSignupInfoInterviewFragment(
        SignupInfoInterviewFragment instance) {
      // Only the factory is injected. Any other dependency of this fragment is not supplied by
      // this component.
      SignupInfoInterviewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SignupInfoInterviewFragmentSubcomponentFactory implements FragmentModule_ContributeSignupInfoInterviewFragment$app_release.SignupInfoInterviewFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSignupInfoInterviewFragment$app_release.SignupInfoInterviewFragmentSubcomponent create(
        SignupInfoInterviewFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SignupInfoInterviewFragmentSubcomponentImpl(instance);
    }
  }

  private final class SignupInfoFragmentSubcomponentImpl implements FragmentModule_ContributeSignupInfoFragment$app_release.SignupInfoFragmentSubcomponent {
    private SignupInfoFragmentSubcomponentImpl(SignupInfoFragment instance) {

    }

    @Override
    public void inject(SignupInfoFragment instance) {
      injectSignupInfoFragment(instance);
    }

    private SignupInfoFragment injectSignupInfoFragment(SignupInfoFragment instance) {
      // Same single-member injection as the other signup screens. The provider is shared, so all
      // of them draw from one source.
      SignupInfoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SignupInfoFragmentSubcomponentFactory implements FragmentModule_ContributeSignupInfoFragment$app_release.SignupInfoFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSignupInfoFragment$app_release.SignupInfoFragmentSubcomponent create(
        SignupInfoFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SignupInfoFragmentSubcomponentImpl(instance);
    }
  }

  private final class SignupInfoTextFragmentSubcomponentImpl implements FragmentModule_ContributeSignupInfoTextFragment$app_release.SignupInfoTextFragmentSubcomponent {
    private SignupInfoTextFragmentSubcomponentImpl(SignupInfoTextFragment instance) {

    }

    @Override
    public void inject(SignupInfoTextFragment instance) {
      injectSignupInfoTextFragment(instance);
    }

    private SignupInfoTextFragment injectSignupInfoTextFragment(SignupInfoTextFragment instance) {
      // Returns the same instance it was given, not a copy.
      SignupInfoTextFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SignupInfoTextFragmentSubcomponentFactory implements FragmentModule_ContributeSignupInfoTextFragment$app_release.SignupInfoTextFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSignupInfoTextFragment$app_release.SignupInfoTextFragmentSubcomponent create(
        SignupInfoTextFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SignupInfoTextFragmentSubcomponentImpl(instance);
    }
  }

  private final class SignupWorkHistoryFragmentSubcomponentImpl implements FragmentModule_ContributeSignupWorkHistoryFragment$app_release.SignupWorkHistoryFragmentSubcomponent {
    private SignupWorkHistoryFragmentSubcomponentImpl(SignupWorkHistoryFragment instance) {

    }

    @Override
    public void inject(SignupWorkHistoryFragment instance) {
      injectSignupWorkHistoryFragment(instance);
    }

    private SignupWorkHistoryFragment injectSignupWorkHistoryFragment(
        SignupWorkHistoryFragment instance) {
      // Depends on viewModelFactoryProvider having been assigned before this fragment is injected.
      SignupWorkHistoryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SignupWorkHistoryFragmentSubcomponentFactory implements FragmentModule_ContributeSignupWorkHistoryFragment$app_release.SignupWorkHistoryFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSignupWorkHistoryFragment$app_release.SignupWorkHistoryFragmentSubcomponent create(
        SignupWorkHistoryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SignupWorkHistoryFragmentSubcomponentImpl(instance);
    }
  }

  private final class SignupZipcodeNotSupportedFragmentSubcomponentImpl implements FragmentModule_ContributeSignupZipcodeNotSupportedFragment$app_release.SignupZipcodeNotSupportedFragmentSubcomponent {
    private SignupZipcodeNotSupportedFragmentSubcomponentImpl(
        SignupZipcodeNotSupportedFragment instance) {

    }

    /**
     * Like the video dialog, this fragment gets nothing injected. inject is a no-op.
     */
    @Override
    public void inject(SignupZipcodeNotSupportedFragment instance) {
    }
  }

  private final class SignupZipcodeNotSupportedFragmentSubcomponentFactory implements FragmentModule_ContributeSignupZipcodeNotSupportedFragment$app_release.SignupZipcodeNotSupportedFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSignupZipcodeNotSupportedFragment$app_release.SignupZipcodeNotSupportedFragmentSubcomponent create(
        SignupZipcodeNotSupportedFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SignupZipcodeNotSupportedFragmentSubcomponentImpl(instance);
    }
  }

  private final class SignupZipcodeFragmentSubcomponentImpl implements FragmentModule_ContributeSignupZipcodeFragment$app_release.SignupZipcodeFragmentSubcomponent {
    private SignupZipcodeFragmentSubcomponentImpl(SignupZipcodeFragment instance) {

    }

    @Override
    public void inject(SignupZipcodeFragment instance) {
      injectSignupZipcodeFragment(instance);
    }

    private SignupZipcodeFragment injectSignupZipcodeFragment(SignupZipcodeFragment instance) {
      // Unlike SignupZipcodeNotSupportedFragment, this screen does receive a ViewModelFactory.
      SignupZipcodeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SignupZipcodeFragmentSubcomponentFactory implements FragmentModule_ContributeSignupZipcodeFragment$app_release.SignupZipcodeFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSignupZipcodeFragment$app_release.SignupZipcodeFragmentSubcomponent create(
        SignupZipcodeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SignupZipcodeFragmentSubcomponentImpl(instance);
    }
  }

  private final class SignupPhotoFragmentSubcomponentImpl implements FragmentModule_ContributeSignupPhotoFragment$app_release.SignupPhotoFragmentSubcomponent {
    private SignupPhotoFragmentSubcomponentImpl(SignupPhotoFragment instance) {

    }

    @Override
    public void inject(SignupPhotoFragment instance) {
      injectSignupPhotoFragment(instance);
    }

    private SignupPhotoFragment injectSignupPhotoFragment(SignupPhotoFragment instance) {
      // The factory comes from the outer component at call time, so it tracks any change to the
      // shared field.
      SignupPhotoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SignupPhotoFragmentSubcomponentFactory implements FragmentModule_ContributeSignupPhotoFragment$app_release.SignupPhotoFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSignupPhotoFragment$app_release.SignupPhotoFragmentSubcomponent create(
        SignupPhotoFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SignupPhotoFragmentSubcomponentImpl(instance);
    }
  }

  private final class SignupPhoneVerifyFragmentSubcomponentImpl implements FragmentModule_ContributeSignupPhoneVerifyFragment$app_release.SignupPhoneVerifyFragmentSubcomponent {
    private SignupPhoneVerifyFragmentSubcomponentImpl(SignupPhoneVerifyFragment instance) {

    }

    @Override
    public void inject(SignupPhoneVerifyFragment instance) {
      injectSignupPhoneVerifyFragment(instance);
    }

    private SignupPhoneVerifyFragment injectSignupPhoneVerifyFragment(
        SignupPhoneVerifyFragment instance) {
      // Single member injected. The fragment's constructor and lifecycle are not touched here.
      SignupPhoneVerifyFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SignupPhoneVerifyFragmentSubcomponentFactory implements FragmentModule_ContributeSignupPhoneVerifyFragment$app_release.SignupPhoneVerifyFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSignupPhoneVerifyFragment$app_release.SignupPhoneVerifyFragmentSubcomponent create(
        SignupPhoneVerifyFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SignupPhoneVerifyFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Holds no reference to the fragment after construction. Injection relies only on the outer
   * component's provider.
   */
  private final class SignupPhoneFragmentSubcomponentImpl implements FragmentModule_ContributeSignupPhoneFragment$app_release.SignupPhoneFragmentSubcomponent {
    private SignupPhoneFragmentSubcomponentImpl(SignupPhoneFragment instance) {

    }

    @Override
    public void inject(SignupPhoneFragment instance) {
      injectSignupPhoneFragment(instance);
    }

    private SignupPhoneFragment injectSignupPhoneFragment(SignupPhoneFragment instance) {
      // Same pattern: one field set per inject call, using the outer component's provider.
      SignupPhoneFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

}
