package com.teldaria.bluecrew.di;

import androidx.lifecycle.ViewModel;
import com.teldaria.bluecrew.data.repository.ZendeskFieldsRepository_Factory;
import com.teldaria.bluecrew.domain.usecase.AcceptJobUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.AcceptRequirementsUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.CancelJobUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.ClockDataUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.ClockOfflineUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.ConfirmTimestampsUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.CreatePaycheckZendeskInteractionUseCase;
import com.teldaria.bluecrew.domain.usecase.CreatePaycheckZendeskInteractionUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.CreateZendeskInteractionUseCase;
import com.teldaria.bluecrew.domain.usecase.CreateZendeskInteractionUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.GetAdjustmentReasonsUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.GetAllJobsUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.GetAllZendeskInteractionsUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.GetBrowseJobsUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.GetErrorMessageUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.GetHelpMenuItemsUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.GetJobCacheUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.GetJobRejectionReasonsUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.GetJobUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.GetPaychecksUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.GetReferralsUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.GetReviewsForJobUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.GetScheduledJobsUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.GetShiftTimestampsUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.GetTimestampsUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.GetUpdatesForDeviceUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.ObserveBrowseJobsUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.ObserveReviewsForJobUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.ObserveShiftTimestampsUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.PingConversationReplyUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.PingRespondUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.PostApplicationAppealUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.RateJobReviewUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.RejectJobUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.SubmitShiftRatingUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.UserUpdateUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.login.LoginUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.signup.SignupAddPhoneUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.signup.SignupAddWorkHistoryUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.signup.SignupAddZipcodeUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.signup.SignupAnswerQuestionUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.signup.SignupDeleteWorkHistoryUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.signup.SignupEditWorkHistoryUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetWorkHistoryUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.signup.SignupNextQuestionUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.signup.SignupPreviousQuestionUseCase_Factory;
import com.teldaria.bluecrew.domain.usecase.signup.SignupVerifyPhoneUseCase_Factory;
import com.teldaria.bluecrew.ui.screens.browsejobs.BrowseJobsViewModel;
import com.teldaria.bluecrew.ui.screens.browsejobs.BrowseJobsViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.cropv2.CropActivityViewModel;
import com.teldaria.bluecrew.ui.screens.cropv2.CropActivityViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.endofshift.EndOfShiftViewModel;
import com.teldaria.bluecrew.ui.screens.endofshift.EndOfShiftViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.AdjustmentReasonsViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.AdjustmentReasonsViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupport.ContactSupportViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupport.ContactSupportViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporthoursadjustment.ContactSupportHoursAdjustmentViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporthoursadjustment.ContactSupportHoursAdjustmentViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportmissingpaycheck.ContactSupportMissingPaycheckViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportmissingpaycheck.ContactSupportMissingPaycheckViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportpaycheckamount.ContactSupportPaycheckAmountViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportpaycheckamount.ContactSupportPaycheckAmountViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportprofileupdate.ContactSupportProfileUpdateViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportprofileupdate.ContactSupportProfileUpdateViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportrequesttimeoff.ContactSupportRequestTimeOffViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportrequesttimeoff.ContactSupportRequestTimeOffViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporttechnicalissue.ContactSupportTechnicalIssueViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporttechnicalissue.ContactSupportTechnicalIssueViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.helpmenu.HelpMenuFragmentViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.helpmenu.HelpMenuFragmentViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.selectpaycheck.SelectPaycheckViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.selectpaycheck.SelectPaycheckViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.selectshifts.SelectShiftsViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.selectshifts.SelectShiftsViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.supportconversations.SupportConversationsViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.supportconversations.SupportConversationsViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.loginv2.forgotpassword.ForgotPasswordViewModel;
import com.teldaria.bluecrew.ui.screens.loginv2.forgotpassword.ForgotPasswordViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.loginv2.submitlogin.LoginSubmitViewModel;
import com.teldaria.bluecrew.ui.screens.loginv2.submitlogin.LoginSubmitViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.pingdialogs.alert.PingAlertViewModel;
import com.teldaria.bluecrew.ui.screens.pingdialogs.alert.PingAlertViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.pingdialogs.message.PingMessageReplyViewModel;
import com.teldaria.bluecrew.ui.screens.pingdialogs.message.PingMessageReplyViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.pingdialogs.message.PingMessageViewModel;
import com.teldaria.bluecrew.ui.screens.pingdialogs.message.PingMessageViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.postacceptv2.PostAcceptViewModel;
import com.teldaria.bluecrew.ui.screens.postacceptv2.PostAcceptViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.preacceptv2.PreAcceptViewModel;
import com.teldaria.bluecrew.ui.screens.preacceptv2.PreAcceptViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.preacceptv2.rejection.RejectJobViewModel;
import com.teldaria.bluecrew.ui.screens.preacceptv2.rejection.RejectJobViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.ApplicationRequirementViewModel;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.ApplicationRequirementViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.KnockoutRequirementsViewModel;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.KnockoutRequirementsViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.preacceptv2.reviews.ReviewsViewModel;
import com.teldaria.bluecrew.ui.screens.preacceptv2.reviews.ReviewsViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.refer.ReferViewModel;
import com.teldaria.bluecrew.ui.screens.refer.ReferViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.basics.SignupInfoInterviewViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.basics.SignupInfoInterviewViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.info.SignupInfoViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.info.SignupInfoViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.infotext.SignupInfoTextViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.infotext.SignupInfoTextViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.input.SignupInputViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.input.SignupInputViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.interviewresults.InterviewResultsPendingViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.interviewresults.InterviewResultsPendingViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.list.SignupListViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.list.SignupListViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.phone.SignupPhoneViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.phone.SignupPhoneViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.phoneverify.SignupPhoneVerifyViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.phoneverify.SignupPhoneVerifyViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.profilephoto.SignupPhotoViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.profilephoto.SignupPhotoViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.setup.SignupSetupViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.setup.SignupSetupViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.sneakpeek.SneakPeekViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.sneakpeek.SneakPeekViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.workhistory.SignupWorkHistoryViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.workhistory.SignupWorkHistoryViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeViewModel_Factory;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

/**
 * Application-wide dependency graph. Every field is a javax.inject.Provider that stays null until
 * initialize() has run, so no field may be read before then. Activities, fragments and the
 * schedule presenter each get their own subcomponent factory through these providers. View models
 * are reached through one map keyed by view-model class, which is built last.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ActivityModule_ContributeAdjustmentReasonsActivity$app_release.AdjustmentReasonsActivitySubcomponent.Factory> adjustmentReasonsActivitySubcomponentFactoryProvider;

  /**
   * Read once, when the view-model map is built; a null here at that point would be put into the
   * map as null.
   */
  private Provider<AdjustmentReasonsViewModel> adjustmentReasonsViewModelProvider;

  private Provider<FragmentModule_ContributeApplicationRequirementFragment$app_release.ApplicationRequirementFragmentSubcomponent.Factory> applicationRequirementFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeBrowseJobsActivity$app_release.BrowseJobsActivitySubcomponent.Factory> browseJobsActivitySubcomponentFactoryProvider;

  /**
   * Built from a get-once and an observe use case for browse jobs; registered under
   * BrowseJobsViewModel.class.
   */
  private Provider<BrowseJobsViewModel> browseJobsViewModelProvider;

  private Provider<FragmentModule_ContributeContactSupportFragment$app_release.ContactSupportFragmentSubcomponent.Factory> contactSupportFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeContactSupportHoursAdjustment$app_release.ContactSupportHoursAdjustmentFragmentSubcomponent.Factory> contactSupportHoursAdjustmentFragmentSubcomponentFactoryProvider;

  private Provider<ContactSupportHoursAdjustmentViewModel> contactSupportHoursAdjustmentViewModelProvider;

  private Provider<FragmentModule_ContributeContactSupportMissingPaycheckFragment$app_release.ContactSupportMissingPaycheckFragmentSubcomponent.Factory> contactSupportMissingPaycheckFragmentSubcomponentFactoryProvider;

  private Provider<ContactSupportMissingPaycheckViewModel> contactSupportMissingPaycheckViewModelProvider;

  private Provider<FragmentModule_ContributeContactSupportPaycheckAmountFragment$app_release.ContactSupportPaycheckAmountFragmentSubcomponent.Factory> contactSupportPaycheckAmountFragmentSubcomponentFactoryProvider;

  private Provider<ContactSupportPaycheckAmountViewModel> contactSupportPaycheckAmountViewModelProvider;

  private Provider<FragmentModule_ContributeContactSupportProfileUpdate$app_release.ContactSupportProfileUpdateFragmentSubcomponent.Factory> contactSupportProfileUpdateFragmentSubcomponentFactoryProvider;

  private Provider<ContactSupportProfileUpdateViewModel> contactSupportProfileUpdateViewModelProvider;

  private Provider<FragmentModule_ContributeContactSupportRequestTimeOffFragment$app_release.ContactSupportRequestTimeOffFragmentSubcomponent.Factory> contactSupportRequestTimeOffFragmentSubcomponentFactoryProvider;

  private Provider<ContactSupportRequestTimeOffViewModel> contactSupportRequestTimeOffViewModelProvider;

  private Provider<FragmentModule_ContributeContactSupportRequestTechnicalIssueFragment$app_release.ContactSupportTechnicalIssueFragmentSubcomponent.Factory> contactSupportTechnicalIssueFragmentSubcomponentFactoryProvider;

  private Provider<ContactSupportTechnicalIssueViewModel> contactSupportTechnicalIssueViewModelProvider;

  private Provider<ContactSupportViewModel> contactSupportViewModelProvider;

  /**
   * Read only by the missing-paycheck view-model provider, so it must be assigned before that one.
   */
  private Provider<CreatePaycheckZendeskInteractionUseCase> createPaycheckZendeskInteractionUseCaseProvider;

  /**
   * Shared by six contact support view models; see where it is assigned for the ordering rule.
   */
  private Provider<CreateZendeskInteractionUseCase> createZendeskInteractionUseCaseProvider;

  private Provider<ActivityModule_ContributeCropActivity$app_release.CropActivitySubcomponent.Factory> cropActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeEndOfShiftActivity$app_release.EndOfShiftActivitySubcomponent.Factory> endOfShiftActivitySubcomponentFactoryProvider;

  /**
   * Registered in the view-model map under EndOfShiftViewModel.class; the map keeps this provider,
   * not a built view model.
   */
  private Provider<EndOfShiftViewModel> endOfShiftViewModelProvider;

  private Provider<FragmentModule_ContributeForgotPasswordFragment$app_release.ForgotPasswordFragmentSubcomponent.Factory> forgotPasswordFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeHelpActivity$app_release.HelpActivitySubcomponent.Factory> helpActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeHelpMenuFragment$app_release.HelpMenuFragmentSubcomponent.Factory> helpMenuFragmentSubcomponentFactoryProvider;

  /**
   * Built from three use cases: help menu items, all Zendesk interactions and device updates. The
   * last two are also the inputs of SupportConversationsViewModel.
   */
  private Provider<HelpMenuFragmentViewModel> helpMenuFragmentViewModelProvider;

  private Provider<FragmentModule_ContributeHelpSubmenuFragment$app_release.HelpSubmenuFragmentSubcomponent.Factory> helpSubmenuFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeHelpTopicFragment$app_release.HelpTopicFragmentSubcomponent.Factory> helpTopicFragmentSubcomponentFactoryProvider;

  /**
   * Fills every provider field. Order matters only where a later line reads a field set by an
   * earlier one. The two Zendesk interaction use-case providers are read by the contact support
   * view-model factories. Every view-model field is read when the map is built at the end. A
   * reader moved above its writer would be passed null instead of a provider. The anonymous
   * subcomponent providers read no other field, so their relative order is free.
   */
  private void initialize() {
    // Nothing is built when this provider is assigned. Each get() constructs a new subcomponent
    // factory and caches nothing, so two get() calls return two distinct factory objects. Every
    // subcomponent provider in this method follows the same pattern.
    this.adjustmentReasonsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeAdjustmentReasonsActivity$app_release.AdjustmentReasonsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeAdjustmentReasonsActivity$app_release.AdjustmentReasonsActivitySubcomponent.Factory get() {
        return new AdjustmentReasonsActivitySubcomponentFactory();
      }
    };
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMainActivity$app_release.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMainActivity$app_release.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.helpActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeHelpActivity$app_release.HelpActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeHelpActivity$app_release.HelpActivitySubcomponent.Factory get() {
        return new HelpActivitySubcomponentFactory();
      }
    };
    this.selectShiftsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSelectShiftsActivity$app_release.SelectShiftsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSelectShiftsActivity$app_release.SelectShiftsActivitySubcomponent.Factory get() {
        return new SelectShiftsActivitySubcomponentFactory();
      }
    };
    this.endOfShiftActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeEndOfShiftActivity$app_release.EndOfShiftActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeEndOfShiftActivity$app_release.EndOfShiftActivitySubcomponent.Factory get() {
        return new EndOfShiftActivitySubcomponentFactory();
      }
    };
    this.selectPaycheckActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSelectPaycheckActivity$app_release.SelectPaycheckActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSelectPaycheckActivity$app_release.SelectPaycheckActivitySubcomponent.Factory get() {
        return new SelectPaycheckActivitySubcomponentFactory();
      }
    };
    this.supportConversationsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSupportConversationsActivity$app_release.SupportConversationsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSupportConversationsActivity$app_release.SupportConversationsActivitySubcomponent.Factory get() {
        return new SupportConversationsActivitySubcomponentFactory();
      }
    };
    this.webViewActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeWebViewActivity$app_release.WebViewActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeWebViewActivity$app_release.WebViewActivitySubcomponent.Factory get() {
        return new WebViewActivitySubcomponentFactory();
      }
    };
    this.videoInterviewActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeVideoInterviewActivity$app_release.VideoInterviewActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeVideoInterviewActivity$app_release.VideoInterviewActivitySubcomponent.Factory get() {
        return new VideoInterviewActivitySubcomponentFactory();
      }
    };
    this.loginActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeLoginActivity$app_release.LoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeLoginActivity$app_release.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    this.signupActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSignupActivity$app_release.SignupActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSignupActivity$app_release.SignupActivitySubcomponent.Factory get() {
        return new SignupActivitySubcomponentFactory();
      }
    };
    this.interviewConfirmationActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeInterviewConfirmationsActivity$app_release.InterviewConfirmationActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeInterviewConfirmationsActivity$app_release.InterviewConfirmationActivitySubcomponent.Factory get() {
        return new InterviewConfirmationActivitySubcomponentFactory();
      }
    };
    this.cropActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeCropActivity$app_release.CropActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeCropActivity$app_release.CropActivitySubcomponent.Factory get() {
        return new CropActivitySubcomponentFactory();
      }
    };
    this.referActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeReferActivity$app_release.ReferActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeReferActivity$app_release.ReferActivitySubcomponent.Factory get() {
        return new ReferActivitySubcomponentFactory();
      }
    };
    this.preAcceptActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributePreAcceptActivity$app_release.PreAcceptActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributePreAcceptActivity$app_release.PreAcceptActivitySubcomponent.Factory get() {
        return new PreAcceptActivitySubcomponentFactory();
      }
    };
    this.reviewsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeReviewsActivity$app_release.ReviewsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeReviewsActivity$app_release.ReviewsActivitySubcomponent.Factory get() {
        return new ReviewsActivitySubcomponentFactory();
      }
    };
    this.browseJobsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeBrowseJobsActivity$app_release.BrowseJobsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeBrowseJobsActivity$app_release.BrowseJobsActivitySubcomponent.Factory get() {
        return new BrowseJobsActivitySubcomponentFactory();
      }
    };
    this.postAcceptActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributePostAcceptActivity$app_release.PostAcceptActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributePostAcceptActivity$app_release.PostAcceptActivitySubcomponent.Factory get() {
        return new PostAcceptActivitySubcomponentFactory();
      }
    };
    // From here the providers serve fragments; their factory types come from FragmentModule
    // instead of ActivityModule. Each get() still returns a new factory with no caching.
    this.helpMenuFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeHelpMenuFragment$app_release.HelpMenuFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeHelpMenuFragment$app_release.HelpMenuFragmentSubcomponent.Factory get() {
        return new HelpMenuFragmentSubcomponentFactory();
      }
    };
    this.helpSubmenuFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeHelpSubmenuFragment$app_release.HelpSubmenuFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeHelpSubmenuFragment$app_release.HelpSubmenuFragmentSubcomponent.Factory get() {
        return new HelpSubmenuFragmentSubcomponentFactory();
      }
    };
    this.helpTopicFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeHelpTopicFragment$app_release.HelpTopicFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeHelpTopicFragment$app_release.HelpTopicFragmentSubcomponent.Factory get() {
        return new HelpTopicFragmentSubcomponentFactory();
      }
    };
    // Each contact support fragment has its own subcomponent factory, even though their view
    // models share one Zendesk use-case provider further down.
    this.contactSupportHoursAdjustmentFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeContactSupportHoursAdjustment$app_release.ContactSupportHoursAdjustmentFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeContactSupportHoursAdjustment$app_release.ContactSupportHoursAdjustmentFragmentSubcomponent.Factory get(
          ) {
        return new ContactSupportHoursAdjustmentFragmentSubcomponentFactory();
      }
    };
    this.contactSupportFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeContactSupportFragment$app_release.ContactSupportFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeContactSupportFragment$app_release.ContactSupportFragmentSubcomponent.Factory get(
          ) {
        return new ContactSupportFragmentSubcomponentFactory();
      }
    };
    this.contactSupportPaycheckAmountFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeContactSupportPaycheckAmountFragment$app_release.ContactSupportPaycheckAmountFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeContactSupportPaycheckAmountFragment$app_release.ContactSupportPaycheckAmountFragmentSubcomponent.Factory get(
          ) {
        return new ContactSupportPaycheckAmountFragmentSubcomponentFactory();
      }
    };
    this.contactSupportProfileUpdateFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeContactSupportProfileUpdate$app_release.ContactSupportProfileUpdateFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeContactSupportProfileUpdate$app_release.ContactSupportProfileUpdateFragmentSubcomponent.Factory get(
          ) {
        return new ContactSupportProfileUpdateFragmentSubcomponentFactory();
      }
    };
    this.contactSupportRequestTimeOffFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeContactSupportRequestTimeOffFragment$app_release.ContactSupportRequestTimeOffFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeContactSupportRequestTimeOffFragment$app_release.ContactSupportRequestTimeOffFragmentSubcomponent.Factory get(
          ) {
        return new ContactSupportRequestTimeOffFragmentSubcomponentFactory();
      }
    };
    this.contactSupportTechnicalIssueFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeContactSupportRequestTechnicalIssueFragment$app_release.ContactSupportTechnicalIssueFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeContactSupportRequestTechnicalIssueFragment$app_release.ContactSupportTechnicalIssueFragmentSubcomponent.Factory get(
          ) {
        return new ContactSupportTechnicalIssueFragmentSubcomponentFactory();
      }
    };
    this.contactSupportMissingPaycheckFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeContactSupportMissingPaycheckFragment$app_release.ContactSupportMissingPaycheckFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeContactSupportMissingPaycheckFragment$app_release.ContactSupportMissingPaycheckFragmentSubcomponent.Factory get(
          ) {
        return new ContactSupportMissingPaycheckFragmentSubcomponentFactory();
      }
    };
    // Signup flow fragments. Every signup step screen gets its own subcomponent factory, including
    // the unsupported-zipcode screen, which has no view model in the map.
    this.signupSetupFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSignupSetupFragment$app_release.SignupSetupFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSignupSetupFragment$app_release.SignupSetupFragmentSubcomponent.Factory get(
          ) {
        return new SignupSetupFragmentSubcomponentFactory();
      }
    };
    this.signupPhoneFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSignupPhoneFragment$app_release.SignupPhoneFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSignupPhoneFragment$app_release.SignupPhoneFragmentSubcomponent.Factory get(
          ) {
        return new SignupPhoneFragmentSubcomponentFactory();
      }
    };
    this.signupPhoneVerifyFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSignupPhoneVerifyFragment$app_release.SignupPhoneVerifyFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSignupPhoneVerifyFragment$app_release.SignupPhoneVerifyFragmentSubcomponent.Factory get(
          ) {
        return new SignupPhoneVerifyFragmentSubcomponentFactory();
      }
    };
    this.signupPhotoFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSignupPhotoFragment$app_release.SignupPhotoFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSignupPhotoFragment$app_release.SignupPhotoFragmentSubcomponent.Factory get(
          ) {
        return new SignupPhotoFragmentSubcomponentFactory();
      }
    };
    this.signupZipcodeFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSignupZipcodeFragment$app_release.SignupZipcodeFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSignupZipcodeFragment$app_release.SignupZipcodeFragmentSubcomponent.Factory get(
          ) {
        return new SignupZipcodeFragmentSubcomponentFactory();
      }
    };
    this.signupZipcodeNotSupportedFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSignupZipcodeNotSupportedFragment$app_release.SignupZipcodeNotSupportedFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSignupZipcodeNotSupportedFragment$app_release.SignupZipcodeNotSupportedFragmentSubcomponent.Factory get(
          ) {
        return new SignupZipcodeNotSupportedFragmentSubcomponentFactory();
      }
    };
    this.signupWorkHistoryFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSignupWorkHistoryFragment$app_release.SignupWorkHistoryFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSignupWorkHistoryFragment$app_release.SignupWorkHistoryFragmentSubcomponent.Factory get(
          ) {
        return new SignupWorkHistoryFragmentSubcomponentFactory();
      }
    };
    this.signupInfoTextFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSignupInfoTextFragment$app_release.SignupInfoTextFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSignupInfoTextFragment$app_release.SignupInfoTextFragmentSubcomponent.Factory get(
          ) {
        return new SignupInfoTextFragmentSubcomponentFactory();
      }
    };
    this.signupInfoFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSignupInfoFragment$app_release.SignupInfoFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSignupInfoFragment$app_release.SignupInfoFragmentSubcomponent.Factory get(
          ) {
        return new SignupInfoFragmentSubcomponentFactory();
      }
    };
    this.signupInfoInterviewFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSignupInfoInterviewFragment$app_release.SignupInfoInterviewFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSignupInfoInterviewFragment$app_release.SignupInfoInterviewFragmentSubcomponent.Factory get(
          ) {
        return new SignupInfoInterviewFragmentSubcomponentFactory();
      }
    };
    this.signupInputFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSignupInputFragment$app_release.SignupInputFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSignupInputFragment$app_release.SignupInputFragmentSubcomponent.Factory get(
          ) {
        return new SignupInputFragmentSubcomponentFactory();
      }
    };
    this.signupListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSignupListFragment$app_release.SignupListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSignupListFragment$app_release.SignupListFragmentSubcomponent.Factory get(
          ) {
        return new SignupListFragmentSubcomponentFactory();
      }
    };
    // The ping dialogs and the video view dialog go through the same fragment module as
    // full-screen fragments and follow the same per-get() pattern.
    this.pingMessageDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributePingMessageFragment$app_release.PingMessageDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributePingMessageFragment$app_release.PingMessageDialogFragmentSubcomponent.Factory get(
          ) {
        return new PingMessageDialogFragmentSubcomponentFactory();
      }
    };
    this.pingAlertDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributePingAlertFragment$app_release.PingAlertDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributePingAlertFragment$app_release.PingAlertDialogFragmentSubcomponent.Factory get(
          ) {
        return new PingAlertDialogFragmentSubcomponentFactory();
      }
    };
    this.videoViewDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeVideoViewDialogFragment$app_release.VideoViewDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeVideoViewDialogFragment$app_release.VideoViewDialogFragmentSubcomponent.Factory get(
          ) {
        return new VideoViewDialogFragmentSubcomponentFactory();
      }
    };
    this.loginLandingFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeLoginLandingFragment$app_release.LoginLandingFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeLoginLandingFragment$app_release.LoginLandingFragmentSubcomponent.Factory get(
          ) {
        return new LoginLandingFragmentSubcomponentFactory();
      }
    };
    this.loginSubmitFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeLoginSubmitFragment$app_release.LoginSubmitFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeLoginSubmitFragment$app_release.LoginSubmitFragmentSubcomponent.Factory get(
          ) {
        return new LoginSubmitFragmentSubcomponentFactory();
      }
    };
    this.forgotPasswordFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeForgotPasswordFragment$app_release.ForgotPasswordFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeForgotPasswordFragment$app_release.ForgotPasswordFragmentSubcomponent.Factory get(
          ) {
        return new ForgotPasswordFragmentSubcomponentFactory();
      }
    };
    this.pingMessageReplyDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributePingMessageReplyFragment$app_release.PingMessageReplyDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributePingMessageReplyFragment$app_release.PingMessageReplyDialogFragmentSubcomponent.Factory get(
          ) {
        return new PingMessageReplyDialogFragmentSubcomponentFactory();
      }
    };
    this.knockoutRequirementsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeKnockoutRequirementsFragment$app_release.KnockoutRequirementsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeKnockoutRequirementsFragment$app_release.KnockoutRequirementsFragmentSubcomponent.Factory get(
          ) {
        return new KnockoutRequirementsFragmentSubcomponentFactory();
      }
    };
    this.applicationRequirementFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeApplicationRequirementFragment$app_release.ApplicationRequirementFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeApplicationRequirementFragment$app_release.ApplicationRequirementFragmentSubcomponent.Factory get(
          ) {
        return new ApplicationRequirementFragmentSubcomponentFactory();
      }
    };
    this.signupFinishedFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSignupFinishedFragment$app_release.SignupFinishedFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSignupFinishedFragment$app_release.SignupFinishedFragmentSubcomponent.Factory get(
          ) {
        return new SignupFinishedFragmentSubcomponentFactory();
      }
    };
    this.rejectJobFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeRejectJobFragment$app_release.RejectJobFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeRejectJobFragment$app_release.RejectJobFragmentSubcomponent.Factory get(
          ) {
        return new RejectJobFragmentSubcomponentFactory();
      }
    };
    this.requirementsParentFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeRequirementsParentFragment$app_release.RequirementsParentFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeRequirementsParentFragment$app_release.RequirementsParentFragmentSubcomponent.Factory get(
          ) {
        return new RequirementsParentFragmentSubcomponentFactory();
      }
    };
    this.sneakPeekFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSneakPeekFragment$app_release.SneakPeekFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSneakPeekFragment$app_release.SneakPeekFragmentSubcomponent.Factory get(
          ) {
        return new SneakPeekFragmentSubcomponentFactory();
      }
    };
    this.sortParentFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSortParentFragment$app_release.SortParentFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSortParentFragment$app_release.SortParentFragmentSubcomponent.Factory get(
          ) {
        return new SortParentFragmentSubcomponentFactory();
      }
    };
    this.sortFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSortFragment$app_release.SortFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSortFragment$app_release.SortFragmentSubcomponent.Factory get(
          ) {
        return new SortFragmentSubcomponentFactory();
      }
    };
    this.interviewPassedFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeInterviewPassedFragment$app_release.InterviewPassedFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeInterviewPassedFragment$app_release.InterviewPassedFragmentSubcomponent.Factory get(
          ) {
        return new InterviewPassedFragmentSubcomponentFactory();
      }
    };
    this.interviewFailedFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeInterviewFailedFragment$app_release.InterviewFailedFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeInterviewFailedFragment$app_release.InterviewFailedFragmentSubcomponent.Factory get(
          ) {
        return new InterviewFailedFragmentSubcomponentFactory();
      }
    };
    this.interviewResultsPendingFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeInterviewResultsPendingFragment$app_release.InterviewResultsPendingFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeInterviewResultsPendingFragment$app_release.InterviewResultsPendingFragmentSubcomponent.Factory get(
          ) {
        return new InterviewResultsPendingFragmentSubcomponentFactory();
      }
    };
    // The only presenter entry. Its factory type comes from PresenterModule, not from the activity
    // or fragment modules.
    this.schedulePresenterSubcomponentFactoryProvider = new Provider<PresenterModule_ContributeSchedulePresenter$app_release.SchedulePresenterSubcomponent.Factory>() {
      @Override
      public PresenterModule_ContributeSchedulePresenter$app_release.SchedulePresenterSubcomponent.Factory get(
          ) {
        return new SchedulePresenterSubcomponentFactory();
      }
    };
    // View-model providers start here. Each is assembled from use-case providers passed in at this
    // point, and none is wrapped in a caching provider in this class. Use cases needed by several
    // view models, such as GetAllZendeskInteractionsUseCase, are not kept in a field. They are
    // requested through a fresh create() call at every use, so whether those calls share an
    // instance is left to each factory.
    this.helpMenuFragmentViewModelProvider = HelpMenuFragmentViewModel_Factory.create(GetHelpMenuItemsUseCase_Factory.create(), GetAllZendeskInteractionsUseCase_Factory.create(), GetUpdatesForDeviceUseCase_Factory.create());
    this.adjustmentReasonsViewModelProvider = AdjustmentReasonsViewModel_Factory.create(GetAdjustmentReasonsUseCase_Factory.create());
    this.selectShiftsViewModelProvider = SelectShiftsViewModel_Factory.create(GetAllJobsUseCase_Factory.create());
    // One provider object is handed to six contact support view-model factories: hours adjustment,
    // technical issue, profile update, time off, paycheck amount and plain contact support. It
    // must be assigned above all of them. Reassigning the field later would not reach those
    // factories, because each one received the value the field held when its create() ran.
    this.createZendeskInteractionUseCaseProvider = CreateZendeskInteractionUseCase_Factory.create(ZendeskFieldsRepository_Factory.create());
    this.contactSupportHoursAdjustmentViewModelProvider = ContactSupportHoursAdjustmentViewModel_Factory.create(createZendeskInteractionUseCaseProvider, GetAllZendeskInteractionsUseCase_Factory.create());
    this.contactSupportTechnicalIssueViewModelProvider = ContactSupportTechnicalIssueViewModel_Factory.create(createZendeskInteractionUseCaseProvider, GetAllZendeskInteractionsUseCase_Factory.create());
    this.contactSupportProfileUpdateViewModelProvider = ContactSupportProfileUpdateViewModel_Factory.create(createZendeskInteractionUseCaseProvider, GetAllZendeskInteractionsUseCase_Factory.create());
    // A separate Zendesk use case with its own ZendeskFieldsRepository_Factory.create() call; it
    // does not reuse the one passed a few steps up. It must stay above the missing-paycheck
    // view-model provider, its only reader.
    this.createPaycheckZendeskInteractionUseCaseProvider = CreatePaycheckZendeskInteractionUseCase_Factory.create(ZendeskFieldsRepository_Factory.create());
    // The only contact support view model given the paycheck variant of the Zendesk use case. Its
    // siblings all take createZendeskInteractionUseCaseProvider.
    this.contactSupportMissingPaycheckViewModelProvider = ContactSupportMissingPaycheckViewModel_Factory.create(createPaycheckZendeskInteractionUseCaseProvider, GetAllZendeskInteractionsUseCase_Factory.create());
    this.contactSupportRequestTimeOffViewModelProvider = ContactSupportRequestTimeOffViewModel_Factory.create(createZendeskInteractionUseCaseProvider, GetAllZendeskInteractionsUseCase_Factory.create());
    this.contactSupportPaycheckAmountViewModelProvider = ContactSupportPaycheckAmountViewModel_Factory.create(createZendeskInteractionUseCaseProvider, GetAllZendeskInteractionsUseCase_Factory.create());
    this.contactSupportViewModelProvider = ContactSupportViewModel_Factory.create(createZendeskInteractionUseCaseProvider, GetAllZendeskInteractionsUseCase_Factory.create());
    // Five use cases, passed in the order of the factory's create() parameters. Each parameter is
    // a different use-case type, so a swapped argument fails to compile rather than wiring the
    // wrong dependency.
    this.endOfShiftViewModelProvider = EndOfShiftViewModel_Factory.create(GetJobCacheUseCase_Factory.create(), SubmitShiftRatingUseCase_Factory.create(), GetShiftTimestampsUseCase_Factory.create(), ClockDataUseCase_Factory.create(), ConfirmTimestampsUseCase_Factory.create());
    this.pingMessageViewModelProvider = PingMessageViewModel_Factory.create(PingRespondUseCase_Factory.create());
    this.pingAlertViewModelProvider = PingAlertViewModel_Factory.create(PingRespondUseCase_Factory.create());
    // Takes the conversation-reply use case and the respond use case. PingMessageViewModel and
    // PingAlertViewModel take only the respond use case.
    this.pingMessageReplyViewModelProvider = PingMessageReplyViewModel_Factory.create(PingConversationReplyUseCase_Factory.create(), PingRespondUseCase_Factory.create());
    this.selectPaycheckViewModelProvider = SelectPaycheckViewModel_Factory.create(GetPaychecksUseCase_Factory.create());
    this.supportConversationsViewModelProvider = SupportConversationsViewModel_Factory.create(GetAllZendeskInteractionsUseCase_Factory.create(), GetUpdatesForDeviceUseCase_Factory.create());
    this.referViewModelProvider = ReferViewModel_Factory.create(GetReferralsUseCase_Factory.create());
    // Six use cases. GetJobCacheUseCase, GetReviewsForJobUseCase and RateJobReviewUseCase are also
    // used by other view models, and each use goes through its own create() call.
    this.preAcceptViewModelProvider = PreAcceptViewModel_Factory.create(GetJobCacheUseCase_Factory.create(), GetJobUseCase_Factory.create(), GetReviewsForJobUseCase_Factory.create(), RateJobReviewUseCase_Factory.create(), AcceptJobUseCase_Factory.create(), PostApplicationAppealUseCase_Factory.create());
    this.knockoutRequirementsViewModelProvider = KnockoutRequirementsViewModel_Factory.create(GetJobCacheUseCase_Factory.create(), AcceptRequirementsUseCase_Factory.create());
    this.rejectJobViewModelProvider = RejectJobViewModel_Factory.create(RejectJobUseCase_Factory.create(), GetJobRejectionReasonsUseCase_Factory.create());
    this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(GetReviewsForJobUseCase_Factory.create(), ObserveReviewsForJobUseCase_Factory.create(), RateJobReviewUseCase_Factory.create());
    // Nine dependencies, the most of any view model here. It takes both the Get and Observe use
    // cases for reviews, and both a timestamps getter and a shift-timestamps observer. Dropping
    // one of a pair changes what the screen can load once versus follow over time.
    this.postAcceptViewModelProvider = PostAcceptViewModel_Factory.create(GetJobCacheUseCase_Factory.create(), CancelJobUseCase_Factory.create(), GetTimestampsUseCase_Factory.create(), ObserveShiftTimestampsUseCase_Factory.create(), ClockDataUseCase_Factory.create(), GetScheduledJobsUseCase_Factory.create(), GetReviewsForJobUseCase_Factory.create(), ObserveReviewsForJobUseCase_Factory.create(), ClockOfflineUseCase_Factory.create());
    this.loginSubmitViewModelProvider = LoginSubmitViewModel_Factory.create(LoginUseCase_Factory.create(), GetErrorMessageUseCase_Factory.create());
    // SignupSetupViewModel and SignupActivityViewModel take SignupNextQuestionUseCase, while the
    // single-step signup view models take SignupGetNextQuestionUseCase. These are different
    // classes, so the two should not be swapped for one another.
    this.signupSetupViewModelProvider = SignupSetupViewModel_Factory.create(SignupNextQuestionUseCase_Factory.create(), GetErrorMessageUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    this.signupPhoneViewModelProvider = SignupPhoneViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SignupAddPhoneUseCase_Factory.create(), GetErrorMessageUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    this.signupPhoneVerifyViewModelProvider = SignupPhoneVerifyViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SignupAddPhoneUseCase_Factory.create(), SignupVerifyPhoneUseCase_Factory.create(), GetErrorMessageUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    this.signupPhotoViewModelProvider = SignupPhotoViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    this.signupZipcodeViewModelProvider = SignupZipcodeViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SignupAddZipcodeUseCase_Factory.create(), GetErrorMessageUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    // The only view model here that also takes SignupPreviousQuestionUseCase, so only it is wired
    // to step backwards through the questions.
    this.signupActivityViewModelProvider = SignupActivityViewModel_Factory.create(SignupNextQuestionUseCase_Factory.create(), SignupPreviousQuestionUseCase_Factory.create(), GetErrorMessageUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    this.browseJobsViewModelProvider = BrowseJobsViewModel_Factory.create(GetBrowseJobsUseCase_Factory.create(), ObserveBrowseJobsUseCase_Factory.create());
    // Seven dependencies covering add, edit, delete and get for work history, plus the
    // next-question, error-message and save use cases shared with the other signup steps.
    this.signupWorkHistoryViewModelProvider = SignupWorkHistoryViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SignupAddWorkHistoryUseCase_Factory.create(), SignupEditWorkHistoryUseCase_Factory.create(), SignupDeleteWorkHistoryUseCase_Factory.create(), SignupGetWorkHistoryUseCase_Factory.create(), GetErrorMessageUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    this.signupInfoTextViewModelProvider = SignupInfoTextViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    this.signupInfoViewModelProvider = SignupInfoViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    this.signupInfoInterviewViewModelProvider = SignupInfoInterviewViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    this.signupInputViewModelProvider = SignupInputViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SignupAnswerQuestionUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    // The only signup step view model here without SignupGetNextQuestionUseCase. It takes the
    // answer and save use cases only.
    this.signupListViewModelProvider = SignupListViewModel_Factory.create(SignupAnswerQuestionUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    this.sneakPeekViewModelProvider = SneakPeekViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    // The only signup-area view model here without SaveSignupInfoUseCase. It takes
    // UserUpdateUseCase instead.
    this.interviewResultsPendingViewModelProvider = InterviewResultsPendingViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), UserUpdateUseCase_Factory.create());
    // The 41 passed to builder() matches the 41 put() calls below, so keep it in step when an
    // entry is added or removed. The raw (Provider) casts are needed because Java generics are
    // invariant: a Provider of a specific view model is not a Provider<ViewModel>, even though the
    // value it yields is one. The built map holds providers rather than view models, so a lookup
    // returns something that asks its factory on every get(). Keys are compared as whole Class
    // objects, so a lookup must use exactly the class registered here; a subclass or superclass
    // finds nothing. ApplicationRequirementViewModel, ForgotPasswordViewModel and
    // CropActivityViewModel have no field. Their factories take no use cases and are created
    // inline. Each key class appears once, and the map has no fallback for a class that is not
    // listed. This statement reads every view-model field above, so it must stay the last step of
    // initialize().
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(41)
        .put(HelpMenuFragmentViewModel.class, (Provider) helpMenuFragmentViewModelProvider)
        .put(AdjustmentReasonsViewModel.class, (Provider) adjustmentReasonsViewModelProvider)
        .put(SelectShiftsViewModel.class, (Provider) selectShiftsViewModelProvider)
        .put(ContactSupportHoursAdjustmentViewModel.class, (Provider) contactSupportHoursAdjustmentViewModelProvider)
        .put(ContactSupportTechnicalIssueViewModel.class, (Provider) contactSupportTechnicalIssueViewModelProvider)
        .put(ContactSupportProfileUpdateViewModel.class, (Provider) contactSupportProfileUpdateViewModelProvider)
        .put(ContactSupportMissingPaycheckViewModel.class, (Provider) contactSupportMissingPaycheckViewModelProvider)
        .put(ContactSupportRequestTimeOffViewModel.class, (Provider) contactSupportRequestTimeOffViewModelProvider)
        .put(ContactSupportPaycheckAmountViewModel.class, (Provider) contactSupportPaycheckAmountViewModelProvider)
        .put(ContactSupportViewModel.class, (Provider) contactSupportViewModelProvider)
        .put(EndOfShiftViewModel.class, (Provider) endOfShiftViewModelProvider)
        .put(PingMessageViewModel.class, (Provider) pingMessageViewModelProvider)
        .put(PingAlertViewModel.class, (Provider) pingAlertViewModelProvider)
        .put(PingMessageReplyViewModel.class, (Provider) pingMessageReplyViewModelProvider)
        .put(SelectPaycheckViewModel.class, (Provider) selectPaycheckViewModelProvider)
        .put(SupportConversationsViewModel.class, (Provider) supportConversationsViewModelProvider)
        .put(ReferViewModel.class, (Provider) referViewModelProvider)
        .put(PreAcceptViewModel.class, (Provider) preAcceptViewModelProvider)
        .put(KnockoutRequirementsViewModel.class, (Provider) knockoutRequirementsViewModelProvider)
        .put(ApplicationRequirementViewModel.class, (Provider) ApplicationRequirementViewModel_Factory.create())
        .put(RejectJobViewModel.class, (Provider) rejectJobViewModelProvider)
        .put(ReviewsViewModel.class, (Provider) reviewsViewModelProvider)
        .put(PostAcceptViewModel.class, (Provider) postAcceptViewModelProvider)
        .put(LoginSubmitViewModel.class, (Provider) loginSubmitViewModelProvider)
        .put(ForgotPasswordViewModel.class, (Provider) ForgotPasswordViewModel_Factory.create())
        .put(SignupSetupViewModel.class, (Provider) signupSetupViewModelProvider)
        .put(SignupPhoneViewModel.class, (Provider) signupPhoneViewModelProvider)
        .put(SignupPhoneVerifyViewModel.class, (Provider) signupPhoneVerifyViewModelProvider)
        .put(SignupPhotoViewModel.class, (Provider) signupPhotoViewModelProvider)
        .put(SignupZipcodeViewModel.class, (Provider) signupZipcodeViewModelProvider)
        .put(SignupActivityViewModel.class, (Provider) signupActivityViewModelProvider)
        .put(BrowseJobsViewModel.class, (Provider) browseJobsViewModelProvider)
        .put(CropActivityViewModel.class, (Provider) CropActivityViewModel_Factory.create())
        .put(SignupWorkHistoryViewModel.class, (Provider) signupWorkHistoryViewModelProvider)
        .put(SignupInfoTextViewModel.class, (Provider) signupInfoTextViewModelProvider)
        .put(SignupInfoViewModel.class, (Provider) signupInfoViewModelProvider)
        .put(SignupInfoInterviewViewModel.class, (Provider) signupInfoInterviewViewModelProvider)
        .put(SignupInputViewModel.class, (Provider) signupInputViewModelProvider)
        .put(SignupListViewModel.class, (Provider) signupListViewModelProvider)
        .put(SneakPeekViewModel.class, (Provider) sneakPeekViewModelProvider)
        .put(InterviewResultsPendingViewModel.class, (Provider) interviewResultsPendingViewModelProvider)
        .build();
  }
}
