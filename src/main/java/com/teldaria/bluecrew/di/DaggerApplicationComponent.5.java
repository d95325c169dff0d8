package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.common.ViewModelFactory;
import com.teldaria.bluecrew.ui.screens.browsejobs.BrowseJobsActivity;
import com.teldaria.bluecrew.ui.screens.browsejobs.BrowseJobsActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupport.ContactSupportFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupport.ContactSupportFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporthoursadjustment.ContactSupportHoursAdjustmentFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporthoursadjustment.ContactSupportHoursAdjustmentFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportmissingpaycheck.ContactSupportMissingPaycheckFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportmissingpaycheck.ContactSupportMissingPaycheckFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportpaycheckamount.ContactSupportPaycheckAmountFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportpaycheckamount.ContactSupportPaycheckAmountFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportprofileupdate.ContactSupportProfileUpdateFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportprofileupdate.ContactSupportProfileUpdateFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportrequesttimeoff.ContactSupportRequestTimeOffFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportrequesttimeoff.ContactSupportRequestTimeOffFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporttechnicalissue.ContactSupportTechnicalIssueFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporttechnicalissue.ContactSupportTechnicalIssueFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.helpmenu.HelpMenuFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.helpmenu.HelpMenuFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.helpsubmenu.HelpSubmenuFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.helptopic.HelpTopicFragment;
import com.teldaria.bluecrew.ui.screens.postacceptv2.PostAcceptActivity;
import com.teldaria.bluecrew.ui.screens.postacceptv2.PostAcceptActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.phone.SignupPhoneFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.setup.SignupSetupFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.setup.SignupSetupFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide component. Each nested factory builds a per-screen subcomponent, and each
 * subcomponent's only job is to hand that screen a ViewModelFactory taken from
 * viewModelFactoryProvider.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every injector below calls get() on this provider when injection happens. Whether screens
   * share one ViewModelFactory therefore depends on the provider, not on this class. It must be
   * non-null before the first inject call, or that call throws NullPointerException.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * These are non-static inner classes, so every subcomponent reaches viewModelFactoryProvider
   * through the enclosing component.
   */
  private final class SignupSetupFragmentSubcomponentFactory implements FragmentModule_ContributeSignupSetupFragment$app_release.SignupSetupFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSignupSetupFragment$app_release.SignupSetupFragmentSubcomponent create(
        SignupSetupFragment fragment) {
      // A null fragment fails here with NullPointerException, before any subcomponent is built.
      // Every factory below follows this same rule for its screen.
      Preconditions.checkNotNull(fragment);
      return new SignupSetupFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same null check and construction as the SignupSetupFragment factory, for the missing-paycheck
   * screen.
   */
  private final class ContactSupportMissingPaycheckFragmentSubcomponentFactory implements FragmentModule_ContributeContactSupportMissingPaycheckFragment$app_release.ContactSupportMissingPaycheckFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeContactSupportMissingPaycheckFragment$app_release.ContactSupportMissingPaycheckFragmentSubcomponent create(
        ContactSupportMissingPaycheckFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactSupportMissingPaycheckFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The contributing module's name reads RequestTechnicalIssue while the fragment type is
   * ContactSupportTechnicalIssueFragment. Both names are used exactly as they are declared.
   */
  private final class ContactSupportTechnicalIssueFragmentSubcomponentFactory implements FragmentModule_ContributeContactSupportRequestTechnicalIssueFragment$app_release.ContactSupportTechnicalIssueFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeContactSupportRequestTechnicalIssueFragment$app_release.ContactSupportTechnicalIssueFragmentSubcomponent create(
        ContactSupportTechnicalIssueFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactSupportTechnicalIssueFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ContactSupportRequestTimeOffFragmentSubcomponentFactory implements FragmentModule_ContributeContactSupportRequestTimeOffFragment$app_release.ContactSupportRequestTimeOffFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeContactSupportRequestTimeOffFragment$app_release.ContactSupportRequestTimeOffFragmentSubcomponent create(
        ContactSupportRequestTimeOffFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactSupportRequestTimeOffFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ContactSupportProfileUpdateFragmentSubcomponentFactory implements FragmentModule_ContributeContactSupportProfileUpdate$app_release.ContactSupportProfileUpdateFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeContactSupportProfileUpdate$app_release.ContactSupportProfileUpdateFragmentSubcomponent create(
        ContactSupportProfileUpdateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactSupportProfileUpdateFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ContactSupportPaycheckAmountFragmentSubcomponentFactory implements FragmentModule_ContributeContactSupportPaycheckAmountFragment$app_release.ContactSupportPaycheckAmountFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeContactSupportPaycheckAmountFragment$app_release.ContactSupportPaycheckAmountFragmentSubcomponent create(
        ContactSupportPaycheckAmountFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactSupportPaycheckAmountFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ContactSupportFragmentSubcomponentFactory implements FragmentModule_ContributeContactSupportFragment$app_release.ContactSupportFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeContactSupportFragment$app_release.ContactSupportFragmentSubcomponent create(
        ContactSupportFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactSupportFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same null check and construction as the other factories, for the hours-adjustment screen.
   */
  private final class ContactSupportHoursAdjustmentFragmentSubcomponentFactory implements FragmentModule_ContributeContactSupportHoursAdjustment$app_release.ContactSupportHoursAdjustmentFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeContactSupportHoursAdjustment$app_release.ContactSupportHoursAdjustmentFragmentSubcomponent create(
        ContactSupportHoursAdjustmentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactSupportHoursAdjustmentFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * This factory still validates the fragment, even though its subcomponent injects nothing into
   * it.
   */
  private final class HelpTopicFragmentSubcomponentFactory implements FragmentModule_ContributeHelpTopicFragment$app_release.HelpTopicFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeHelpTopicFragment$app_release.HelpTopicFragmentSubcomponent create(
        HelpTopicFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HelpTopicFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HelpSubmenuFragmentSubcomponentFactory implements FragmentModule_ContributeHelpSubmenuFragment$app_release.HelpSubmenuFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeHelpSubmenuFragment$app_release.HelpSubmenuFragmentSubcomponent create(
        HelpSubmenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HelpSubmenuFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HelpMenuFragmentSubcomponentFactory implements FragmentModule_ContributeHelpMenuFragment$app_release.HelpMenuFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeHelpMenuFragment$app_release.HelpMenuFragmentSubcomponent create(
        HelpMenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HelpMenuFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * This is the one activity factory in the list. It takes the activity instead of a fragment but
   * applies the same null check.
   */
  private final class PostAcceptActivitySubcomponentFactory implements ActivityModule_ContributePostAcceptActivity$app_release.PostAcceptActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributePostAcceptActivity$app_release.PostAcceptActivitySubcomponent create(
        PostAcceptActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PostAcceptActivitySubcomponentImpl(activity);
    }
  }

  private final class SignupPhoneFragmentSubcomponentFactory implements FragmentModule_ContributeSignupPhoneFragment$app_release.SignupPhoneFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSignupPhoneFragment$app_release.SignupPhoneFragmentSubcomponent create(
        SignupPhoneFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SignupPhoneFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The constructor is given the fragment only to meet the factory contract and keeps no reference
   * to it. The instance later passed to inject need not be that same object, and the subcomponent
   * never keeps the fragment reachable.
   */
  private final class SignupSetupFragmentSubcomponentImpl implements FragmentModule_ContributeSignupSetupFragment$app_release.SignupSetupFragmentSubcomponent {
    private SignupSetupFragmentSubcomponentImpl(SignupSetupFragment fragment) {
    }

    @Override
    public void inject(SignupSetupFragment fragment) {
      // Injection happens here, not at construction. Calling inject again on the same fragment
      // fetches from the provider again and overwrites the field.
      injectSignupSetupFragment(fragment);
    }

    /**
     * Returns the instance it was given, after setting its ViewModelFactory through the screen's
     * MembersInjector.
     */
    private SignupSetupFragment injectSignupSetupFragment(SignupSetupFragment instance) {
      // get() runs at each injection, so a provider swapped or reset before this call is the one
      // that counts.
      SignupSetupFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same pattern as the SignupSetupFragment subcomponent: the fragment passed at creation is
   * dropped, and injection only sets the ViewModelFactory.
   */
  private final class ContactSupportMissingPaycheckFragmentSubcomponentImpl implements FragmentModule_ContributeContactSupportMissingPaycheckFragment$app_release.ContactSupportMissingPaycheckFragmentSubcomponent {
    private ContactSupportMissingPaycheckFragmentSubcomponentImpl(
        ContactSupportMissingPaycheckFragment fragment) {
    }

    @Override
    public void inject(ContactSupportMissingPaycheckFragment fragment) {
      injectContactSupportMissingPaycheckFragment(fragment);
    }

    private ContactSupportMissingPaycheckFragment injectContactSupportMissingPaycheckFragment(
        ContactSupportMissingPaycheckFragment instance) {
      ContactSupportMissingPaycheckFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects the technical-issue screen the same way. Only the ViewModelFactory is set.
   */
  private final class ContactSupportTechnicalIssueFragmentSubcomponentImpl implements FragmentModule_ContributeContactSupportRequestTechnicalIssueFragment$app_release.ContactSupportTechnicalIssueFragmentSubcomponent {
    private ContactSupportTechnicalIssueFragmentSubcomponentImpl(
        ContactSupportTechnicalIssueFragment fragment) {
    }

    @Override
    public void inject(ContactSupportTechnicalIssueFragment fragment) {
      injectContactSupportTechnicalIssueFragment(fragment);
    }

    private ContactSupportTechnicalIssueFragment injectContactSupportTechnicalIssueFragment(
        ContactSupportTechnicalIssueFragment instance) {
      ContactSupportTechnicalIssueFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects the time-off screen the same way. Only the ViewModelFactory is set.
   */
  private final class ContactSupportRequestTimeOffFragmentSubcomponentImpl implements FragmentModule_ContributeContactSupportRequestTimeOffFragment$app_release.ContactSupportRequestTimeOffFragmentSubcomponent {
    private ContactSupportRequestTimeOffFragmentSubcomponentImpl(
        ContactSupportRequestTimeOffFragment fragment) {
    }

    @Override
    public void inject(ContactSupportRequestTimeOffFragment fragment) {
      injectContactSupportRequestTimeOffFragment(fragment);
    }

    private ContactSupportRequestTimeOffFragment injectContactSupportRequestTimeOffFragment(
        ContactSupportRequestTimeOffFragment instance) {
      ContactSupportRequestTimeOffFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects the profile-update screen the same way. Only the ViewModelFactory is set.
   */
  private final class ContactSupportProfileUpdateFragmentSubcomponentImpl implements FragmentModule_ContributeContactSupportProfileUpdate$app_release.ContactSupportProfileUpdateFragmentSubcomponent {
    private ContactSupportProfileUpdateFragmentSubcomponentImpl(
        ContactSupportProfileUpdateFragment fragment) {
    }

    @Override
    public void inject(ContactSupportProfileUpdateFragment fragment) {
      injectContactSupportProfileUpdateFragment(fragment);
    }

    private ContactSupportProfileUpdateFragment injectContactSupportProfileUpdateFragment(
        ContactSupportProfileUpdateFragment instance) {
      ContactSupportProfileUpdateFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects the paycheck-amount screen the same way. Only the ViewModelFactory is set.
   */
  private final class ContactSupportPaycheckAmountFragmentSubcomponentImpl implements FragmentModule_ContributeContactSupportPaycheckAmountFragment$app_release.ContactSupportPaycheckAmountFragmentSubcomponent {
    private ContactSupportPaycheckAmountFragmentSubcomponentImpl(
        ContactSupportPaycheckAmountFragment fragment) {
    }

    @Override
    public void inject(ContactSupportPaycheckAmountFragment fragment) {
      injectContactSupportPaycheckAmountFragment(fragment);
    }

    private ContactSupportPaycheckAmountFragment injectContactSupportPaycheckAmountFragment(
        ContactSupportPaycheckAmountFragment instance) {
      ContactSupportPaycheckAmountFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Entry contact-support screen. It gets the same single ViewModelFactory injection as the
   * specific contact-support screens above.
   */
  private final class ContactSupportFragmentSubcomponentImpl implements FragmentModule_ContributeContactSupportFragment$app_release.ContactSupportFragmentSubcomponent {
    private ContactSupportFragmentSubcomponentImpl(ContactSupportFragment fragment) {
    }

    @Override
    public void inject(ContactSupportFragment fragment) {
      injectContactSupportFragment(fragment);
    }

    private ContactSupportFragment injectContactSupportFragment(ContactSupportFragment instance) {
      ContactSupportFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects the hours-adjustment screen the same way. Only the ViewModelFactory is set.
   */
  private final class ContactSupportHoursAdjustmentFragmentSubcomponentImpl implements FragmentModule_ContributeContactSupportHoursAdjustment$app_release.ContactSupportHoursAdjustmentFragmentSubcomponent {
    private ContactSupportHoursAdjustmentFragmentSubcomponentImpl(
        ContactSupportHoursAdjustmentFragment fragment) {
    }

    @Override
    public void inject(ContactSupportHoursAdjustmentFragment fragment) {
      injectContactSupportHoursAdjustmentFragment(fragment);
    }

    private ContactSupportHoursAdjustmentFragment injectContactSupportHoursAdjustmentFragment(
        ContactSupportHoursAdjustmentFragment instance) {
      ContactSupportHoursAdjustmentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Creating this subcomponent still goes through the null-checking factory, even though inject
   * has no effect.
   */
  private final class HelpTopicFragmentSubcomponentImpl implements FragmentModule_ContributeHelpTopicFragment$app_release.HelpTopicFragmentSubcomponent {
    private HelpTopicFragmentSubcomponentImpl(HelpTopicFragment fragment) {
    }

    // HelpTopicFragment has no injected members.
    @Override
    public void inject(HelpTopicFragment fragment) {
    }
  }

  private final class HelpSubmenuFragmentSubcomponentImpl implements FragmentModule_ContributeHelpSubmenuFragment$app_release.HelpSubmenuFragmentSubcomponent {
    private HelpSubmenuFragmentSubcomponentImpl(HelpSubmenuFragment fragment) {
    }

    // HelpSubmenuFragment has no injected members.
    @Override
    public void inject(HelpSubmenuFragment fragment) {
    }
  }

  /**
   * HelpMenuFragment does receive a ViewModelFactory, unlike HelpSubmenuFragment and
   * HelpTopicFragment. Moving a field between these screens means changing which of these
   * subcomponents injects.
   */
  private final class HelpMenuFragmentSubcomponentImpl implements FragmentModule_ContributeHelpMenuFragment$app_release.HelpMenuFragmentSubcomponent {
    private HelpMenuFragmentSubcomponentImpl(HelpMenuFragment fragment) {
    }

    @Override
    public void inject(HelpMenuFragment fragment) {
      injectHelpMenuFragment(fragment);
    }

    private HelpMenuFragment injectHelpMenuFragment(HelpMenuFragment instance) {
      HelpMenuFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Activity-level subcomponent. It keeps no reference to the activity it was created with, so it
   * cannot keep that activity reachable.
   */
  private final class PostAcceptActivitySubcomponentImpl implements ActivityModule_ContributePostAcceptActivity$app_release.PostAcceptActivitySubcomponent {
    private PostAcceptActivitySubcomponentImpl(PostAcceptActivity activity) {
    }

    @Override
    public void inject(PostAcceptActivity activity) {
      injectPostAcceptActivity(activity);
    }

    private PostAcceptActivity injectPostAcceptActivity(PostAcceptActivity instance) {
      // The provider is read when the activity injects itself, not when the subcomponent is
      // created.
      PostAcceptActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects BrowseJobsActivity the same way as PostAcceptActivity: one ViewModelFactory, read from
   * the provider when inject runs.
   */
  private final class BrowseJobsActivitySubcomponentImpl implements ActivityModule_ContributeBrowseJobsActivity$app_release.BrowseJobsActivitySubcomponent {
    private BrowseJobsActivitySubcomponentImpl(BrowseJobsActivity activity) {
    }

    @Override
    public void inject(BrowseJobsActivity activity) {
      injectBrowseJobsActivity(activity);
    }

    private BrowseJobsActivity injectBrowseJobsActivity(BrowseJobsActivity instance) {
      BrowseJobsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

}
