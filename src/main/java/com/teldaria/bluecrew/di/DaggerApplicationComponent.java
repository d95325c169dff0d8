/*
 * Builds the app's dependency graph with Dagger. The constructor fills one provider field for each
 * subcomponent factory (activities, fragments and one presenter) and one for most view models,
 * then wraps a single ViewModelFactory in DoubleCheck so it is made once and reused. inject(App)
 * gives the App two DispatchingAndroidInjector objects, one for activities and one for fragments,
 * each built from an identical 59-entry map from class to subcomponent factory provider. When such
 * an injector is asked to inject an instance, it looks up the instance's class, and the matching
 * factory null-checks the instance and returns a subcomponent. That subcomponent's inject either
 * leaves the instance alone or sets the shared ViewModelFactory on it, and that ViewModelFactory
 * builds view models from a 41-entry class-to-provider map.
 */
package com.teldaria.bluecrew.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;
import com.teldaria.bluecrew.App;
import com.teldaria.bluecrew.App_MembersInjector;
import com.teldaria.bluecrew.common.ViewModelFactory;
import com.teldaria.bluecrew.common.ViewModelFactory_Factory;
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
import com.teldaria.bluecrew.ui.MainActivity;
import com.teldaria.bluecrew.ui.screens.browsejobs.BrowseJobsActivity;
import com.teldaria.bluecrew.ui.screens.browsejobs.BrowseJobsActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.browsejobs.BrowseJobsViewModel;
import com.teldaria.bluecrew.ui.screens.browsejobs.BrowseJobsViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.browsejobs.sort.SortFragment;
import com.teldaria.bluecrew.ui.screens.browsejobs.sort.SortParentFragment;
import com.teldaria.bluecrew.ui.screens.cropv2.CropActivity;
import com.teldaria.bluecrew.ui.screens.cropv2.CropActivityViewModel;
import com.teldaria.bluecrew.ui.screens.cropv2.CropActivityViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.cropv2.CropActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.endofshift.EndOfShiftActivity;
import com.teldaria.bluecrew.ui.screens.endofshift.EndOfShiftActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.endofshift.EndOfShiftViewModel;
import com.teldaria.bluecrew.ui.screens.endofshift.EndOfShiftViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.activity.HelpActivity;
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.AdjustmentReasonsActivity;
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.AdjustmentReasonsActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.AdjustmentReasonsViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.AdjustmentReasonsViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupport.ContactSupportFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupport.ContactSupportFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupport.ContactSupportViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupport.ContactSupportViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporthoursadjustment.ContactSupportHoursAdjustmentFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporthoursadjustment.ContactSupportHoursAdjustmentFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporthoursadjustment.ContactSupportHoursAdjustmentViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporthoursadjustment.ContactSupportHoursAdjustmentViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportmissingpaycheck.ContactSupportMissingPaycheckFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportmissingpaycheck.ContactSupportMissingPaycheckFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportmissingpaycheck.ContactSupportMissingPaycheckViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportmissingpaycheck.ContactSupportMissingPaycheckViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportpaycheckamount.ContactSupportPaycheckAmountFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportpaycheckamount.ContactSupportPaycheckAmountFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportpaycheckamount.ContactSupportPaycheckAmountViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportpaycheckamount.ContactSupportPaycheckAmountViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportprofileupdate.ContactSupportProfileUpdateFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportprofileupdate.ContactSupportProfileUpdateFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportprofileupdate.ContactSupportProfileUpdateViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportprofileupdate.ContactSupportProfileUpdateViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportrequesttimeoff.ContactSupportRequestTimeOffFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportrequesttimeoff.ContactSupportRequestTimeOffFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportrequesttimeoff.ContactSupportRequestTimeOffViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportrequesttimeoff.ContactSupportRequestTimeOffViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporttechnicalissue.ContactSupportTechnicalIssueFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporttechnicalissue.ContactSupportTechnicalIssueFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporttechnicalissue.ContactSupportTechnicalIssueViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporttechnicalissue.ContactSupportTechnicalIssueViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.helpmenu.HelpMenuFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.helpmenu.HelpMenuFragmentViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.helpmenu.HelpMenuFragmentViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.helpmenu.HelpMenuFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.helpsubmenu.HelpSubmenuFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.helptopic.HelpTopicFragment;
import com.teldaria.bluecrew.ui.screens.helpv2.selectpaycheck.SelectPaycheckActivity;
import com.teldaria.bluecrew.ui.screens.helpv2.selectpaycheck.SelectPaycheckActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.selectpaycheck.SelectPaycheckViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.selectpaycheck.SelectPaycheckViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.selectshifts.SelectShiftsActivity;
import com.teldaria.bluecrew.ui.screens.helpv2.selectshifts.SelectShiftsActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.selectshifts.SelectShiftsViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.selectshifts.SelectShiftsViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.helpv2.supportconversations.SupportConversationsActivity;
import com.teldaria.bluecrew.ui.screens.helpv2.supportconversations.SupportConversationsActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.supportconversations.SupportConversationsViewModel;
import com.teldaria.bluecrew.ui.screens.helpv2.supportconversations.SupportConversationsViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.InterviewConfirmationActivity;
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.failedinterview.InterviewFailedFragment;
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.passedinterview.InterviewPassedFragment;
import com.teldaria.bluecrew.ui.screens.loginv2.activity.LoginActivity;
import com.teldaria.bluecrew.ui.screens.loginv2.forgotpassword.ForgotPasswordFragment;
import com.teldaria.bluecrew.ui.screens.loginv2.forgotpassword.ForgotPasswordFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.loginv2.forgotpassword.ForgotPasswordViewModel;
import com.teldaria.bluecrew.ui.screens.loginv2.forgotpassword.ForgotPasswordViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.loginv2.landing.LoginLandingFragment;
import com.teldaria.bluecrew.ui.screens.loginv2.submitlogin.LoginSubmitFragment;
import com.teldaria.bluecrew.ui.screens.loginv2.submitlogin.LoginSubmitFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.loginv2.submitlogin.LoginSubmitViewModel;
import com.teldaria.bluecrew.ui.screens.loginv2.submitlogin.LoginSubmitViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.pingdialogs.alert.PingAlertDialogFragment;
import com.teldaria.bluecrew.ui.screens.pingdialogs.alert.PingAlertDialogFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.pingdialogs.alert.PingAlertViewModel;
import com.teldaria.bluecrew.ui.screens.pingdialogs.alert.PingAlertViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.pingdialogs.message.PingMessageDialogFragment;
import com.teldaria.bluecrew.ui.screens.pingdialogs.message.PingMessageDialogFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.pingdialogs.message.PingMessageReplyViewModel;
import com.teldaria.bluecrew.ui.screens.pingdialogs.message.PingMessageReplyViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.pingdialogs.message.PingMessageViewModel;
import com.teldaria.bluecrew.ui.screens.pingdialogs.message.PingMessageViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.pingdialogs.messagereply.PingMessageReplyDialogFragment;
import com.teldaria.bluecrew.ui.screens.pingdialogs.messagereply.PingMessageReplyDialogFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.postacceptv2.PostAcceptActivity;
import com.teldaria.bluecrew.ui.screens.postacceptv2.PostAcceptActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.postacceptv2.PostAcceptViewModel;
import com.teldaria.bluecrew.ui.screens.postacceptv2.PostAcceptViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.preacceptv2.PreAcceptActivity;
import com.teldaria.bluecrew.ui.screens.preacceptv2.PreAcceptActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.preacceptv2.PreAcceptViewModel;
import com.teldaria.bluecrew.ui.screens.preacceptv2.PreAcceptViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.preacceptv2.rejection.RejectJobFragment;
import com.teldaria.bluecrew.ui.screens.preacceptv2.rejection.RejectJobFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.preacceptv2.rejection.RejectJobViewModel;
import com.teldaria.bluecrew.ui.screens.preacceptv2.rejection.RejectJobViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.ApplicationRequirementFragment;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.ApplicationRequirementFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.ApplicationRequirementViewModel;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.ApplicationRequirementViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.KnockoutRequirementsFragment;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.KnockoutRequirementsFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.KnockoutRequirementsViewModel;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.KnockoutRequirementsViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.RequirementsParentFragment;
import com.teldaria.bluecrew.ui.screens.preacceptv2.reviews.ReviewsActivity;
import com.teldaria.bluecrew.ui.screens.preacceptv2.reviews.ReviewsActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.preacceptv2.reviews.ReviewsViewModel;
import com.teldaria.bluecrew.ui.screens.preacceptv2.reviews.ReviewsViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.refer.ReferActivity;
import com.teldaria.bluecrew.ui.screens.refer.ReferActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.refer.ReferViewModel;
import com.teldaria.bluecrew.ui.screens.refer.ReferViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.schedule.SchedulePresenter;
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivity;
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.basics.SignupInfoInterviewFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.basics.SignupInfoInterviewFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.basics.SignupInfoInterviewViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.basics.SignupInfoInterviewViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.dialogs.VideoViewDialogFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.finished.SignupFinishedFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.info.SignupInfoFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.info.SignupInfoFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.info.SignupInfoViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.info.SignupInfoViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.infotext.SignupInfoTextFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.infotext.SignupInfoTextFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.infotext.SignupInfoTextViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.infotext.SignupInfoTextViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.input.SignupInputFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.input.SignupInputFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.input.SignupInputViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.input.SignupInputViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.interviewresults.InterviewResultsPendingFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.interviewresults.InterviewResultsPendingFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.interviewresults.InterviewResultsPendingViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.interviewresults.InterviewResultsPendingViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.list.SignupListFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.list.SignupListFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.list.SignupListViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.list.SignupListViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.phone.SignupPhoneFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.phone.SignupPhoneFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.phone.SignupPhoneViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.phone.SignupPhoneViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.phoneverify.SignupPhoneVerifyFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.phoneverify.SignupPhoneVerifyFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.phoneverify.SignupPhoneVerifyViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.phoneverify.SignupPhoneVerifyViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.profilephoto.SignupPhotoFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.profilephoto.SignupPhotoFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.profilephoto.SignupPhotoViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.profilephoto.SignupPhotoViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.setup.SignupSetupFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.setup.SignupSetupFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.setup.SignupSetupViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.setup.SignupSetupViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.sneakpeek.SneakPeekFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.sneakpeek.SneakPeekFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.sneakpeek.SneakPeekViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.sneakpeek.SneakPeekViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.workhistory.SignupWorkHistoryFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.workhistory.SignupWorkHistoryFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.workhistory.SignupWorkHistoryViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.workhistory.SignupWorkHistoryViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeFragment_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeNotSupportedFragment;
import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeViewModel;
import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeViewModel_Factory;
import com.teldaria.bluecrew.ui.screens.videointerview.VideoInterviewActivity;
import com.teldaria.bluecrew.ui.screens.webview.WebViewActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The constructor is private, so builder() and create() are the only ways to get an instance.
 * Every provider field is assigned once, during construction, by initialize() or initialize2(),
 * and nothing reassigns it afterwards. The inner subcomponent classes are non-static, which is how
 * they reach viewModelFactoryProvider without having it passed in.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each field named ...SubcomponentFactoryProvider holds an anonymous Provider, set in
   * initialize(), whose get() returns a brand new factory object. Nothing caches that object, so
   * two lookups for the same class yield two distinct but equivalent factories. That is harmless
   * because the factories hold no state.
   */
  private Provider<ActivityModule_ContributeAdjustmentReasonsActivity$app_release.AdjustmentReasonsActivitySubcomponent.Factory> adjustmentReasonsActivitySubcomponentFactoryProvider;

  /**
   * Builds AdjustmentReasonsViewModel from the adjustment-reasons use case. It reaches
   * ViewModelFactory only as a value in mapOfClassOfAndProviderOfViewModelProvider, keyed by
   * AdjustmentReasonsViewModel.class.
   */
  private Provider<AdjustmentReasonsViewModel> adjustmentReasonsViewModelProvider;

  /**
   * Its subcomponent sets the shared view model factory on ApplicationRequirementFragment. The
   * matching ApplicationRequirementViewModel has no field of its own, because its provider is
   * created inline where the view model map is built.
   */
  private Provider<FragmentModule_ContributeApplicationRequirementFragment$app_release.ApplicationRequirementFragmentSubcomponent.Factory> applicationRequirementFragmentSubcomponentFactoryProvider;

  /**
   * Keyed by BrowseJobsActivity.class in the injector map. Its subcomponent is one of the two
   * activity subcomponents that pass the view model factory without the ViewModelProvider.Factory
   * cast used by the other activities.
   */
  private Provider<ActivityModule_ContributeBrowseJobsActivity$app_release.BrowseJobsActivitySubcomponent.Factory> browseJobsActivitySubcomponentFactoryProvider;

  /**
   * Combines the get and observe browse-jobs use cases, each from a provider created just for this
   * view model.
   */
  private Provider<BrowseJobsViewModel> browseJobsViewModelProvider;

  /**
   * Every contact-support fragment factory provider follows the same pattern. The factory
   * null-checks the fragment, and the subcomponent's inject sets the shared view model factory on
   * it.
   */
  private Provider<FragmentModule_ContributeContactSupportFragment$app_release.ContactSupportFragmentSubcomponent.Factory> contactSupportFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeContactSupportHoursAdjustment$app_release.ContactSupportHoursAdjustmentFragmentSubcomponent.Factory> contactSupportHoursAdjustmentFragmentSubcomponentFactoryProvider;

  /**
   * This view model provider and the five other contact-support ones other than missing paycheck
   * all take the same createZendeskInteractionUseCaseProvider object.
   */
  private Provider<ContactSupportHoursAdjustmentViewModel> contactSupportHoursAdjustmentViewModelProvider;

  private Provider<FragmentModule_ContributeContactSupportMissingPaycheckFragment$app_release.ContactSupportMissingPaycheckFragmentSubcomponent.Factory> contactSupportMissingPaycheckFragmentSubcomponentFactoryProvider;

  /**
   * The only contact-support view model built from createPaycheckZendeskInteractionUseCaseProvider
   * instead of the general interaction use case provider.
   */
  private Provider<ContactSupportMissingPaycheckViewModel> contactSupportMissingPaycheckViewModelProvider;

  private Provider<FragmentModule_ContributeContactSupportPaycheckAmountFragment$app_release.ContactSupportPaycheckAmountFragmentSubcomponent.Factory> contactSupportPaycheckAmountFragmentSubcomponentFactoryProvider;

  private Provider<ContactSupportPaycheckAmountViewModel> contactSupportPaycheckAmountViewModelProvider;

  private Provider<FragmentModule_ContributeContactSupportProfileUpdate$app_release.ContactSupportProfileUpdateFragmentSubcomponent.Factory> contactSupportProfileUpdateFragmentSubcomponentFactoryProvider;

  private Provider<ContactSupportProfileUpdateViewModel> contactSupportProfileUpdateViewModelProvider;

  private Provider<FragmentModule_ContributeContactSupportRequestTimeOffFragment$app_release.ContactSupportRequestTimeOffFragmentSubcomponent.Factory> contactSupportRequestTimeOffFragmentSubcomponentFactoryProvider;

  private Provider<ContactSupportRequestTimeOffViewModel> contactSupportRequestTimeOffViewModelProvider;

  /**
   * The field name says TechnicalIssue while the module name says RequestTechnicalIssue. Both
   * refer to the same fragment, ContactSupportTechnicalIssueFragment, which is its key in the
   * injector map.
   */
  private Provider<FragmentModule_ContributeContactSupportRequestTechnicalIssueFragment$app_release.ContactSupportTechnicalIssueFragmentSubcomponent.Factory> contactSupportTechnicalIssueFragmentSubcomponentFactoryProvider;

  private Provider<ContactSupportTechnicalIssueViewModel> contactSupportTechnicalIssueViewModelProvider;

  private Provider<ContactSupportViewModel> contactSupportViewModelProvider;

  /**
   * Kept in a field rather than created inline because initialize() must hand this exact object to
   * the missing-paycheck view model factory after creating it. It is built from its own inline
   * fields repository provider.
   */
  private Provider<CreatePaycheckZendeskInteractionUseCase> createPaycheckZendeskInteractionUseCaseProvider;

  /**
   * Kept in a field because six view model providers receive this same provider object. Sharing
   * the provider does not by itself share the use case, since the provider is not wrapped in
   * DoubleCheck.
   */
  private Provider<CreateZendeskInteractionUseCase> createZendeskInteractionUseCaseProvider;

  /**
   * CropActivity's subcomponent sets the view model factory. CropActivityViewModel itself is
   * registered with an inline, dependency-free provider, so it has no field here.
   */
  private Provider<ActivityModule_ContributeCropActivity$app_release.CropActivitySubcomponent.Factory> cropActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeEndOfShiftActivity$app_release.EndOfShiftActivitySubcomponent.Factory> endOfShiftActivitySubcomponentFactoryProvider;

  /**
   * Built from five use case providers: job cache, shift rating submission, shift timestamps,
   * clock data and timestamp confirmation.
   */
  private Provider<EndOfShiftViewModel> endOfShiftViewModelProvider;

  private Provider<FragmentModule_ContributeForgotPasswordFragment$app_release.ForgotPasswordFragmentSubcomponent.Factory> forgotPasswordFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeHelpActivity$app_release.HelpActivitySubcomponent.Factory> helpActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeHelpMenuFragment$app_release.HelpMenuFragmentSubcomponent.Factory> helpMenuFragmentSubcomponentFactoryProvider;

  /**
   * Built from three providers: help menu items, all support interactions and device updates. It
   * is the first entry put into the view model map.
   */
  private Provider<HelpMenuFragmentViewModel> helpMenuFragmentViewModelProvider;

  private Provider<FragmentModule_ContributeHelpSubmenuFragment$app_release.HelpSubmenuFragmentSubcomponent.Factory> helpSubmenuFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeHelpTopicFragment$app_release.HelpTopicFragmentSubcomponent.Factory> helpTopicFragmentSubcomponentFactoryProvider;

  /**
   * The field name says InterviewConfirmation while the module name says InterviewConfirmations.
   * Its subcomponent's inject does nothing, but the factory still has to be registered under
   * InterviewConfirmationActivity.class.
   */
  private Provider<ActivityModule_ContributeInterviewConfirmationsActivity$app_release.InterviewConfirmationActivitySubcomponent.Factory> interviewConfirmationActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeInterviewFailedFragment$app_release.InterviewFailedFragmentSubcomponent.Factory> interviewFailedFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeInterviewPassedFragment$app_release.InterviewPassedFragmentSubcomponent.Factory> interviewPassedFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeInterviewResultsPendingFragment$app_release.InterviewResultsPendingFragmentSubcomponent.Factory> interviewResultsPendingFragmentSubcomponentFactoryProvider;

  /**
   * Takes SignupGetNextQuestionUseCase and UserUpdateUseCase. It is the last value put into the
   * view model map.
   */
  private Provider<InterviewResultsPendingViewModel> interviewResultsPendingViewModelProvider;

  private Provider<FragmentModule_ContributeKnockoutRequirementsFragment$app_release.KnockoutRequirementsFragmentSubcomponent.Factory> knockoutRequirementsFragmentSubcomponentFactoryProvider;

  private Provider<KnockoutRequirementsViewModel> knockoutRequirementsViewModelProvider;

  private Provider<ActivityModule_ContributeLoginActivity$app_release.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeLoginLandingFragment$app_release.LoginLandingFragmentSubcomponent.Factory> loginLandingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeLoginSubmitFragment$app_release.LoginSubmitFragmentSubcomponent.Factory> loginSubmitFragmentSubcomponentFactoryProvider;

  private Provider<LoginSubmitViewModel> loginSubmitViewModelProvider;

  /**
   * MainActivity's subcomponent injects nothing, yet it still needs a factory here. A dispatching
   * injector that finds no entry for an instance's class throws instead of skipping it.
   */
  private Provider<ActivityModule_ContributeMainActivity$app_release.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  /**
   * Provider of the map that ViewModelFactory is built from. Its values are the view model
   * providers themselves, so looking up a class creates nothing until that provider's get() is
   * called. It holds 41 keys.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<FragmentModule_ContributePingAlertFragment$app_release.PingAlertDialogFragmentSubcomponent.Factory> pingAlertDialogFragmentSubcomponentFactoryProvider;

  private Provider<PingAlertViewModel> pingAlertViewModelProvider;

  private Provider<FragmentModule_ContributePingMessageFragment$app_release.PingMessageDialogFragmentSubcomponent.Factory> pingMessageDialogFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributePingMessageReplyFragment$app_release.PingMessageReplyDialogFragmentSubcomponent.Factory> pingMessageReplyDialogFragmentSubcomponentFactoryProvider;

  /**
   * Needs two providers, conversation reply and ping respond. The other two ping view models each
   * take only ping respond.
   */
  private Provider<PingMessageReplyViewModel> pingMessageReplyViewModelProvider;

  private Provider<PingMessageViewModel> pingMessageViewModelProvider;

  private Provider<ActivityModule_ContributePostAcceptActivity$app_release.PostAcceptActivitySubcomponent.Factory> postAcceptActivitySubcomponentFactoryProvider;

  /**
   * Has the widest constructor of any view model here, with nine use case providers passed by
   * position.
   */
  private Provider<PostAcceptViewModel> postAcceptViewModelProvider;

  private Provider<ActivityModule_ContributePreAcceptActivity$app_release.PreAcceptActivitySubcomponent.Factory> preAcceptActivitySubcomponentFactoryProvider;

  /**
   * Built from six providers: job cache, job, reviews, review rating, job acceptance and
   * application appeal.
   */
  private Provider<PreAcceptViewModel> preAcceptViewModelProvider;

  private Provider<ActivityModule_ContributeReferActivity$app_release.ReferActivitySubcomponent.Factory> referActivitySubcomponentFactoryProvider;

  private Provider<ReferViewModel> referViewModelProvider;

  private Provider<FragmentModule_ContributeRejectJobFragment$app_release.RejectJobFragmentSubcomponent.Factory> rejectJobFragmentSubcomponentFactoryProvider;

  private Provider<RejectJobViewModel> rejectJobViewModelProvider;

  private Provider<FragmentModule_ContributeRequirementsParentFragment$app_release.RequirementsParentFragmentSubcomponent.Factory> requirementsParentFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeReviewsActivity$app_release.ReviewsActivitySubcomponent.Factory> reviewsActivitySubcomponentFactoryProvider;

  private Provider<ReviewsViewModel> reviewsViewModelProvider;

  /**
   * The only key in the injector map that is a presenter rather than an activity or fragment. Its
   * subcomponent does nothing to the presenter.
   */
  private Provider<PresenterModule_ContributeSchedulePresenter$app_release.SchedulePresenterSubcomponent.Factory> schedulePresenterSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSelectPaycheckActivity$app_release.SelectPaycheckActivitySubcomponent.Factory> selectPaycheckActivitySubcomponentFactoryProvider;

  private Provider<SelectPaycheckViewModel> selectPaycheckViewModelProvider;

  private Provider<ActivityModule_ContributeSelectShiftsActivity$app_release.SelectShiftsActivitySubcomponent.Factory> selectShiftsActivitySubcomponentFactoryProvider;

  private Provider<SelectShiftsViewModel> selectShiftsViewModelProvider;

  private Provider<ActivityModule_ContributeSignupActivity$app_release.SignupActivitySubcomponent.Factory> signupActivitySubcomponentFactoryProvider;

  /**
   * Unlike the signup fragment view models, it takes both next-question and previous-question use
   * cases and no get-next-question one.
   */
  private Provider<SignupActivityViewModel> signupActivityViewModelProvider;

  private Provider<FragmentModule_ContributeSignupFinishedFragment$app_release.SignupFinishedFragmentSubcomponent.Factory> signupFinishedFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeSignupInfoFragment$app_release.SignupInfoFragmentSubcomponent.Factory> signupInfoFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeSignupInfoInterviewFragment$app_release.SignupInfoInterviewFragmentSubcomponent.Factory> signupInfoInterviewFragmentSubcomponentFactoryProvider;

  private Provider<SignupInfoInterviewViewModel> signupInfoInterviewViewModelProvider;

  private Provider<FragmentModule_ContributeSignupInfoTextFragment$app_release.SignupInfoTextFragmentSubcomponent.Factory> signupInfoTextFragmentSubcomponentFactoryProvider;

  private Provider<SignupInfoTextViewModel> signupInfoTextViewModelProvider;

  private Provider<SignupInfoViewModel> signupInfoViewModelProvider;

  private Provider<FragmentModule_ContributeSignupInputFragment$app_release.SignupInputFragmentSubcomponent.Factory> signupInputFragmentSubcomponentFactoryProvider;

  private Provider<SignupInputViewModel> signupInputViewModelProvider;

  private Provider<FragmentModule_ContributeSignupListFragment$app_release.SignupListFragmentSubcomponent.Factory> signupListFragmentSubcomponentFactoryProvider;

  private Provider<SignupListViewModel> signupListViewModelProvider;

  private Provider<FragmentModule_ContributeSignupPhoneFragment$app_release.SignupPhoneFragmentSubcomponent.Factory> signupPhoneFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeSignupPhoneVerifyFragment$app_release.SignupPhoneVerifyFragmentSubcomponent.Factory> signupPhoneVerifyFragmentSubcomponentFactoryProvider;

  private Provider<SignupPhoneVerifyViewModel> signupPhoneVerifyViewModelProvider;

  private Provider<SignupPhoneViewModel> signupPhoneViewModelProvider;

  private Provider<FragmentModule_ContributeSignupPhotoFragment$app_release.SignupPhotoFragmentSubcomponent.Factory> signupPhotoFragmentSubcomponentFactoryProvider;

  private Provider<SignupPhotoViewModel> signupPhotoViewModelProvider;

  private Provider<FragmentModule_ContributeSignupSetupFragment$app_release.SignupSetupFragmentSubcomponent.Factory> signupSetupFragmentSubcomponentFactoryProvider;

  private Provider<SignupSetupViewModel> signupSetupViewModelProvider;

  private Provider<FragmentModule_ContributeSignupWorkHistoryFragment$app_release.SignupWorkHistoryFragmentSubcomponent.Factory> signupWorkHistoryFragmentSubcomponentFactoryProvider;

  /**
   * Takes seven providers covering get-next-question, add, edit, delete and list work history,
   * error messages and saving signup info.
   */
  private Provider<SignupWorkHistoryViewModel> signupWorkHistoryViewModelProvider;

  private Provider<FragmentModule_ContributeSignupZipcodeFragment$app_release.SignupZipcodeFragmentSubcomponent.Factory> signupZipcodeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeSignupZipcodeNotSupportedFragment$app_release.SignupZipcodeNotSupportedFragmentSubcomponent.Factory> signupZipcodeNotSupportedFragmentSubcomponentFactoryProvider;

  /**
   * Built from get-next-question, add-zipcode, error-message and save-info providers.
   * SignupZipcodeNotSupportedFragment has no view model in the map; its subcomponent injects
   * nothing.
   */
  private Provider<SignupZipcodeViewModel> signupZipcodeViewModelProvider;

  private Provider<FragmentModule_ContributeSneakPeekFragment$app_release.SneakPeekFragmentSubcomponent.Factory> sneakPeekFragmentSubcomponentFactoryProvider;

  private Provider<SneakPeekViewModel> sneakPeekViewModelProvider;

  /**
   * SortFragment and SortParentFragment each have their own no-op subcomponent. Lookup is by exact
   * class, so neither could borrow the other's entry.
   */
  private Provider<FragmentModule_ContributeSortFragment$app_release.SortFragmentSubcomponent.Factory> sortFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeSortParentFragment$app_release.SortParentFragmentSubcomponent.Factory> sortParentFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSupportConversationsActivity$app_release.SupportConversationsActivitySubcomponent.Factory> supportConversationsActivitySubcomponentFactoryProvider;

  /**
   * Built from the all-interactions and device-updates providers, the same pair the help menu view
   * model uses minus the help menu items.
   */
  private Provider<SupportConversationsViewModel> supportConversationsViewModelProvider;

  private Provider<ActivityModule_ContributeVideoInterviewActivity$app_release.VideoInterviewActivitySubcomponent.Factory> videoInterviewActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeVideoViewDialogFragment$app_release.VideoViewDialogFragmentSubcomponent.Factory> videoViewDialogFragmentSubcomponentFactoryProvider;

  /**
   * The only provider here wrapped in DoubleCheck. Every activity and fragment injected by one
   * component therefore receives the same ViewModelFactory. It stays null until initialize2()
   * runs.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * WebViewActivity's subcomponent injects nothing. The entry only lets the dispatching injector
   * accept the activity.
   */
  private Provider<ActivityModule_ContributeWebViewActivity$app_release.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

  /**
   * The order of the two calls matters. initialize2() reads
   * mapOfClassOfAndProviderOfViewModelProvider, which initialize() assigns last, so with the calls
   * reversed ViewModelFactory_Factory would be handed null.
   */
  private DaggerApplicationComponent() {
    initialize();
    initialize2();
  }

  /**
   * The Builder's module setters only null-check their arguments, so a component from
   * builder().build() is the same as one from create().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(). Passing no modules is fine because build() never looks at
   * them.
   */
  public static ApplicationComponent create() {
    return new Builder().build();
  }

  /**
   * Builds a fresh ImmutableMap on each call, sized for its 59 entries: 18 activities, 40
   * fragments and SchedulePresenter. The values are providers of factories, not factories, so a
   * factory object is created only when a dispatching injector calls get(). ImmutableMap's builder
   * throws on a duplicated key at build(), so a class registered twice would make inject(App)
   * fail.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
  // The raw (Provider) casts drop each field's specific subcomponent factory type so the value
  // fits Provider<AndroidInjector.Factory<?>>. The casts are unchecked, so the compiler does not
  // verify that the factory types match.
  return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(59).put(AdjustmentReasonsActivity.class, (Provider) adjustmentReasonsActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(HelpActivity.class, (Provider) helpActivitySubcomponentFactoryProvider).put(SelectShiftsActivity.class, (Provider) selectShiftsActivitySubcomponentFactoryProvider).put(EndOfShiftActivity.class, (Provider) endOfShiftActivitySubcomponentFactoryProvider).put(SelectPaycheckActivity.class, (Provider) selectPaycheckActivitySubcomponentFactoryProvider).put(SupportConversationsActivity.class, (Provider) supportConversationsActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider).put(VideoInterviewActivity.class, (Provider) videoInterviewActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(SignupActivity.class, (Provider) signupActivitySubcomponentFactoryProvider).put(InterviewConfirmationActivity.class, (Provider) interviewConfirmationActivitySubcomponentFactoryProvider).put(CropActivity.class, (Provider) cropActivitySubcomponentFactoryProvider).put(ReferActivity.class, (Provider) referActivitySubcomponentFactoryProvider).put(PreAcceptActivity.class, (Provider) preAcceptActivitySubcomponentFactoryProvider).put(ReviewsActivity.class, (Provider) reviewsActivitySubcomponentFactoryProvider).put(BrowseJobsActivity.class, (Provider) browseJobsActivitySubcomponentFactoryProvider).put(PostAcceptActivity.class, (Provider) postAcceptActivitySubcomponentFactoryProvider).put(HelpMenuFragment.class, (Provider) helpMenuFragmentSubcomponentFactoryProvider).put(HelpSubmenuFragment.class, (Provider) helpSubmenuFragmentSubcomponentFactoryProvider).put(HelpTopicFragment.class, (Provider) helpTopicFragmentSubcomponentFactoryProvider).put(ContactSupportHoursAdjustmentFragment.class, (Provider) contactSupportHoursAdjustmentFragmentSubcomponentFactoryProvider).put(ContactSupportFragment.class, (Provider) contactSupportFragmentSubcomponentFactoryProvider).put(ContactSupportPaycheckAmountFragment.class, (Provider) contactSupportPaycheckAmountFragmentSubcomponentFactoryProvider).put(ContactSupportProfileUpdateFragment.class, (Provider) contactSupportProfileUpdateFragmentSubcomponentFactoryProvider).put(ContactSupportRequestTimeOffFragment.class, (Provider) contactSupportRequestTimeOffFragmentSubcomponentFactoryProvider).put(ContactSupportTechnicalIssueFragment.class, (Provider) contactSupportTechnicalIssueFragmentSubcomponentFactoryProvider).put(ContactSupportMissingPaycheckFragment.class, (Provider) contactSupportMissingPaycheckFragmentSubcomponentFactoryProvider).put(SignupSetupFragment.class, (Provider) signupSetupFragmentSubcomponentFactoryProvider).put(SignupPhoneFragment.class, (Provider) signupPhoneFragmentSubcomponentFactoryProvider).put(SignupPhoneVerifyFragment.class, (Provider) signupPhoneVerifyFragmentSubcomponentFactoryProvider).put(SignupPhotoFragment.class, (Provider) signupPhotoFragmentSubcomponentFactoryProvider).put(SignupZipcodeFragment.class, (Provider) signupZipcodeFragmentSubcomponentFactoryProvider).put(SignupZipcodeNotSupportedFragment.class, (Provider) signupZipcodeNotSupportedFragmentSubcomponentFactoryProvider).put(SignupWorkHistoryFragment.class, (Provider) signupWorkHistoryFragmentSubcomponentFactoryProvider).put(SignupInfoTextFragment.class, (Provider) signupInfoTextFragmentSubcomponentFactoryProvider).put(SignupInfoFragment.class, (Provider) signupInfoFragmentSubcomponentFactoryProvider).put(SignupInfoInterviewFragment.class, (Provider) signupInfoInterviewFragmentSubcomponentFactoryProvider).put(SignupInputFragment.class, (Provider) signupInputFragmentSubcomponentFactoryProvider).put(SignupListFragment.class, (Provider) signupListFragmentSubcomponentFactoryProvider).put(PingMessageDialogFragment.class, (Provider) pingMessageDialogFragmentSubcomponentFactoryProvider).put(PingAlertDialogFragment.class, (Provider) pingAlertDialogFragmentSubcomponentFactoryProvider).put(VideoViewDialogFragment.class, (Provider) videoViewDialogFragmentSubcomponentFactoryProvider).put(LoginLandingFragment.class, (Provider) loginLandingFragmentSubcomponentFactoryProvider).put(LoginSubmitFragment.class, (Provider) loginSubmitFragmentSubcomponentFactoryProvider).put(ForgotPasswordFragment.class, (Provider) forgotPasswordFragmentSubcomponentFactoryProvider).put(PingMessageReplyDialogFragment.class, (Provider) pingMessageReplyDialogFragmentSubcomponentFactoryProvider).put(KnockoutRequirementsFragment.class, (Provider) knockoutRequirementsFragmentSubcomponentFactoryProvider).put(ApplicationRequirementFragment.class, (Provider) applicationRequirementFragmentSubcomponentFactoryProvider).put(SignupFinishedFragment.class, (Provider) signupFinishedFragmentSubcomponentFactoryProvider).put(RejectJobFragment.class, (Provider) rejectJobFragmentSubcomponentFactoryProvider).put(RequirementsParentFragment.class, (Provider) requirementsParentFragmentSubcomponentFactoryProvider).put(SneakPeekFragment.class, (Provider) sneakPeekFragmentSubcomponentFactoryProvider).put(SortParentFragment.class, (Provider) sortParentFragmentSubcomponentFactoryProvider).put(SortFragment.class, (Provider) sortFragmentSubcomponentFactoryProvider).put(InterviewPassedFragment.class, (Provider) interviewPassedFragmentSubcomponentFactoryProvider).put(InterviewFailedFragment.class, (Provider) interviewFailedFragmentSubcomponentFactoryProvider).put(InterviewResultsPendingFragment.class, (Provider) interviewResultsPendingFragmentSubcomponentFactoryProvider).put(SchedulePresenter.class, (Provider) schedulePresenterSubcomponentFactoryProvider).build();
  }

  /**
   * A new injector over a new map is made per call. The second argument is an empty map keyed by
   * class name string, so only the Class-keyed map can produce a match.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Gets the same 59 entries as the activity injector, typed for androidx Fragment. Dagger's
   * dispatching injector looks up by the instance's exact runtime class, so a subclass of a
   * registered fragment finds no entry.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Assigns every provider field except viewModelFactoryProvider. The anonymous factory providers
   * come first and do not depend on each other. A view model provider that reads another field
   * must come after the line assigning it, and the view model map comes last because it reads
   * almost all of them.
   */
  private void initialize() {
    // get() builds a new AdjustmentReasonsActivitySubcomponentFactory each time. Because the
    // factory is an inner class, its subcomponents can read viewModelFactoryProvider.
    this.adjustmentReasonsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeAdjustmentReasonsActivity$app_release.AdjustmentReasonsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeAdjustmentReasonsActivity$app_release.AdjustmentReasonsActivitySubcomponent.Factory get() {
        return new AdjustmentReasonsActivitySubcomponentFactory();
      }
    };
    // Registered even though MainActivitySubcomponentImpl.inject does nothing. Without an entry,
    // injecting MainActivity through the activity injector would throw.
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMainActivity$app_release.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMainActivity$app_release.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    // HelpActivity injects nothing itself. Its help-menu fragments get the view model factory
    // through their own subcomponents, which are registered further down.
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
    // WebViewActivity, VideoInterviewActivity, LoginActivity, InterviewConfirmationActivity,
    // HelpActivity and MainActivity all resolve to subcomponents whose inject is empty.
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
    // The fragment factory providers start here. They go into the same injector map as the
    // activity ones, and only the map key tells them apart.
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
    // SignupZipcodeNotSupportedFragment is keyed separately from SignupZipcodeFragment.
    // Exact-class lookup means each needs its own entry even if one extended the other.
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
    // VideoViewDialogFragment's subcomponent leaves the dialog untouched, so this entry only lets
    // injection of that class succeed.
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
    // SortParentFragment and SortFragment, built by this and the next provider, both get
    // subcomponents with empty inject methods.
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
    // SchedulePresenter is neither an activity nor a fragment, yet its factory sits in the same
    // injector map. It is therefore reachable through either dispatching injector asked about its
    // class.
    this.schedulePresenterSubcomponentFactoryProvider = new Provider<PresenterModule_ContributeSchedulePresenter$app_release.SchedulePresenterSubcomponent.Factory>() {
      @Override
      public PresenterModule_ContributeSchedulePresenter$app_release.SchedulePresenterSubcomponent.Factory get(
          ) {
        return new SchedulePresenterSubcomponentFactory();
      }
    };
    // None of the view model providers from here on is wrapped in DoubleCheck, so nothing in this
    // component caches a view model. Use case factories created inline belong to that one view
    // model provider only.
    this.helpMenuFragmentViewModelProvider = HelpMenuFragmentViewModel_Factory.create(GetHelpMenuItemsUseCase_Factory.create(), GetAllZendeskInteractionsUseCase_Factory.create(), GetUpdatesForDeviceUseCase_Factory.create());
    // A one-dependency view model, built only from GetAdjustmentReasonsUseCase.
    this.adjustmentReasonsViewModelProvider = AdjustmentReasonsViewModel_Factory.create(GetAdjustmentReasonsUseCase_Factory.create());
    // Needs only the all-jobs use case.
    this.selectShiftsViewModelProvider = SelectShiftsViewModel_Factory.create(GetAllJobsUseCase_Factory.create());
    // The fields repository provider is created inline, so it is a different object from the one
    // made for createPaycheckZendeskInteractionUseCaseProvider.
    this.createZendeskInteractionUseCaseProvider = CreateZendeskInteractionUseCase_Factory.create(ZendeskFieldsRepository_Factory.create());
    // From here the contact-support view models each receive the shared create-interaction
    // provider plus their own new all-interactions provider. That holds for hours adjustment,
    // technical issue, profile update, time off, paycheck amount and the general contact-support
    // view model.
    this.contactSupportHoursAdjustmentViewModelProvider = ContactSupportHoursAdjustmentViewModel_Factory.create(createZendeskInteractionUseCaseProvider, GetAllZendeskInteractionsUseCase_Factory.create());
    this.contactSupportTechnicalIssueViewModelProvider = ContactSupportTechnicalIssueViewModel_Factory.create(createZendeskInteractionUseCaseProvider, GetAllZendeskInteractionsUseCase_Factory.create());
    this.contactSupportProfileUpdateViewModelProvider = ContactSupportProfileUpdateViewModel_Factory.create(createZendeskInteractionUseCaseProvider, GetAllZendeskInteractionsUseCase_Factory.create());
    // Must be assigned before the next line, which reads the field. If the two lines were swapped,
    // the missing-paycheck view model factory would capture null.
    this.createPaycheckZendeskInteractionUseCaseProvider = CreatePaycheckZendeskInteractionUseCase_Factory.create(ZendeskFieldsRepository_Factory.create());
    // Missing paycheck is the one contact-support view model that takes the paycheck-specific
    // create-interaction provider.
    this.contactSupportMissingPaycheckViewModelProvider = ContactSupportMissingPaycheckViewModel_Factory.create(createPaycheckZendeskInteractionUseCaseProvider, GetAllZendeskInteractionsUseCase_Factory.create());
    this.contactSupportRequestTimeOffViewModelProvider = ContactSupportRequestTimeOffViewModel_Factory.create(createZendeskInteractionUseCaseProvider, GetAllZendeskInteractionsUseCase_Factory.create());
    this.contactSupportPaycheckAmountViewModelProvider = ContactSupportPaycheckAmountViewModel_Factory.create(createZendeskInteractionUseCaseProvider, GetAllZendeskInteractionsUseCase_Factory.create());
    this.contactSupportViewModelProvider = ContactSupportViewModel_Factory.create(createZendeskInteractionUseCaseProvider, GetAllZendeskInteractionsUseCase_Factory.create());
    // Arguments are positional. A new dependency in the view model's constructor has to be added
    // here at the same position, or the types will no longer line up.
    this.endOfShiftViewModelProvider = EndOfShiftViewModel_Factory.create(GetJobCacheUseCase_Factory.create(), SubmitShiftRatingUseCase_Factory.create(), GetShiftTimestampsUseCase_Factory.create(), ClockDataUseCase_Factory.create(), ConfirmTimestampsUseCase_Factory.create());
    // PingRespondUseCase_Factory.create() is called separately for each of the three ping view
    // models, so none of them share a provider object.
    this.pingMessageViewModelProvider = PingMessageViewModel_Factory.create(PingRespondUseCase_Factory.create());
    this.pingAlertViewModelProvider = PingAlertViewModel_Factory.create(PingRespondUseCase_Factory.create());
    // The reply view model takes conversation reply first and ping respond second, matching its
    // constructor's parameter order.
    this.pingMessageReplyViewModelProvider = PingMessageReplyViewModel_Factory.create(PingConversationReplyUseCase_Factory.create(), PingRespondUseCase_Factory.create());
    // Only the paychecks use case, the same data the select-paycheck screen is named after.
    this.selectPaycheckViewModelProvider = SelectPaycheckViewModel_Factory.create(GetPaychecksUseCase_Factory.create());
    // Shares no provider objects with the help menu view model, even though both use the
    // all-interactions and device-updates use cases, because each call creates a new factory.
    this.supportConversationsViewModelProvider = SupportConversationsViewModel_Factory.create(GetAllZendeskInteractionsUseCase_Factory.create(), GetUpdatesForDeviceUseCase_Factory.create());
    // Built solely from the referrals use case.
    this.referViewModelProvider = ReferViewModel_Factory.create(GetReferralsUseCase_Factory.create());
    // GetJobCacheUseCase_Factory.create() is called for each view model that needs it (pre-accept,
    // knockout requirements, post-accept, end of shift), so each gets a distinct provider.
    this.preAcceptViewModelProvider = PreAcceptViewModel_Factory.create(GetJobCacheUseCase_Factory.create(), GetJobUseCase_Factory.create(), GetReviewsForJobUseCase_Factory.create(), RateJobReviewUseCase_Factory.create(), AcceptJobUseCase_Factory.create(), PostApplicationAppealUseCase_Factory.create());
    // Knockout requirements pairs the job cache with the accept-requirements use case.
    this.knockoutRequirementsViewModelProvider = KnockoutRequirementsViewModel_Factory.create(GetJobCacheUseCase_Factory.create(), AcceptRequirementsUseCase_Factory.create());
    // Rejection takes the reject-job use case and the rejection-reasons use case, in that order.
    this.rejectJobViewModelProvider = RejectJobViewModel_Factory.create(RejectJobUseCase_Factory.create(), GetJobRejectionReasonsUseCase_Factory.create());
    // Reviews combines get, observe and rate use cases for job reviews.
    this.reviewsViewModelProvider = ReviewsViewModel_Factory.create(GetReviewsForJobUseCase_Factory.create(), ObserveReviewsForJobUseCase_Factory.create(), RateJobReviewUseCase_Factory.create());
    // Nine providers in constructor order, including both get and observe variants for shift
    // timestamps and reviews, and an offline clock use case alongside the clock data one.
    this.postAcceptViewModelProvider = PostAcceptViewModel_Factory.create(GetJobCacheUseCase_Factory.create(), CancelJobUseCase_Factory.create(), GetTimestampsUseCase_Factory.create(), ObserveShiftTimestampsUseCase_Factory.create(), ClockDataUseCase_Factory.create(), GetScheduledJobsUseCase_Factory.create(), GetReviewsForJobUseCase_Factory.create(), ObserveReviewsForJobUseCase_Factory.create(), ClockOfflineUseCase_Factory.create());
    // Login submission needs the login use case and the error-message mapper.
    this.loginSubmitViewModelProvider = LoginSubmitViewModel_Factory.create(LoginUseCase_Factory.create(), GetErrorMessageUseCase_Factory.create());
    // Setup uses SignupNextQuestionUseCase, whereas most signup fragment view models below use
    // SignupGetNextQuestionUseCase. The two names refer to different classes.
    this.signupSetupViewModelProvider = SignupSetupViewModel_Factory.create(SignupNextQuestionUseCase_Factory.create(), GetErrorMessageUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    // Phone entry takes get-next-question, add-phone, error-message and save-info providers.
    this.signupPhoneViewModelProvider = SignupPhoneViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SignupAddPhoneUseCase_Factory.create(), GetErrorMessageUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    // Phone verification repeats the add-phone provider from the phone view model, as a new
    // instance, and adds verify-phone.
    this.signupPhoneVerifyViewModelProvider = SignupPhoneVerifyViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SignupAddPhoneUseCase_Factory.create(), SignupVerifyPhoneUseCase_Factory.create(), GetErrorMessageUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    // Photo takes only get-next-question and save-info.
    this.signupPhotoViewModelProvider = SignupPhotoViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    // Zipcode adds the add-zipcode use case to the common get-next-question, error-message and
    // save-info trio.
    this.signupZipcodeViewModelProvider = SignupZipcodeViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SignupAddZipcodeUseCase_Factory.create(), GetErrorMessageUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    // The signup activity's view model moves both forward and backward through questions, using
    // the next and previous use cases.
    this.signupActivityViewModelProvider = SignupActivityViewModel_Factory.create(SignupNextQuestionUseCase_Factory.create(), SignupPreviousQuestionUseCase_Factory.create(), GetErrorMessageUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    // Browse jobs is built from a get use case and an observe use case.
    this.browseJobsViewModelProvider = BrowseJobsViewModel_Factory.create(GetBrowseJobsUseCase_Factory.create(), ObserveBrowseJobsUseCase_Factory.create());
    // Seven positional providers, the most of any signup view model.
    this.signupWorkHistoryViewModelProvider = SignupWorkHistoryViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SignupAddWorkHistoryUseCase_Factory.create(), SignupEditWorkHistoryUseCase_Factory.create(), SignupDeleteWorkHistoryUseCase_Factory.create(), SignupGetWorkHistoryUseCase_Factory.create(), GetErrorMessageUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    // Info text, info and info-interview view models have identical dependencies:
    // get-next-question followed by save-info.
    this.signupInfoTextViewModelProvider = SignupInfoTextViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    this.signupInfoViewModelProvider = SignupInfoViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    this.signupInfoInterviewViewModelProvider = SignupInfoInterviewViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    // Input adds the answer-question use case between get-next-question and save-info.
    this.signupInputViewModelProvider = SignupInputViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SignupAnswerQuestionUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    // List is the one signup view model here without a next-question use case; it takes
    // answer-question and save-info only.
    this.signupListViewModelProvider = SignupListViewModel_Factory.create(SignupAnswerQuestionUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    // Sneak peek has the same two dependencies as the info view models.
    this.sneakPeekViewModelProvider = SneakPeekViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), SaveSignupInfoUseCase_Factory.create());
    // Interview results pending pairs get-next-question with the user-update use case.
    this.interviewResultsPendingViewModelProvider = InterviewResultsPendingViewModel_Factory.create(SignupGetNextQuestionUseCase_Factory.create(), UserUpdateUseCase_Factory.create());
    // The capacity of 41 matches the puts below. 38 values come from the fields above, and three
    // (ApplicationRequirementViewModel, ForgotPasswordViewModel, CropActivityViewModel) are
    // created inline with no dependencies. The raw (Provider) casts widen each typed provider to
    // Provider<ViewModel>.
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

  /**
   * DoubleCheck.provider makes the first get() build the ViewModelFactory and every later get()
   * return that same object. Without it, each injected screen would get its own factory wrapping
   * the same view model map.
   */
  private void initialize2() {
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Fills the App's two injector fields. Activities and fragments can be dispatched through the
   * App only after this has run.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Builds two independent dispatching injectors, each over its own copy of the 59-entry map, and
   * returns the same App it was given.
   */
  private App injectApp(App instance) {
    // The activity injector is built from the full map, fragment and presenter keys included; an
    // activity lookup simply never matches those keys.
    App_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    // The method name on App_MembersInjector spells the member as supportfragmentInjector, and it
    // receives the Fragment-typed dispatching injector.
    App_MembersInjector.injectSupportfragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  /**
   * Holds no fields, and its inject leaves the presenter untouched. Its effect is that the
   * dispatching injector finds a factory for SchedulePresenter and does not throw.
   */
  private final class SchedulePresenterSubcomponentImpl
      implements
          PresenterModule_ContributeSchedulePresenter$app_release.SchedulePresenterSubcomponent {
    private SchedulePresenterSubcomponentImpl(SchedulePresenter schedulePresenterArg) {

    }

    /**
     * Empty body: SchedulePresenter receives nothing from this component.
     */
    @Override
    public void inject(SchedulePresenter presenter) {

    }
  }

  /**
   * Non-static, like every factory here, so a new one can be created only through an instance of
   * this component.
   */
  private final class SchedulePresenterSubcomponentFactory
      implements
          PresenterModule_ContributeSchedulePresenter$app_release.SchedulePresenterSubcomponent.Factory {
    @Override
    public PresenterModule_ContributeSchedulePresenter$app_release.SchedulePresenterSubcomponent create(
        SchedulePresenter schedulePresenterArg) {
      // Preconditions.checkNotNull throws NullPointerException for a null presenter, so a
      // subcomponent is never created for null.
      Preconditions.checkNotNull(schedulePresenterArg);
      return new SchedulePresenterSubcomponentImpl(schedulePresenterArg);
    }
  }

  /**
   * inject sets one member, the view model factory, taken from the component-wide DoubleCheck
   * provider. The fragment then shares that factory with every other injected screen.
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
      // viewModelFactoryProvider.get() runs at each injection. After the first call anywhere in
      // the app it returns the cached factory instead of building a new one.
      InterviewResultsPendingFragment_MembersInjector.injectViewModelFactory(instance,
          viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Stateless, so the new instance its provider creates per lookup costs only an allocation.
   */
  private final class InterviewResultsPendingFragmentSubcomponentFactory implements FragmentModule_ContributeInterviewResultsPendingFragment$app_release.InterviewResultsPendingFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeInterviewResultsPendingFragment$app_release.InterviewResultsPendingFragmentSubcomponent create(
        InterviewResultsPendingFragment interviewResultsPendingFragmentArg) {
      // A null fragment fails here with NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(interviewResultsPendingFragmentArg);
      return new InterviewResultsPendingFragmentSubcomponentImpl(interviewResultsPendingFragmentArg);
    }
  }

  /**
   * Registered only so that injecting InterviewFailedFragment succeeds; the fragment receives no
   * members.
   */
  private final class InterviewFailedFragmentSubcomponentImpl implements FragmentModule_ContributeInterviewFailedFragment$app_release.InterviewFailedFragmentSubcomponent {
    private InterviewFailedFragmentSubcomponentImpl(InterviewFailedFragment interviewFailedFragmentArg) {

    }

    @Override
    public void inject(InterviewFailedFragment fragment) {

    }
  }

  /**
   * Same shape as every other factory: null-check, then a new subcomponent per call.
   */
  private final class InterviewFailedFragmentSubcomponentFactory implements FragmentModule_ContributeInterviewFailedFragment$app_release.InterviewFailedFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeInterviewFailedFragment$app_release.InterviewFailedFragmentSubcomponent create(
        InterviewFailedFragment interviewFailedFragmentArg) {
      Preconditions.checkNotNull(interviewFailedFragmentArg);
      return new InterviewFailedFragmentSubcomponentImpl(interviewFailedFragmentArg);
    }
  }

  /**
   * InterviewPassedFragment, like InterviewFailedFragment, maps to a subcomponent whose inject is
   * empty, while InterviewResultsPendingFragment gets the view model factory.
   */
  private final class InterviewPassedFragmentSubcomponentImpl implements FragmentModule_ContributeInterviewPassedFragment$app_release.InterviewPassedFragmentSubcomponent {
    private InterviewPassedFragmentSubcomponentImpl(InterviewPassedFragment interviewPassedFragmentArg) {

    }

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

  /**
   * Exact-class lookup means SortFragment needs this entry of its own, even though its
   * subcomponent injects nothing.
   */
  private final class SortFragmentSubcomponentImpl implements FragmentModule_ContributeSortFragment$app_release.SortFragmentSubcomponent {
    private SortFragmentSubcomponentImpl(SortFragment sortFragmentArg) {

    }

    @Override
    public void inject(SortFragment fragment) {

    }
  }

  private final class SortFragmentSubcomponentFactory
      implements
          FragmentModule_ContributeSortFragment$app_release.SortFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSortFragment$app_release.SortFragmentSubcomponent create(
        SortFragment sortFragmentArg) {
      Preconditions.checkNotNull(sortFragmentArg);
      return new SortFragmentSubcomponentImpl(sortFragmentArg);
    }
  }

  /**
   * SortParentFragment gets nothing from inject; the entry only prevents the dispatching injector
   * from rejecting it.
   */
  private final class SortParentFragmentSubcomponentImpl implements FragmentModule_ContributeSortParentFragment$app_release.SortParentFragmentSubcomponent {
    private SortParentFragmentSubcomponentImpl(SortParentFragment sortParentFragmentArg) {

    }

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

  /**
   * SneakPeekFragment receives the shared factory. Through it, the fragment can obtain any of the
   * 41 mapped view models, including SneakPeekViewModel.
   */
  private final class SneakPeekFragmentSubcomponentImpl implements FragmentModule_ContributeSneakPeekFragment$app_release.SneakPeekFragmentSubcomponent {
    private SneakPeekFragmentSubcomponentImpl(SneakPeekFragment sneakPeekFragmentArg) {

    }

    @Override
    public void inject(SneakPeekFragment fragment) {
      injectSneakPeekFragment(fragment);
    }

    private SneakPeekFragment injectSneakPeekFragment(SneakPeekFragment instance) {
      // Sets the view model factory through SneakPeekFragment_MembersInjector, the same
      // single-member pattern used by most fragments here.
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

  /**
   * RequirementsParentFragment gets nothing, unlike KnockoutRequirementsFragment and
   * ApplicationRequirementFragment, whose subcomponents set the view model factory.
   */
  private final class RequirementsParentFragmentSubcomponentImpl implements FragmentModule_ContributeRequirementsParentFragment$app_release.RequirementsParentFragmentSubcomponent {
    private RequirementsParentFragmentSubcomponentImpl(RequirementsParentFragment requirementsParentFragmentArg) {

    }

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

  /**
   * RejectJobFragment receives the shared factory. RejectJobViewModel in the map is built from
   * reject-job and rejection-reasons use cases.
   */
  private final class RejectJobFragmentSubcomponentImpl implements FragmentModule_ContributeRejectJobFragment$app_release.RejectJobFragmentSubcomponent {
    private RejectJobFragmentSubcomponentImpl(RejectJobFragment rejectJobFragmentArg) {

    }

    @Override
    public void inject(RejectJobFragment fragment) {
      injectRejectJobFragment(fragment);
    }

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

  /**
   * SignupFinishedFragment is the one signup fragment here whose subcomponent injects nothing.
   */
  private final class SignupFinishedFragmentSubcomponentImpl
      implements
          FragmentModule_ContributeSignupFinishedFragment$app_release.SignupFinishedFragmentSubcomponent {
    private SignupFinishedFragmentSubcomponentImpl(SignupFinishedFragment signupFinishedFragmentArg) {

    }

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

  /**
   * ApplicationRequirementFragment receives the factory. The mapped
   * ApplicationRequirementViewModel needs no dependencies, so its provider is created inline in
   * the map.
   */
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
      // Passes the cached ViewModelFactory with no cast, as all fragment injectors here do.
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

  /**
   * KnockoutRequirementsFragment receives the shared factory. Its mapped view model combines the
   * job cache and the accept-requirements use case.
   */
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

  /**
   * The reply dialog receives the shared factory. The same factory is also handed to the ping
   * message and ping alert dialogs.
   */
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

  /**
   * ForgotPasswordFragment receives the factory. ForgotPasswordViewModel is one of the three view
   * models registered with an inline, dependency-free provider.
   */
  private final class ForgotPasswordFragmentSubcomponentImpl implements FragmentModule_ContributeForgotPasswordFragment$app_release.ForgotPasswordFragmentSubcomponent {
    private ForgotPasswordFragmentSubcomponentImpl(
        ForgotPasswordFragment forgotPasswordFragmentArg) {

    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }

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

  /**
   * LoginSubmitFragment receives the factory. Its sibling LoginLandingFragment gets nothing, and
   * LoginActivity gets nothing either.
   */
  private final class LoginSubmitFragmentSubcomponentImpl implements FragmentModule_ContributeLoginSubmitFragment$app_release.LoginSubmitFragmentSubcomponent {
    private LoginSubmitFragmentSubcomponentImpl(LoginSubmitFragment loginSubmitFragmentArg) {

    }

    @Override
    public void inject(LoginSubmitFragment fragment) {
      injectLoginSubmitFragment(fragment);
    }

    private LoginSubmitFragment injectLoginSubmitFragment(LoginSubmitFragment instance) {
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
   * LoginLandingFragment's subcomponent injects nothing; only its registration in the injector map
   * matters.
   */
  private final class LoginLandingFragmentSubcomponentImpl implements FragmentModule_ContributeLoginLandingFragment$app_release.LoginLandingFragmentSubcomponent {
    private LoginLandingFragmentSubcomponentImpl(LoginLandingFragment loginLandingFragmentArg) {

    }

    @Override
    public void inject(LoginLandingFragment fragment) {

    }
  }

  private final class LoginLandingFragmentSubcomponentFactory implements FragmentModule_ContributeLoginLandingFragment$app_release.LoginLandingFragmentSubcomponent.Factory {
    /**
     * The parameter here is named instance rather than after the fragment, but it is null-checked
     * and passed on exactly as in the other factories.
     */
    @Override
    public FragmentModule_ContributeLoginLandingFragment$app_release.LoginLandingFragmentSubcomponent create(
        LoginLandingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LoginLandingFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * VideoViewDialogFragment gets nothing from this component.
   */
  private final class VideoViewDialogFragmentSubcomponentImpl implements FragmentModule_ContributeVideoViewDialogFragment$app_release.VideoViewDialogFragmentSubcomponent {
    private VideoViewDialogFragmentSubcomponentImpl(VideoViewDialogFragment instance) {

    }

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

  /**
   * PingAlertDialogFragment receives the shared view model factory. The mapped PingAlertViewModel
   * depends only on the ping respond use case.
   */
  private final class PingAlertDialogFragmentSubcomponentImpl implements FragmentModule_ContributePingAlertFragment$app_release.PingAlertDialogFragmentSubcomponent {
    private PingAlertDialogFragmentSubcomponentImpl(PingAlertDialogFragment instance) {

    }

    @Override
    public void inject(PingAlertDialogFragment instance) {
      injectPingAlertDialogFragment(instance);
    }

    private PingAlertDialogFragment injectPingAlertDialogFragment(PingAlertDialogFragment instance) {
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

  /**
   * PingMessageDialogFragment receives the shared factory, the same object as every other injected
   * screen.
   */
  private final class PingMessageDialogFragmentSubcomponentImpl implements FragmentModule_ContributePingMessageFragment$app_release.PingMessageDialogFragmentSubcomponent {
    private PingMessageDialogFragmentSubcomponentImpl(PingMessageDialogFragment instance) {

    }

    @Override
    public void inject(PingMessageDialogFragment instance) {
      injectPingMessageDialogFragment(instance);
    }

    private PingMessageDialogFragment injectPingMessageDialogFragment(
        PingMessageDialogFragment instance) {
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

  /**
   * SignupListFragment receives the factory. Its mapped view model takes answer-question and
   * save-info use cases.
   */
  private final class SignupListFragmentSubcomponentImpl implements FragmentModule_ContributeSignupListFragment$app_release.SignupListFragmentSubcomponent {
    private SignupListFragmentSubcomponentImpl(SignupListFragment instance) {

    }

    @Override
    public void inject(SignupListFragment instance) {
      injectSignupListFragment(instance);
    }

    private SignupListFragment injectSignupListFragment(SignupListFragment instance) {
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

  /**
   * SignupInputFragment receives the factory. Its mapped view model adds answer-question to
   * get-next-question and save-info.
   */
  private final class SignupInputFragmentSubcomponentImpl implements FragmentModule_ContributeSignupInputFragment$app_release.SignupInputFragmentSubcomponent {
    private SignupInputFragmentSubcomponentImpl(SignupInputFragment instance) {

    }

    @Override
    public void inject(SignupInputFragment instance) {
      injectSignupInputFragment(instance);
    }

    private SignupInputFragment injectSignupInputFragment(SignupInputFragment instance) {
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

  /**
   * SignupInfoInterviewFragment receives the factory, set through its own members injector.
   */
  private final class SignupInfoInterviewFragmentSubcomponentImpl implements FragmentModule_ContributeSignupInfoInterviewFragment$app_release.SignupInfoInterviewFragmentSubcomponent {
    private SignupInfoInterviewFragmentSubcomponentImpl(SignupInfoInterviewFragment instance) {

    }

    @Override
    public void inject(SignupInfoInterviewFragment instance) {
      injectSignupInfoInterviewFragment(instance);
    }

    private SignupInfoInterviewFragment injectSignupInfoInterviewFragment(
        SignupInfoInterviewFragment instance) {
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

  /**
   * SignupInfoFragment receives the factory in the same single step as the other signup fragments.
   */
  private final class SignupInfoFragmentSubcomponentImpl implements FragmentModule_ContributeSignupInfoFragment$app_release.SignupInfoFragmentSubcomponent {
    private SignupInfoFragmentSubcomponentImpl(SignupInfoFragment instance) {

    }

    @Override
    public void inject(SignupInfoFragment instance) {
      injectSignupInfoFragment(instance);
    }

    private SignupInfoFragment injectSignupInfoFragment(SignupInfoFragment instance) {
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

  /**
   * SignupInfoTextFragment receives the factory. Its mapped view model has the same dependencies
   * as the info and info-interview ones.
   */
  private final class SignupInfoTextFragmentSubcomponentImpl implements FragmentModule_ContributeSignupInfoTextFragment$app_release.SignupInfoTextFragmentSubcomponent {
    private SignupInfoTextFragmentSubcomponentImpl(SignupInfoTextFragment instance) {

    }

    @Override
    public void inject(SignupInfoTextFragment instance) {
      injectSignupInfoTextFragment(instance);
    }

    private SignupInfoTextFragment injectSignupInfoTextFragment(SignupInfoTextFragment instance) {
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

  /**
   * SignupWorkHistoryFragment receives the factory. Its mapped view model has seven dependencies.
   */
  private final class SignupWorkHistoryFragmentSubcomponentImpl implements FragmentModule_ContributeSignupWorkHistoryFragment$app_release.SignupWorkHistoryFragmentSubcomponent {
    private SignupWorkHistoryFragmentSubcomponentImpl(SignupWorkHistoryFragment instance) {

    }

    @Override
    public void inject(SignupWorkHistoryFragment instance) {
      injectSignupWorkHistoryFragment(instance);
    }

    private SignupWorkHistoryFragment injectSignupWorkHistoryFragment(
        SignupWorkHistoryFragment instance) {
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

  /**
   * SignupZipcodeNotSupportedFragment gets nothing. Only its sibling SignupZipcodeFragment is
   * given the view model factory.
   */
  private final class SignupZipcodeNotSupportedFragmentSubcomponentImpl implements FragmentModule_ContributeSignupZipcodeNotSupportedFragment$app_release.SignupZipcodeNotSupportedFragmentSubcomponent {
    private SignupZipcodeNotSupportedFragmentSubcomponentImpl(
        SignupZipcodeNotSupportedFragment instance) {

    }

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

  /**
   * SignupZipcodeFragment receives the shared factory.
   */
  private final class SignupZipcodeFragmentSubcomponentImpl implements FragmentModule_ContributeSignupZipcodeFragment$app_release.SignupZipcodeFragmentSubcomponent {
    private SignupZipcodeFragmentSubcomponentImpl(SignupZipcodeFragment instance) {

    }

    @Override
    public void inject(SignupZipcodeFragment instance) {
      injectSignupZipcodeFragment(instance);
    }

    private SignupZipcodeFragment injectSignupZipcodeFragment(SignupZipcodeFragment instance) {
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

  /**
   * SignupPhotoFragment receives the factory. Its mapped view model needs only get-next-question
   * and save-info.
   */
  private final class SignupPhotoFragmentSubcomponentImpl implements FragmentModule_ContributeSignupPhotoFragment$app_release.SignupPhotoFragmentSubcomponent {
    private SignupPhotoFragmentSubcomponentImpl(SignupPhotoFragment instance) {

    }

    @Override
    public void inject(SignupPhotoFragment instance) {
      injectSignupPhotoFragment(instance);
    }

    private SignupPhotoFragment injectSignupPhotoFragment(SignupPhotoFragment instance) {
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

  /**
   * SignupPhoneVerifyFragment receives the factory. The mapped verify view model has five
   * dependencies, one more than the phone view model.
   */
  private final class SignupPhoneVerifyFragmentSubcomponentImpl implements FragmentModule_ContributeSignupPhoneVerifyFragment$app_release.SignupPhoneVerifyFragmentSubcomponent {
    private SignupPhoneVerifyFragmentSubcomponentImpl(SignupPhoneVerifyFragment instance) {

    }

    @Override
    public void inject(SignupPhoneVerifyFragment instance) {
      injectSignupPhoneVerifyFragment(instance);
    }

    private SignupPhoneVerifyFragment injectSignupPhoneVerifyFragment(
        SignupPhoneVerifyFragment instance) {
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
   * SignupPhoneFragment receives the factory. Its own factory class is declared further down,
   * which makes no difference to Java.
   */
  private final class SignupPhoneFragmentSubcomponentImpl implements FragmentModule_ContributeSignupPhoneFragment$app_release.SignupPhoneFragmentSubcomponent {
    private SignupPhoneFragmentSubcomponentImpl(SignupPhoneFragment instance) {

    }

    @Override
    public void inject(SignupPhoneFragment instance) {
      injectSignupPhoneFragment(instance);
    }

    private SignupPhoneFragment injectSignupPhoneFragment(SignupPhoneFragment instance) {
      SignupPhoneFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Declared before SignupSetupFragmentSubcomponentImpl. Inner classes can refer to each other in
   * any order within the enclosing class.
   */
  private final class SignupSetupFragmentSubcomponentFactory implements FragmentModule_ContributeSignupSetupFragment$app_release.SignupSetupFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSignupSetupFragment$app_release.SignupSetupFragmentSubcomponent create(
        SignupSetupFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SignupSetupFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The missing-paycheck fragment factory, like the other contact-support factories from here
   * down, null-checks its fragment and builds a subcomponent declared later in the file.
   */
  private final class ContactSupportMissingPaycheckFragmentSubcomponentFactory implements FragmentModule_ContributeContactSupportMissingPaycheckFragment$app_release.ContactSupportMissingPaycheckFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeContactSupportMissingPaycheckFragment$app_release.ContactSupportMissingPaycheckFragmentSubcomponent create(
        ContactSupportMissingPaycheckFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactSupportMissingPaycheckFragmentSubcomponentImpl(fragment);
    }
  }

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

  /**
   * The general contact-support fragment factory. Its subcomponent sets the same shared view model
   * factory as the specialised contact-support ones.
   */
  private final class ContactSupportFragmentSubcomponentFactory implements FragmentModule_ContributeContactSupportFragment$app_release.ContactSupportFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeContactSupportFragment$app_release.ContactSupportFragmentSubcomponent create(
        ContactSupportFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactSupportFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ContactSupportHoursAdjustmentFragmentSubcomponentFactory implements FragmentModule_ContributeContactSupportHoursAdjustment$app_release.ContactSupportHoursAdjustmentFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeContactSupportHoursAdjustment$app_release.ContactSupportHoursAdjustmentFragmentSubcomponent create(
        ContactSupportHoursAdjustmentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactSupportHoursAdjustmentFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * HelpTopicFragment and HelpSubmenuFragment factories produce subcomponents whose inject is
   * empty, while HelpMenuFragment's sets the view model factory.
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
   * The only activity factory placed among the fragment factories. The placement has no effect.
   */
  private final class PostAcceptActivitySubcomponentFactory implements ActivityModule_ContributePostAcceptActivity$app_release.PostAcceptActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributePostAcceptActivity$app_release.PostAcceptActivitySubcomponent create(
        PostAcceptActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PostAcceptActivitySubcomponentImpl(activity);
    }
  }

  /**
   * SignupPhoneFragment's factory, separated from its subcomponent above. A null fragment throws
   * NullPointerException before the subcomponent is built.
   */
  private final class SignupPhoneFragmentSubcomponentFactory implements FragmentModule_ContributeSignupPhoneFragment$app_release.SignupPhoneFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSignupPhoneFragment$app_release.SignupPhoneFragmentSubcomponent create(
        SignupPhoneFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SignupPhoneFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * SignupSetupFragment receives the shared factory. Its mapped view model is built with
   * SignupNextQuestionUseCase rather than SignupGetNextQuestionUseCase.
   */
  private final class SignupSetupFragmentSubcomponentImpl implements FragmentModule_ContributeSignupSetupFragment$app_release.SignupSetupFragmentSubcomponent {
    private SignupSetupFragmentSubcomponentImpl(SignupSetupFragment fragment) {
    }

    @Override
    public void inject(SignupSetupFragment fragment) {
      injectSignupSetupFragment(fragment);
    }

    private SignupSetupFragment injectSignupSetupFragment(SignupSetupFragment instance) {
      SignupSetupFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The contact-support subcomponents from here to the help ones share one shape. The constructor
   * ignores nothing it needs, holds no fields, and inject sets only the view model factory.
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
   * ContactSupportFragment receives the shared factory; its mapped view model uses the shared
   * create-interaction provider.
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
   * HelpMenuFragment is the one help fragment given the view model factory. Its mapped view model
   * is the first entry in the view model map.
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
   * PostAcceptActivity receives the shared factory without the ViewModelProvider.Factory cast that
   * the activity subcomponents below use.
   */
  private final class PostAcceptActivitySubcomponentImpl implements ActivityModule_ContributePostAcceptActivity$app_release.PostAcceptActivitySubcomponent {
    private PostAcceptActivitySubcomponentImpl(PostAcceptActivity activity) {
    }

    @Override
    public void inject(PostAcceptActivity activity) {
      injectPostAcceptActivity(activity);
    }

    private PostAcceptActivity injectPostAcceptActivity(PostAcceptActivity instance) {
      PostAcceptActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * BrowseJobsActivity also receives the factory uncast, like PostAcceptActivity.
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

  /**
   * A null activity throws NullPointerException here, so the subcomponent constructor never sees
   * null.
   */
  private final class BrowseJobsActivitySubcomponentFactory implements ActivityModule_ContributeBrowseJobsActivity$app_release.BrowseJobsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeBrowseJobsActivity$app_release.BrowseJobsActivitySubcomponent create(BrowseJobsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new BrowseJobsActivitySubcomponentImpl(instance);
    }
  }

  private final class ReviewsActivitySubcomponentFactory implements ActivityModule_ContributeReviewsActivity$app_release.ReviewsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeReviewsActivity$app_release.ReviewsActivitySubcomponent create(ReviewsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ReviewsActivitySubcomponentImpl(instance);
    }
  }

  /**
   * From this subcomponent on, the activity injectors pass the factory with an explicit
   * ViewModelProvider.Factory cast.
   */
  private final class ReviewsActivitySubcomponentImpl implements ActivityModule_ContributeReviewsActivity$app_release.ReviewsActivitySubcomponent {
    private ReviewsActivitySubcomponentImpl(ReviewsActivity reviewsActivityArg) {

    }

    @Override
    public void inject(ReviewsActivity instance) {
      injectReviewsActivity(instance);
    }

    private ReviewsActivity injectReviewsActivity(ReviewsActivity instance) {
      // The cast types the argument as ViewModelProvider.Factory. At runtime it throws
      // ClassCastException only if the cached object were not one, and the fragment injectors
      // above pass the same object without any cast.
      ReviewsActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class PreAcceptActivitySubcomponentFactory implements ActivityModule_ContributePreAcceptActivity$app_release.PreAcceptActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributePreAcceptActivity$app_release.PreAcceptActivitySubcomponent create(PreAcceptActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PreAcceptActivitySubcomponentImpl(instance);
    }
  }

  /**
   * PreAcceptActivity receives the shared factory. Its mapped view model has six use case
   * dependencies.
   */
  private final class PreAcceptActivitySubcomponentImpl implements ActivityModule_ContributePreAcceptActivity$app_release.PreAcceptActivitySubcomponent {
    private PreAcceptActivitySubcomponentImpl(PreAcceptActivity preAcceptActivityArg) {

    }

    @Override
    public void inject(PreAcceptActivity instance) {
      injectPreAcceptActivity(instance);
    }

    private PreAcceptActivity injectPreAcceptActivity(PreAcceptActivity instance) {
      PreAcceptActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ReferActivitySubcomponentFactory implements ActivityModule_ContributeReferActivity$app_release.ReferActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeReferActivity$app_release.ReferActivitySubcomponent create(ReferActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ReferActivitySubcomponentImpl(instance);
    }
  }

  /**
   * ReferActivity receives the factory. Its mapped view model depends only on the referrals use
   * case.
   */
  private final class ReferActivitySubcomponentImpl implements ActivityModule_ContributeReferActivity$app_release.ReferActivitySubcomponent {
    private ReferActivitySubcomponentImpl(ReferActivity referActivityArg) {

    }

    @Override
    public void inject(ReferActivity instance) {
      injectReferActivity(instance);
    }

    private ReferActivity injectReferActivity(ReferActivity instance) {
      ReferActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class CropActivitySubcomponentFactory implements ActivityModule_ContributeCropActivity$app_release.CropActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeCropActivity$app_release.CropActivitySubcomponent create(CropActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CropActivitySubcomponentImpl(instance);
    }
  }

  /**
   * CropActivity receives the factory. Its mapped CropActivityViewModel needs no dependencies.
   */
  private final class CropActivitySubcomponentImpl implements ActivityModule_ContributeCropActivity$app_release.CropActivitySubcomponent {
    private CropActivitySubcomponentImpl(CropActivity cropActivityArg) {

    }

    @Override
    public void inject(CropActivity instance) {
      injectCropActivity(instance);
    }

    private CropActivity injectCropActivity(CropActivity instance) {
      CropActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class InterviewConfirmationActivitySubcomponentFactory implements ActivityModule_ContributeInterviewConfirmationsActivity$app_release.InterviewConfirmationActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeInterviewConfirmationsActivity$app_release.InterviewConfirmationActivitySubcomponent create(InterviewConfirmationActivity instance) {
      Preconditions.checkNotNull(instance);
      return new InterviewConfirmationActivitySubcomponentImpl(instance);
    }
  }

  /**
   * InterviewConfirmationActivity gets nothing from inject; registration alone lets the
   * dispatching injector accept it.
   */
  private final class InterviewConfirmationActivitySubcomponentImpl implements ActivityModule_ContributeInterviewConfirmationsActivity$app_release.InterviewConfirmationActivitySubcomponent {
    private InterviewConfirmationActivitySubcomponentImpl(InterviewConfirmationActivity interviewConfirmationActivityArg) {

    }

    @Override
    public void inject(InterviewConfirmationActivity instance) {

    }
  }

  private final class SignupActivitySubcomponentFactory implements ActivityModule_ContributeSignupActivity$app_release.SignupActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSignupActivity$app_release.SignupActivitySubcomponent create(SignupActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SignupActivitySubcomponentImpl(instance);
    }
  }

  /**
   * SignupActivity receives the factory. Its mapped view model moves through questions in both
   * directions.
   */
  private final class SignupActivitySubcomponentImpl implements ActivityModule_ContributeSignupActivity$app_release.SignupActivitySubcomponent {
    private SignupActivitySubcomponentImpl(SignupActivity signupActivityArg) {

    }

    @Override
    public void inject(SignupActivity instance) {
      injectSignupActivity(instance);
    }

    private SignupActivity injectSignupActivity(SignupActivity instance) {
      SignupActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LoginActivitySubcomponentFactory implements ActivityModule_ContributeLoginActivity$app_release.LoginActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeLoginActivity$app_release.LoginActivitySubcomponent create(LoginActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LoginActivitySubcomponentImpl(instance);
    }
  }

  /**
   * LoginActivity's subcomponent leaves the activity untouched.
   */
  private final class LoginActivitySubcomponentImpl implements ActivityModule_ContributeLoginActivity$app_release.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity loginActivityArg) {

    }

    @Override
    public void inject(LoginActivity instance) {

    }
  }

  private final class VideoInterviewActivitySubcomponentFactory implements ActivityModule_ContributeVideoInterviewActivity$app_release.VideoInterviewActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeVideoInterviewActivity$app_release.VideoInterviewActivitySubcomponent create(VideoInterviewActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VideoInterviewActivitySubcomponentImpl(instance);
    }
  }

  /**
   * VideoInterviewActivity gets nothing from inject.
   */
  private final class VideoInterviewActivitySubcomponentImpl implements ActivityModule_ContributeVideoInterviewActivity$app_release.VideoInterviewActivitySubcomponent {
    private VideoInterviewActivitySubcomponentImpl(VideoInterviewActivity videoInterviewActivityArg) {

    }

    @Override
    public void inject(VideoInterviewActivity instance) {

    }
  }

  private final class WebViewActivitySubcomponentFactory implements ActivityModule_ContributeWebViewActivity$app_release.WebViewActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeWebViewActivity$app_release.WebViewActivitySubcomponent create(WebViewActivity instance) {
      Preconditions.checkNotNull(instance);
      return new WebViewActivitySubcomponentImpl(instance);
    }
  }

  /**
   * WebViewActivity gets nothing from inject.
   */
  private final class WebViewActivitySubcomponentImpl implements ActivityModule_ContributeWebViewActivity$app_release.WebViewActivitySubcomponent {
    private WebViewActivitySubcomponentImpl(WebViewActivity webViewActivityArg) {

    }

    @Override
    public void inject(WebViewActivity instance) {

    }
  }

  private final class SupportConversationsActivitySubcomponentFactory implements ActivityModule_ContributeSupportConversationsActivity$app_release.SupportConversationsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSupportConversationsActivity$app_release.SupportConversationsActivitySubcomponent create(SupportConversationsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SupportConversationsActivitySubcomponentImpl(instance);
    }
  }

  /**
   * SupportConversationsActivity receives the shared factory, cast to ViewModelProvider.Factory
   * like the other activities in this group.
   */
  private final class SupportConversationsActivitySubcomponentImpl implements ActivityModule_ContributeSupportConversationsActivity$app_release.SupportConversationsActivitySubcomponent {
    private SupportConversationsActivitySubcomponentImpl(SupportConversationsActivity supportConversationsActivityArg) {

    }

    @Override
    public void inject(SupportConversationsActivity instance) {
      injectSupportConversationsActivity(instance);
    }

    private SupportConversationsActivity injectSupportConversationsActivity(
        SupportConversationsActivity instance) {
      SupportConversationsActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SelectPaycheckActivitySubcomponentFactory implements ActivityModule_ContributeSelectPaycheckActivity$app_release.SelectPaycheckActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSelectPaycheckActivity$app_release.SelectPaycheckActivitySubcomponent create(SelectPaycheckActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SelectPaycheckActivitySubcomponentImpl(instance);
    }
  }

  /**
   * SelectPaycheckActivity receives the factory. Its mapped view model takes only the paychecks
   * use case.
   */
  private final class SelectPaycheckActivitySubcomponentImpl implements ActivityModule_ContributeSelectPaycheckActivity$app_release.SelectPaycheckActivitySubcomponent {
    private SelectPaycheckActivitySubcomponentImpl(SelectPaycheckActivity selectPaycheckActivityArg) {

    }

    @Override
    public void inject(SelectPaycheckActivity instance) {
      injectSelectPaycheckActivity(instance);
    }

    private SelectPaycheckActivity injectSelectPaycheckActivity(SelectPaycheckActivity instance) {
      SelectPaycheckActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class EndOfShiftActivitySubcomponentFactory implements ActivityModule_ContributeEndOfShiftActivity$app_release.EndOfShiftActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeEndOfShiftActivity$app_release.EndOfShiftActivitySubcomponent create(EndOfShiftActivity instance) {
      Preconditions.checkNotNull(instance);
      return new EndOfShiftActivitySubcomponentImpl(instance);
    }
  }

  /**
   * EndOfShiftActivity receives the factory. Its mapped view model has five dependencies.
   */
  private final class EndOfShiftActivitySubcomponentImpl implements ActivityModule_ContributeEndOfShiftActivity$app_release.EndOfShiftActivitySubcomponent {
    private EndOfShiftActivitySubcomponentImpl(EndOfShiftActivity endOfShiftActivityArg) {

    }

    @Override
    public void inject(EndOfShiftActivity instance) {
      injectEndOfShiftActivity(instance);
    }

    private EndOfShiftActivity injectEndOfShiftActivity(EndOfShiftActivity instance) {
      EndOfShiftActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SelectShiftsActivitySubcomponentFactory implements ActivityModule_ContributeSelectShiftsActivity$app_release.SelectShiftsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSelectShiftsActivity$app_release.SelectShiftsActivitySubcomponent create(SelectShiftsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SelectShiftsActivitySubcomponentImpl(instance);
    }
  }

  /**
   * SelectShiftsActivity receives the factory. Its mapped view model is built from the all-jobs
   * use case.
   */
  private final class SelectShiftsActivitySubcomponentImpl implements ActivityModule_ContributeSelectShiftsActivity$app_release.SelectShiftsActivitySubcomponent {
    private SelectShiftsActivitySubcomponentImpl(SelectShiftsActivity selectShiftsActivityArg) {

    }

    @Override
    public void inject(SelectShiftsActivity instance) {
      injectSelectShiftsActivity(instance);
    }

    private SelectShiftsActivity injectSelectShiftsActivity(SelectShiftsActivity instance) {
      SelectShiftsActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class HelpActivitySubcomponentFactory implements ActivityModule_ContributeHelpActivity$app_release.HelpActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeHelpActivity$app_release.HelpActivitySubcomponent create(HelpActivity instance) {
      Preconditions.checkNotNull(instance);
      return new HelpActivitySubcomponentImpl(instance);
    }
  }

  /**
   * HelpActivity's subcomponent injects nothing.
   */
  private final class HelpActivitySubcomponentImpl implements ActivityModule_ContributeHelpActivity$app_release.HelpActivitySubcomponent {
    private HelpActivitySubcomponentImpl(HelpActivity helpActivityArg) {

    }

    @Override
    public void inject(HelpActivity instance) {

    }
  }

  private final class MainActivitySubcomponentFactory implements ActivityModule_ContributeMainActivity$app_release.MainActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeMainActivity$app_release.MainActivitySubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(instance);
    }
  }

  /**
   * MainActivity's subcomponent injects nothing.
   */
  private final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMainActivity$app_release.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity mainActivityArg) {

    }

    @Override
    public void inject(MainActivity instance) {

    }
  }

  private final class AdjustmentReasonsActivitySubcomponentFactory implements ActivityModule_ContributeAdjustmentReasonsActivity$app_release.AdjustmentReasonsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeAdjustmentReasonsActivity$app_release.AdjustmentReasonsActivitySubcomponent create(AdjustmentReasonsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AdjustmentReasonsActivitySubcomponentImpl(instance);
    }
  }

  /**
   * AdjustmentReasonsActivity receives the shared factory. It is the first key put into the
   * injector map.
   */
  private final class AdjustmentReasonsActivitySubcomponentImpl implements ActivityModule_ContributeAdjustmentReasonsActivity$app_release.AdjustmentReasonsActivitySubcomponent {
    private AdjustmentReasonsActivitySubcomponentImpl(AdjustmentReasonsActivity adjustmentReasonsActivityArg) {

    }

    @Override
    public void inject(AdjustmentReasonsActivity instance) {
      injectAdjustmentReasonsActivity(instance);
    }

    private AdjustmentReasonsActivity injectAdjustmentReasonsActivity(
        AdjustmentReasonsActivity instance) {
      AdjustmentReasonsActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Holds no state. Since both module setters drop their argument, every builder produces the same
   * kind of component.
   */
  public static final class Builder {
    private Builder() {
    }

    /**
     * @deprecated The module instance is not kept; this method only checks it for null.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * @deprecated The module instance is not kept; this method only checks it for null.
     */
    @Deprecated
    public Builder androidModule(AndroidModule androidModule) {
      Preconditions.checkNotNull(androidModule);
      return this;
    }

    /**
     * Each call creates a new component with its own provider fields, so two builds give two
     * graphs whose ViewModelFactory instances differ.
     */
    public ApplicationComponent build() {
      return new DaggerApplicationComponent();
    }
  }
}
