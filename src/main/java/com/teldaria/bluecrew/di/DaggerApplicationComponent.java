package com.teldaria.bluecrew.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import com.teldaria.bluecrew.ui.MainActivity;
import com.teldaria.bluecrew.ui.screens.browsejobs.BrowseJobsActivity;
import com.teldaria.bluecrew.ui.screens.browsejobs.sort.SortFragment;
import com.teldaria.bluecrew.ui.screens.browsejobs.sort.SortParentFragment;
import com.teldaria.bluecrew.ui.screens.cropv2.CropActivity;
import com.teldaria.bluecrew.ui.screens.endofshift.EndOfShiftActivity;
import com.teldaria.bluecrew.ui.screens.helpv2.activity.HelpActivity;
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.AdjustmentReasonsActivity;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupport.ContactSupportFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporthoursadjustment.ContactSupportHoursAdjustmentFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportmissingpaycheck.ContactSupportMissingPaycheckFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportpaycheckamount.ContactSupportPaycheckAmountFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportprofileupdate.ContactSupportProfileUpdateFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportrequesttimeoff.ContactSupportRequestTimeOffFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporttechnicalissue.ContactSupportTechnicalIssueFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.helpmenu.HelpMenuFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.helpsubmenu.HelpSubmenuFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.helptopic.HelpTopicFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.selectpaycheck.SelectPaycheckActivity;
import com.teldaria.bluecrew.ui.screens.helpv2.selectshifts.SelectShiftsActivity;
import com.teldaria.bluecrew.ui.screens.helpv2.supportconversations.SupportConversationsActivity;
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.InterviewConfirmationActivity;
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.failedinterview.InterviewFailedFragment;
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.passedinterview.InterviewPassedFragment;
import com.teldaria.bluecrew.ui.screens.loginv2.activity.LoginActivity;
import com.teldaria.bluecrew.ui.screens.loginv2.forgotpassword.ForgotPasswordFragment;
import com.teldaria.bluecrew.ui.screens.loginv2.landing.LoginLandingFragment;
import com.teldaria.bluecrew.ui.screens.loginv2.submitlogin.LoginSubmitFragment;
import com.teldaria.bluecrew.ui.screens.pingdialogs.alert.PingAlertDialogFragment;
import com.teldaria.bluecrew.ui.screens.pingdialogs.message.PingMessageDialogFragment;
import com.teldaria.bluecrew.ui.screens.pingdialogs.messagereply.PingMessageReplyDialogFragment;
import com.teldaria.bluecrew.ui.screens.postacceptv2.PostAcceptActivity;
import com.teldaria.bluecrew.ui.screens.preacceptv2.PreAcceptActivity;
import com.teldaria.bluecrew.ui.screens.preacceptv2.rejection.RejectJobFragment;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.ApplicationRequirementFragment;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.KnockoutRequirementsFragment;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.RequirementsParentFragment;
import com.teldaria.bluecrew.ui.screens.preacceptv2.reviews.ReviewsActivity;
import com.teldaria.bluecrew.ui.screens.refer.ReferActivity;
import com.teldaria.bluecrew.ui.screens.schedule.SchedulePresenter;
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivity;
import com.teldaria.bluecrew.ui.screens.signupv2.basics.SignupInfoInterviewFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.dialogs.VideoViewDialogFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.finished.SignupFinishedFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.info.SignupInfoFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.infotext.SignupInfoTextFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.input.SignupInputFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.interviewresults.InterviewResultsPendingFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.list.SignupListFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.phone.SignupPhoneFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.phoneverify.SignupPhoneVerifyFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.profilephoto.SignupPhotoFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.setup.SignupSetupFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.sneakpeek.SneakPeekFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.workhistory.SignupWorkHistoryFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeNotSupportedFragment;
import com.teldaria.bluecrew.ui.screens.videointerview.VideoInterviewActivity;
import com.teldaria.bluecrew.ui.screens.webview.WebViewActivity;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component that routes member injection for activities, fragments and SchedulePresenter to
 * per-class subcomponent factories. It does this through the class-keyed table built below.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each provider field yields the subcomponent factory for one screen. It is placed in the
   * injector table under that screen's class, and a field only takes effect through its put call
   * there. Declaring a field without a matching entry leaves that screen uninjectable.
   */
  private Provider<ActivityModule_ContributeAdjustmentReasonsActivity$app_release.AdjustmentReasonsActivitySubcomponent.Factory> adjustmentReasonsActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeApplicationRequirementFragment$app_release.ApplicationRequirementFragmentSubcomponent.Factory> applicationRequirementFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeBrowseJobsActivity$app_release.BrowseJobsActivitySubcomponent.Factory> browseJobsActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeContactSupportFragment$app_release.ContactSupportFragmentSubcomponent.Factory> contactSupportFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeContactSupportHoursAdjustment$app_release.ContactSupportHoursAdjustmentFragmentSubcomponent.Factory> contactSupportHoursAdjustmentFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeContactSupportMissingPaycheckFragment$app_release.ContactSupportMissingPaycheckFragmentSubcomponent.Factory> contactSupportMissingPaycheckFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeContactSupportPaycheckAmountFragment$app_release.ContactSupportPaycheckAmountFragmentSubcomponent.Factory> contactSupportPaycheckAmountFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeContactSupportProfileUpdate$app_release.ContactSupportProfileUpdateFragmentSubcomponent.Factory> contactSupportProfileUpdateFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeContactSupportRequestTimeOffFragment$app_release.ContactSupportRequestTimeOffFragmentSubcomponent.Factory> contactSupportRequestTimeOffFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeContactSupportRequestTechnicalIssueFragment$app_release.ContactSupportTechnicalIssueFragmentSubcomponent.Factory> contactSupportTechnicalIssueFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeCropActivity$app_release.CropActivitySubcomponent.Factory> cropActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeEndOfShiftActivity$app_release.EndOfShiftActivitySubcomponent.Factory> endOfShiftActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeForgotPasswordFragment$app_release.ForgotPasswordFragmentSubcomponent.Factory> forgotPasswordFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeHelpActivity$app_release.HelpActivitySubcomponent.Factory> helpActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeHelpMenuFragment$app_release.HelpMenuFragmentSubcomponent.Factory> helpMenuFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeHelpSubmenuFragment$app_release.HelpSubmenuFragmentSubcomponent.Factory> helpSubmenuFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeHelpTopicFragment$app_release.HelpTopicFragmentSubcomponent.Factory> helpTopicFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeInterviewConfirmationsActivity$app_release.InterviewConfirmationActivitySubcomponent.Factory> interviewConfirmationActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeInterviewFailedFragment$app_release.InterviewFailedFragmentSubcomponent.Factory> interviewFailedFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeInterviewPassedFragment$app_release.InterviewPassedFragmentSubcomponent.Factory> interviewPassedFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeInterviewResultsPendingFragment$app_release.InterviewResultsPendingFragmentSubcomponent.Factory> interviewResultsPendingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeKnockoutRequirementsFragment$app_release.KnockoutRequirementsFragmentSubcomponent.Factory> knockoutRequirementsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeLoginActivity$app_release.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeLoginLandingFragment$app_release.LoginLandingFragmentSubcomponent.Factory> loginLandingFragmentSubcomponentFactoryProvider;

  /**
   * Starts configuring a component. Use create() when the Builder needs no settings.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with nothing set on the Builder.
   */
  public static ApplicationComponent create() {
    return new Builder().build();
  }

  /**
   * Holds one table keyed by concrete class, for activities, androidx fragments and
   * SchedulePresenter alike. The values are providers rather than factories, so a subcomponent
   * factory is only obtained when an instance of that exact class is injected. A subclass of a
   * listed class has no entry of its own.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
  // Each call builds a fresh map of 59 entries, and 59 is exactly the number of put calls below.
  // The size is only a capacity hint, so adding an entry without raising it still works.
  // ImmutableMap.Builder.build throws IllegalArgumentException on a duplicate key, so a class may
  // appear only once. The raw (Provider) casts are needed because Java generics are invariant. A
  // Provider of one specific subcomponent factory is not a Provider<AndroidInjector.Factory<?>>,
  // so each value is cast unchecked. Pairing a class with the wrong provider therefore compiles
  // and only fails when that class is injected.
  return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(59).put(AdjustmentReasonsActivity.class, (Provider) adjustmentReasonsActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(HelpActivity.class, (Provider) helpActivitySubcomponentFactoryProvider).put(SelectShiftsActivity.class, (Provider) selectShiftsActivitySubcomponentFactoryProvider).put(EndOfShiftActivity.class, (Provider) endOfShiftActivitySubcomponentFactoryProvider).put(SelectPaycheckActivity.class, (Provider) selectPaycheckActivitySubcomponentFactoryProvider).put(SupportConversationsActivity.class, (Provider) supportConversationsActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider).put(VideoInterviewActivity.class, (Provider) videoInterviewActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(SignupActivity.class, (Provider) signupActivitySubcomponentFactoryProvider).put(InterviewConfirmationActivity.class, (Provider) interviewConfirmationActivitySubcomponentFactoryProvider).put(CropActivity.class, (Provider) cropActivitySubcomponentFactoryProvider).put(ReferActivity.class, (Provider) referActivitySubcomponentFactoryProvider).put(PreAcceptActivity.class, (Provider) preAcceptActivitySubcomponentFactoryProvider).put(ReviewsActivity.class, (Provider) reviewsActivitySubcomponentFactoryProvider).put(BrowseJobsActivity.class, (Provider) browseJobsActivitySubcomponentFactoryProvider).put(PostAcceptActivity.class, (Provider) postAcceptActivitySubcomponentFactoryProvider).put(HelpMenuFragment.class, (Provider) helpMenuFragmentSubcomponentFactoryProvider).put(HelpSubmenuFragment.class, (Provider) helpSubmenuFragmentSubcomponentFactoryProvider).put(HelpTopicFragment.class, (Provider) helpTopicFragmentSubcomponentFactoryProvider).put(ContactSupportHoursAdjustmentFragment.class, (Provider) contactSupportHoursAdjustmentFragmentSubcomponentFactoryProvider).put(ContactSupportFragment.class, (Provider) contactSupportFragmentSubcomponentFactoryProvider).put(ContactSupportPaycheckAmountFragment.class, (Provider) contactSupportPaycheckAmountFragmentSubcomponentFactoryProvider).put(ContactSupportProfileUpdateFragment.class, (Provider) contactSupportProfileUpdateFragmentSubcomponentFactoryProvider).put(ContactSupportRequestTimeOffFragment.class, (Provider) contactSupportRequestTimeOffFragmentSubcomponentFactoryProvider).put(ContactSupportTechnicalIssueFragment.class, (Provider) contactSupportTechnicalIssueFragmentSubcomponentFactoryProvider).put(ContactSupportMissingPaycheckFragment.class, (Provider) contactSupportMissingPaycheckFragmentSubcomponentFactoryProvider).put(SignupSetupFragment.class, (Provider) signupSetupFragmentSubcomponentFactoryProvider).put(SignupPhoneFragment.class, (Provider) signupPhoneFragmentSubcomponentFactoryProvider).put(SignupPhoneVerifyFragment.class, (Provider) signupPhoneVerifyFragmentSubcomponentFactoryProvider).put(SignupPhotoFragment.class, (Provider) signupPhotoFragmentSubcomponentFactoryProvider).put(SignupZipcodeFragment.class, (Provider) signupZipcodeFragmentSubcomponentFactoryProvider).put(SignupZipcodeNotSupportedFragment.class, (Provider) signupZipcodeNotSupportedFragmentSubcomponentFactoryProvider).put(SignupWorkHistoryFragment.class, (Provider) signupWorkHistoryFragmentSubcomponentFactoryProvider).put(SignupInfoTextFragment.class, (Provider) signupInfoTextFragmentSubcomponentFactoryProvider).put(SignupInfoFragment.class, (Provider) signupInfoFragmentSubcomponentFactoryProvider).put(SignupInfoInterviewFragment.class, (Provider) signupInfoInterviewFragmentSubcomponentFactoryProvider).put(SignupInputFragment.class, (Provider) signupInputFragmentSubcomponentFactoryProvider).put(SignupListFragment.class, (Provider) signupListFragmentSubcomponentFactoryProvider).put(PingMessageDialogFragment.class, (Provider) pingMessageDialogFragmentSubcomponentFactoryProvider).put(PingAlertDialogFragment.class, (Provider) pingAlertDialogFragmentSubcomponentFactoryProvider).put(VideoViewDialogFragment.class, (Provider) videoViewDialogFragmentSubcomponentFactoryProvider).put(LoginLandingFragment.class, (Provider) loginLandingFragmentSubcomponentFactoryProvider).put(LoginSubmitFragment.class, (Provider) loginSubmitFragmentSubcomponentFactoryProvider).put(ForgotPasswordFragment.class, (Provider) forgotPasswordFragmentSubcomponentFactoryProvider).put(PingMessageReplyDialogFragment.class, (Provider) pingMessageReplyDialogFragmentSubcomponentFactoryProvider).put(KnockoutRequirementsFragment.class, (Provider) knockoutRequirementsFragmentSubcomponentFactoryProvider).put(ApplicationRequirementFragment.class, (Provider) applicationRequirementFragmentSubcomponentFactoryProvider).put(SignupFinishedFragment.class, (Provider) signupFinishedFragmentSubcomponentFactoryProvider).put(RejectJobFragment.class, (Provider) rejectJobFragmentSubcomponentFactoryProvider).put(RequirementsParentFragment.class, (Provider) requirementsParentFragmentSubcomponentFactoryProvider).put(SneakPeekFragment.class, (Provider) sneakPeekFragmentSubcomponentFactoryProvider).put(SortParentFragment.class, (Provider) sortParentFragmentSubcomponentFactoryProvider).put(SortFragment.class, (Provider) sortFragmentSubcomponentFactoryProvider).put(InterviewPassedFragment.class, (Provider) interviewPassedFragmentSubcomponentFactoryProvider).put(InterviewFailedFragment.class, (Provider) interviewFailedFragmentSubcomponentFactoryProvider).put(InterviewResultsPendingFragment.class, (Provider) interviewResultsPendingFragmentSubcomponentFactoryProvider).put(SchedulePresenter.class, (Provider) schedulePresenterSubcomponentFactoryProvider).build();
  }

  /**
   * Each call returns a new injector built over a newly built map. Callers that keep the result
   * hold their own copy, and later calls do not share it.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    // The Activity injector gets the full mixed table, including fragment and presenter keys.
    // Those keys are harmless because lookup goes by the runtime class of the object being
    // injected, and no Activity instance has a fragment's class. The second argument is an empty
    // table of factories keyed by class name, so every lookup relies on the class-keyed table.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Like the Activity getter, each call returns a new injector over a newly built map. Nothing is
   * cached between calls.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    // Receives the same mixed table as the Activity injector, so the two cannot drift apart. Any
    // activity entry here is simply never matched by a Fragment instance. An androidx fragment
    // whose class is not in the table cannot be injected through this injector.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
  }
}
