/*
 * Supplies Dagger bindings for screen view models, domain use cases and one repository, each under
 * a @Named qualifier. A view model provider builds its dependencies by calling the sibling
 * provider methods directly instead of asking Dagger for them. Control therefore runs from the
 * view model provider to the use case providers and, for the two Zendesk create use cases, on to
 * the repository provider. No method carries a scope annotation, and each builds its result with a
 * constructor call, so every injection and every nested call yields a fresh object and no instance
 * is shared between view models. Dagger matches each binding by its return type together with its
 * @Named string, and no call order is required.
 */
package com.teldaria.bluecrew.di

import com.teldaria.bluecrew.data.repository.ZendeskFieldsRepository
import com.teldaria.bluecrew.domain.usecase.AcceptJobUseCase
import com.teldaria.bluecrew.domain.usecase.AcceptRequirementsUseCase
import com.teldaria.bluecrew.domain.usecase.CancelJobUseCase
import com.teldaria.bluecrew.domain.usecase.ClockDataUseCase
import com.teldaria.bluecrew.domain.usecase.ClockOfflineUseCase
import com.teldaria.bluecrew.domain.usecase.ConfirmTimestampsUseCase
import com.teldaria.bluecrew.domain.usecase.CreatePaycheckZendeskInteractionUseCase
import com.teldaria.bluecrew.domain.usecase.CreateZendeskInteractionUseCase
import com.teldaria.bluecrew.domain.usecase.GetAdjustmentReasonsUseCase
import com.teldaria.bluecrew.domain.usecase.GetAllJobsUseCase
import com.teldaria.bluecrew.domain.usecase.GetAllZendeskInteractionsUseCase
import com.teldaria.bluecrew.domain.usecase.GetBrowseJobsUseCase
import com.teldaria.bluecrew.domain.usecase.GetErrorMessageUseCase
import com.teldaria.bluecrew.domain.usecase.GetHelpMenuItemsUseCase
import com.teldaria.bluecrew.domain.usecase.GetJobCacheUseCase
import com.teldaria.bluecrew.domain.usecase.GetJobRejectionReasonsUseCase
import com.teldaria.bluecrew.domain.usecase.GetJobStatusUseCase
import com.teldaria.bluecrew.domain.usecase.GetJobUseCase
import com.teldaria.bluecrew.domain.usecase.GetPaychecksUseCase
import com.teldaria.bluecrew.domain.usecase.GetPipelineJobsUseCase
import com.teldaria.bluecrew.domain.usecase.GetReferralsUseCase
import com.teldaria.bluecrew.domain.usecase.GetReviewsForJobUseCase
import com.teldaria.bluecrew.domain.usecase.GetScheduledJobsUseCase
import com.teldaria.bluecrew.domain.usecase.GetShiftTimestampsUseCase
import com.teldaria.bluecrew.domain.usecase.GetTimestampsUseCase
import com.teldaria.bluecrew.domain.usecase.GetUpdatesForDeviceUseCase
import com.teldaria.bluecrew.domain.usecase.JobsScheduledUseCase
import com.teldaria.bluecrew.domain.usecase.ObserveBrowseJobsUseCase
import com.teldaria.bluecrew.domain.usecase.ObserveReviewsForJobUseCase
import com.teldaria.bluecrew.domain.usecase.ObserveShiftTimestampsUseCase
import com.teldaria.bluecrew.domain.usecase.PingConversationReplyUseCase
import com.teldaria.bluecrew.domain.usecase.PingRespondUseCase
import com.teldaria.bluecrew.domain.usecase.PostApplicationAppealUseCase
import com.teldaria.bluecrew.domain.usecase.RateJobReviewUseCase
import com.teldaria.bluecrew.domain.usecase.RejectJobUseCase
import com.teldaria.bluecrew.domain.usecase.SubmitShiftRatingUseCase
import com.teldaria.bluecrew.domain.usecase.UserUpdateUseCase
import com.teldaria.bluecrew.domain.usecase.login.LoginUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupAddPhoneUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupAddWorkHistoryUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupAddZipcodeUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupAnswerQuestionUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupDeleteWorkHistoryUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupEditWorkHistoryUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetWorkHistoryUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupNextQuestionUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupPreviousQuestionUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupVerifyPhoneUseCase
import com.teldaria.bluecrew.ui.screens.browsejobs.BrowseJobsViewModel
import com.teldaria.bluecrew.ui.screens.cropv2.CropActivityViewModel
import com.teldaria.bluecrew.ui.screens.endofshift.EndOfShiftViewModel
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.AdjustmentReasonsViewModel
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupport.ContactSupportViewModel
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporthoursadjustment.ContactSupportHoursAdjustmentViewModel
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportmissingpaycheck.ContactSupportMissingPaycheckViewModel
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportpaycheckamount.ContactSupportPaycheckAmountViewModel
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportprofileupdate.ContactSupportProfileUpdateViewModel
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportrequesttimeoff.ContactSupportRequestTimeOffViewModel
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporttechnicalissue.ContactSupportTechnicalIssueViewModel
import com.teldaria.bluecrew.ui.screens.helpv2.helpmenu.HelpMenuFragmentViewModel
import com.teldaria.bluecrew.ui.screens.helpv2.selectpaycheck.SelectPaycheckViewModel
import com.teldaria.bluecrew.ui.screens.helpv2.selectshifts.SelectShiftsViewModel
import com.teldaria.bluecrew.ui.screens.helpv2.supportconversations.SupportConversationsViewModel
import com.teldaria.bluecrew.ui.screens.loginv2.forgotpassword.ForgotPasswordViewModel
import com.teldaria.bluecrew.ui.screens.loginv2.submitlogin.LoginSubmitViewModel
import com.teldaria.bluecrew.ui.screens.pingdialogs.alert.PingAlertViewModel
import com.teldaria.bluecrew.ui.screens.pingdialogs.message.PingMessageReplyViewModel
import com.teldaria.bluecrew.ui.screens.pingdialogs.message.PingMessageViewModel
import com.teldaria.bluecrew.ui.screens.postacceptv2.PostAcceptViewModel
import com.teldaria.bluecrew.ui.screens.preacceptv2.PreAcceptViewModel
import com.teldaria.bluecrew.ui.screens.preacceptv2.rejection.RejectJobViewModel
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.ApplicationRequirementViewModel
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.KnockoutRequirementsViewModel
import com.teldaria.bluecrew.ui.screens.preacceptv2.reviews.ReviewsViewModel
import com.teldaria.bluecrew.ui.screens.refer.ReferViewModel
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityViewModel
import com.teldaria.bluecrew.ui.screens.signupv2.basics.SignupInfoInterviewViewModel
import com.teldaria.bluecrew.ui.screens.signupv2.info.SignupInfoViewModel
import com.teldaria.bluecrew.ui.screens.signupv2.infotext.SignupInfoTextViewModel
import com.teldaria.bluecrew.ui.screens.signupv2.input.SignupInputViewModel
import com.teldaria.bluecrew.ui.screens.signupv2.interviewresults.InterviewResultsPendingViewModel
import com.teldaria.bluecrew.ui.screens.signupv2.list.SignupListViewModel
import com.teldaria.bluecrew.ui.screens.signupv2.phone.SignupPhoneViewModel
import com.teldaria.bluecrew.ui.screens.signupv2.phoneverify.SignupPhoneVerifyViewModel
import com.teldaria.bluecrew.ui.screens.signupv2.profilephoto.SignupPhotoViewModel
import com.teldaria.bluecrew.ui.screens.signupv2.setup.SignupSetupViewModel
import com.teldaria.bluecrew.ui.screens.signupv2.sneakpeek.SneakPeekViewModel
import com.teldaria.bluecrew.ui.screens.signupv2.workhistory.SignupWorkHistoryViewModel
import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Has no constructor parameters, so Dagger can create the module itself; the provider methods are
 * instance methods and are invoked on that instance.
 */
@Module
class ApplicationModule {
    /**
     * Bound as loginUseCase, but provideLoginSubmitViewModel also calls this method directly, so
     * the submit screen holds its own LoginUseCase apart from any injected one.
     */
    @Provides
    @Named("loginUseCase")
    fun provideLoginUseCase(): LoginUseCase = LoginUseCase()

    /**
     * Built from three direct provider calls, so the menu's Zendesk interaction and device update
     * use cases are new objects, not shared with SupportConversationsViewModel or the contact
     * support screens.
     */
    @Provides
    @Named("helpMenuFragmentViewModel")
    fun provideHelpMenuFragmentViewModel(): HelpMenuFragmentViewModel =
        HelpMenuFragmentViewModel(
            provideGetHelpMenuItemsUseCase(),
            provideGetAllZendeskInteractionsUseCase(),
            provideGetUpdatesForDeviceUseCase()
        )

    /**
     * The help menu view model gets a separate instance through its own direct call, not through
     * this Dagger binding.
     */
    @Provides
    @Named("helpMenuItemsUseCase")
    fun provideGetHelpMenuItemsUseCase(): GetHelpMenuItemsUseCase = GetHelpMenuItemsUseCase()

    /**
     * Depends only on GetAllJobsUseCase; the trailing comma after the argument is allowed Kotlin
     * syntax and adds no parameter.
     */
    @Provides
    @Named("selectShiftsViewModel")
    fun provideSelectShiftsViewModel(): SelectShiftsViewModel =
        SelectShiftsViewModel(
            provideGetAllJobsUseCase(),
        )

    /**
     * Receives GetAdjustmentReasonsUseCase from the provider bound as adjustmentReasonsUseCase.
     */
    @Provides
    @Named("adjustmentReasonsViewModel")
    fun provideAdjustmentReasonsViewModel(): AdjustmentReasonsViewModel =
        AdjustmentReasonsViewModel(
            provideAdjustmentReasonsUseCase(),
        )

    /**
     * The qualifier string differs from the class name, and Dagger matches on that string plus the
     * return type, so any injection site must request adjustmentReasonsUseCase exactly.
     */
    @Provides
    @Named("adjustmentReasonsUseCase")
    fun provideAdjustmentReasonsUseCase(): GetAdjustmentReasonsUseCase =
        GetAdjustmentReasonsUseCase()

    /**
     * Takes one use case that creates a Zendesk interaction and one that lists them; its
     * CreateZendeskInteractionUseCase, and with it a ZendeskFieldsRepository, is built fresh for
     * this view model alone.
     */
    @Provides
    @Named("contactSupportProfileUpdateViewModel")
    fun provideContactSupportProfileUpdateViewModel(): ContactSupportProfileUpdateViewModel =
        ContactSupportProfileUpdateViewModel(
            provideCreateZendeskInteractionUseCase(),
            provideGetAllZendeskInteractionsUseCase()
        )

    /**
     * Reads interactions and device updates only, and unlike the contact support screens it
     * receives no create use case.
     */
    @Provides
    @Named("supportConversationsViewModel")
    fun provideSupportConversationsViewModel(): SupportConversationsViewModel =
        SupportConversationsViewModel(
            provideGetAllZendeskInteractionsUseCase(),
            provideGetUpdatesForDeviceUseCase()
        )

    /**
     * Called by provideSelectShiftsViewModel, and each call returns a new GetAllJobsUseCase.
     */
    @Provides
    @Named("allJobsUseCase")
    fun provideGetAllJobsUseCase(): GetAllJobsUseCase = GetAllJobsUseCase()

    /**
     * Called directly by four providers: end of shift, pre-accept, knockout requirements and
     * post-accept. Each receives a distinct instance, so state held in this object's fields is not
     * shared across those screens.
     */
    @Provides
    @Named("getJobCacheUseCase")
    fun provideGetJobCacheUseCase(): GetJobCacheUseCase = GetJobCacheUseCase()

    /**
     * Among the providers here, only providePreAcceptViewModel calls this.
     */
    @Provides
    @Named("getJobUseCase")
    fun provideGetJobUseCase(): GetJobUseCase = GetJobUseCase()

    /**
     * Passed to EndOfShiftViewModel as its last constructor argument.
     */
    @Provides
    @Named("confirmTimestampsUseCase")
    fun provideConfirmTimestampsUseCase(): ConfirmTimestampsUseCase = ConfirmTimestampsUseCase()

    /**
     * Differs from the other contact support view models only in its create use case, taking
     * CreatePaycheckZendeskInteractionUseCase in place of CreateZendeskInteractionUseCase.
     */
    @Provides
    @Named("contactSupportMissingPaycheckViewModel")
    fun provideContactSupportMissingPaycheckViewModel(): ContactSupportMissingPaycheckViewModel =
        ContactSupportMissingPaycheckViewModel(
            provideCreatePaycheckZendeskInteractionUseCase(),
            provideGetAllZendeskInteractionsUseCase()
        )

    /**
     * Has the same two dependencies as ContactSupportViewModel; Kotlin passes them to the
     * constructor by position, so their order must match its parameters.
     */
    @Provides
    @Named("contactSupportRequestTimeOffViewModel")
    fun provideContactSupportRequestTimeOffViewModel(): ContactSupportRequestTimeOffViewModel =
        ContactSupportRequestTimeOffViewModel(
            provideCreateZendeskInteractionUseCase(),
            provideGetAllZendeskInteractionsUseCase()
        )

    /**
     * The qualifier is contactSupportRequestTechnicalIssueViewModel while the class is
     * ContactSupportTechnicalIssueViewModel, so injection sites must request the string exactly as
     * written here.
     */
    @Provides
    @Named("contactSupportRequestTechnicalIssueViewModel")
    fun provideContactSupportRequestTechnicalIssueViewModel(): ContactSupportTechnicalIssueViewModel =
        ContactSupportTechnicalIssueViewModel(
            provideCreateZendeskInteractionUseCase(),
            provideGetAllZendeskInteractionsUseCase()
        )

    /**
     * Called directly by all three ping view model providers below, and each call makes a new
     * PingRespondUseCase.
     */
    @Named("pingRespondUseCase")
    fun providePingRespondUseCase(): PingRespondUseCase = PingRespondUseCase()

    /**
     * Called directly by providePingMessageReplyViewModel, the only provider here that takes this
     * use case.
     */
    @Named("pingConversationReplyUseCase")
    fun providePingConversationReplyUseCase(): PingConversationReplyUseCase =
        PingConversationReplyUseCase()

    /**
     * Takes only the respond use case.
     */
    @Provides
    @Named("pingMessageViewModel")
    fun providePingMessageViewModel(): PingMessageViewModel =
        PingMessageViewModel(
            providePingRespondUseCase()
        )

    /**
     * Has the same single dependency as PingMessageViewModel, but built through its own call, so
     * the two never share a use case instance.
     */
    @Provides
    @Named("pingAlertViewModel")
    fun providePingAlertViewModel(): PingAlertViewModel =
        PingAlertViewModel(
            providePingRespondUseCase()
        )

    /**
     * The conversation reply use case comes first and the respond use case second, matching the
     * constructor's positional parameters.
     */
    @Provides
    @Named("pingMessageReplyViewModel")
    fun providePingMessageReplyViewModel(): PingMessageReplyViewModel =
        PingMessageReplyViewModel(
            providePingConversationReplyUseCase(),
            providePingRespondUseCase()
        )

    /**
     * Same create-and-list Zendesk pair as the other general contact support view models.
     */
    @Provides
    @Named("contactSupportHoursAdjustmentViewModel")
    fun provideContactSupportHoursAdjustmentViewModel(): ContactSupportHoursAdjustmentViewModel =
        ContactSupportHoursAdjustmentViewModel(
            provideCreateZendeskInteractionUseCase(),
            provideGetAllZendeskInteractionsUseCase()
        )

    /**
     * Gets the general create use case together with the interaction list use case.
     */
    @Provides
    @Named("contactSupportViewModel")
    fun provideContactSupportViewModel(): ContactSupportViewModel =
        ContactSupportViewModel(
            provideCreateZendeskInteractionUseCase(),
            provideGetAllZendeskInteractionsUseCase()
        )

    /**
     * Uses the general CreateZendeskInteractionUseCase, not the paycheck variant given to the
     * missing paycheck screen.
     */
    @Provides
    @Named("contactSupportPaycheckAmountViewModel")
    fun provideContactSupportPaycheckAmountViewModel(): ContactSupportPaycheckAmountViewModel =
        ContactSupportPaycheckAmountViewModel(
            provideCreateZendeskInteractionUseCase(),
            provideGetAllZendeskInteractionsUseCase()
        )

    /**
     * Gets paychecks through the use case from the provider bound as getPaychecksUseCase.
     */
    @Provides
    @Named("selectPaycheckViewModel")
    fun provideSelectPaycheckViewModel(): SelectPaycheckViewModel =
        SelectPaycheckViewModel(
            provideGetPaychecksUseCase()
        )

    /**
     * Constructed with no arguments, so nothing is injected into it.
     */
    @Provides
    @Named("forgotPasswordViewModel")
    fun provideForgotPasswordViewModel(): ForgotPasswordViewModel =
        ForgotPasswordViewModel()

    /**
     * Pairs the login use case with GetErrorMessageUseCase, the same error use case type the
     * signup view models receive, though each gets its own instance.
     */
    @Provides
    @Named("loginSubmitViewModel")
    fun provideLoginSubmitViewModel(): LoginSubmitViewModel =
        LoginSubmitViewModel(
            provideLoginUseCase(),
            provideGetErrorMessageUseCase()
        )

    /**
     * Uses SignupNextQuestionUseCase, as SignupActivityViewModel does, while most other signup
     * screens here use SignupGetNextQuestionUseCase.
     */
    @Provides
    @Named("signupSetupViewModel")
    fun provideSignupSetupViewModel(): SignupSetupViewModel =
        SignupSetupViewModel(
            provideSignupNextQuestionUseCase(),
            provideGetErrorMessageUseCase(),
            provideSaveSignupInfoUseCase()
        )

    /**
     * Arguments run in this order: next question lookup, add phone, error message, save signup
     * info.
     */
    @Provides
    @Named("signupPhoneViewModel")
    fun provideSignupPhoneViewModel(): SignupPhoneViewModel =
        SignupPhoneViewModel(
            provideSignupGetNextQuestionUseCase(),
            provideSignupAddPhoneUseCase(),
            provideGetErrorMessageUseCase(),
            provideSaveSignupInfoUseCase()
        )

    /**
     * Needs both the add-phone and the verify-phone use cases; the verify one comes from
     * provideVerifyAddPhoneUseCase, bound as signupVerifyPhoneUseCase.
     */
    @Provides
    @Named("signupPhoneVerifyViewModel")
    fun provideSignupPhoneVerifyViewModel(): SignupPhoneVerifyViewModel =
        SignupPhoneVerifyViewModel(
            provideSignupGetNextQuestionUseCase(),
            provideSignupAddPhoneUseCase(),
            provideVerifyAddPhoneUseCase(),
            provideGetErrorMessageUseCase(),
            provideSaveSignupInfoUseCase()
        )

    /**
     * Gets only the next question lookup and the saver, with no error message use case.
     */
    @Provides
    @Named("signupPhotoViewModel")
    fun provideSignupPhotoViewModel(): SignupPhotoViewModel =
        SignupPhotoViewModel(
            provideSignupGetNextQuestionUseCase(),
            provideSaveSignupInfoUseCase()
        )

    /**
     * Built like the phone screen, with SignupAddZipcodeUseCase in place of the add-phone use
     * case.
     */
    @Provides
    @Named("signupZipcodeViewModel")
    fun provideSignupZipcodeViewModel(): SignupZipcodeViewModel =
        SignupZipcodeViewModel(
            provideSignupGetNextQuestionUseCase(),
            provideSignupAddZipcodeUseCase(),
            provideGetErrorMessageUseCase(),
            provideSaveSignupInfoUseCase()
        )

    /**
     * Takes seven dependencies, the most of any signup view model here: the add, edit, delete and
     * get work history use cases, plus next question, error message and save.
     */
    @Provides
    @Named("signupWorkHistoryViewModel")
    fun provideSignupWorkHistoryViewModel(): SignupWorkHistoryViewModel =
        SignupWorkHistoryViewModel(
            provideSignupGetNextQuestionUseCase(),
            provideAddWorkHistoryUseCase(),
            provideEditWorkHistoryUseCase(),
            provideDeleteWorkHistoryUseCase(),
            provideGetWorkHistoryUseCase(),
            provideGetErrorMessageUseCase(),
            provideSaveSignupInfoUseCase()
        )

    /**
     * Gets the next question lookup and the saver only.
     */
    @Provides
    @Named("signupInfoTextViewModel")
    fun provideSignupInfoTextViewModel(): SignupInfoTextViewModel =
        SignupInfoTextViewModel(
            provideSignupGetNextQuestionUseCase(),
            provideSaveSignupInfoUseCase()
        )

    /**
     * Adds SignupAnswerQuestionUseCase between the next question lookup and the saver.
     */
    @Provides
    @Named("signupInputViewModel")
    fun provideSignupInputViewModel(): SignupInputViewModel =
        SignupInputViewModel(
            provideSignupGetNextQuestionUseCase(),
            provideSignupAnswerQuestionUseCase(),
            provideSaveSignupInfoUseCase()
        )

    /**
     * Gets the same two dependencies as the info text screen.
     */
    @Provides
    @Named("signupInfoViewModel")
    fun provideSignupInfoViewModel(): SignupInfoViewModel =
        SignupInfoViewModel(
            provideSignupGetNextQuestionUseCase(),
            provideSaveSignupInfoUseCase()
        )

    /**
     * The qualifier says signupInfoInterviewViewModel and the type is
     * SignupInfoInterviewViewModel; it gets the next question lookup and the saver.
     */
    @Provides
    @Named("signupInfoInterviewViewModel")
    fun provideSignupInfoInterviewViewModel(): SignupInfoInterviewViewModel =
        SignupInfoInterviewViewModel(
            provideSignupGetNextQuestionUseCase(),
            provideSaveSignupInfoUseCase()
        )

    /**
     * The only signup view model here without a next question use case; it takes the answer use
     * case and the saver.
     */
    @Provides
    @Named("signupListViewModel")
    fun provideSignupListViewModel(): SignupListViewModel =
        SignupListViewModel(
            provideSignupAnswerQuestionUseCase(),
            provideSaveSignupInfoUseCase()
        )

    /**
     * Combines the next question lookup with UserUpdateUseCase and gets no SaveSignupInfoUseCase.
     */
    @Provides
    @Named("interviewResultsPendingViewModel")
    fun provideInterviewResultsPendingViewModel(): InterviewResultsPendingViewModel =
        InterviewResultsPendingViewModel(
            provideSignupGetNextQuestionUseCase(),
            provideUserUpdateUseCase()
        )

    /**
     * Takes both the next and previous question use cases; no other view model in this module is
     * given SignupPreviousQuestionUseCase.
     */
    @Provides
    @Named("signupActivityViewModel")
    fun provideSignupActivityViewModel(): SignupActivityViewModel =
        SignupActivityViewModel(
            provideSignupNextQuestionUseCase(),
            provideSignupPreviousQuestionUseCase(),
            provideGetErrorMessageUseCase(),
            provideSaveSignupInfoUseCase()
        )

    /**
     * Constructed with no arguments.
     */
    @Provides
    @Named("cropActivityViewModel")
    fun provideCropActivityViewModel(): CropActivityViewModel =
        CropActivityViewModel()

    // region usecases
    @Provides
    @Named("signupNextQuestionUseCase")
    fun provideSignupNextQuestionUseCase(): SignupNextQuestionUseCase =
        SignupNextQuestionUseCase()

    /**
     * Built fresh for SignupActivityViewModel, its only caller here.
     */
    @Provides
    @Named("signupPreviousQuestionUseCase")
    fun provideSignupPreviousQuestionUseCase(): SignupPreviousQuestionUseCase =
        SignupPreviousQuestionUseCase()

    /**
     * Called by eleven view model providers: phone, phone verify, photo, zipcode, work history,
     * info text, input, info, interview, interview results and sneak peek. Each of them gets its
     * own instance.
     */
    @Provides
    @Named("signupGetNextQuestionUseCase")
    fun provideSignupGetNextQuestionUseCase(): SignupGetNextQuestionUseCase =
        SignupGetNextQuestionUseCase()

    /**
     * Used by the phone and phone verify providers.
     */
    @Provides
    @Named("signupAddPhoneUseCase")
    fun provideSignupAddPhoneUseCase(): SignupAddPhoneUseCase =
        SignupAddPhoneUseCase()

    /**
     * Called only by the zipcode screen's provider.
     */
    @Provides
    @Named("signupAddZipcodeUseCase")
    fun provideSignupAddZipcodeUseCase(): SignupAddZipcodeUseCase =
        SignupAddZipcodeUseCase()

    /**
     * Dagger uses only the qualifier and the return type, never the method name, so this method
     * can be renamed without touching injection sites.
     */
    @Provides
    @Named("signupVerifyPhoneUseCase")
    fun provideVerifyAddPhoneUseCase(): SignupVerifyPhoneUseCase =
        SignupVerifyPhoneUseCase()

    /**
     * Used by the input and list screen providers.
     */
    @Provides
    @Named("signupAnswerQuestionUseCase")
    fun provideSignupAnswerQuestionUseCase(): SignupAnswerQuestionUseCase =
        SignupAnswerQuestionUseCase()

    /**
     * Bound as signupGetErrorMessageUseCase, yet also called directly for the login submit view
     * model.
     */
    @Provides
    @Named("signupGetErrorMessageUseCase")
    fun provideGetErrorMessageUseCase(): GetErrorMessageUseCase =
        GetErrorMessageUseCase()

    /**
     * Called by every signup view model provider here except the one for
     * InterviewResultsPendingViewModel.
     */
    @Provides
    @Named("saveSignupInfoUseCase")
    fun provideSaveSignupInfoUseCase(): SaveSignupInfoUseCase =
        SaveSignupInfoUseCase()

    /**
     * Has no declared return type, so Dagger binds the type Kotlin infers from the constructor
     * call; changing the expression changes the bound type.
     */
    @Provides
    @Named("signupGetWorkHistoryUseCase")
    fun provideGetWorkHistoryUseCase() =
        SignupGetWorkHistoryUseCase()

    /**
     * The inferred return type, SignupAddWorkHistoryUseCase, is the bound type.
     */
    @Provides
    @Named("signupAddWorkHistoryUseCase")
    fun provideAddWorkHistoryUseCase() =
        SignupAddWorkHistoryUseCase()

    /**
     * Called only by the work history view model provider.
     */
    @Provides
    @Named("signupEditWorkHistoryUseCase")
    fun provideEditWorkHistoryUseCase() =
        SignupEditWorkHistoryUseCase()

    /**
     * Called only by the work history view model provider.
     */
    @Provides
    @Named("signupDeleteWorkHistoryUseCase")
    fun provideDeleteWorkHistoryUseCase() =
        SignupDeleteWorkHistoryUseCase()

    /**
     * Each call builds a new ZendeskFieldsRepository through provideZendeskFieldsRepository, so
     * every CreateZendeskInteractionUseCase owns a separate repository.
     */
    @Provides
    @Named("createZendeskInteractionUseCase")
    fun provideCreateZendeskInteractionUseCase() =
        CreateZendeskInteractionUseCase(provideZendeskFieldsRepository())

    /**
     * Built the same way as the general create use case, with its own repository, and only the
     * missing paycheck screen receives it.
     */
    @Provides
    @Named("createPaycheckZendeskInteractionUseCase")
    fun provideCreatePaycheckZendeskInteractionUseCase() =
        CreatePaycheckZendeskInteractionUseCase(provideZendeskFieldsRepository())

    /**
     * Called by the help menu and support conversations providers and by all seven contact support
     * view model providers.
     */
    @Provides
    @Named("getAllZendeskInteractionsUseCase")
    fun provideGetAllZendeskInteractionsUseCase() =
        GetAllZendeskInteractionsUseCase()

    /**
     * Help menu and support conversations both take this type, each getting its own instance.
     */
    @Provides
    @Named("getUpdatesForDeviceUseCase")
    fun provideGetUpdatesForDeviceUseCase() =
        GetUpdatesForDeviceUseCase()

    /**
     * Used only by the interview results pending screen.
     */
    @Provides
    @Named("userUpdateUseCase")
    fun provideUserUpdateUseCase(): UserUpdateUseCase =
        UserUpdateUseCase()

    /**
     * Supplied to EndOfShiftViewModel, while PostAcceptViewModel gets GetTimestampsUseCase and
     * ObserveShiftTimestampsUseCase instead.
     */
    @Provides
    @Named("getShiftTimestampsUseCase")
    fun provideGetShiftTimestampsUseCase() =
        GetShiftTimestampsUseCase()

    /**
     * Called by provideSelectPaycheckViewModel.
     */
    @Provides
    @Named("getPaychecksUseCase")
    fun provideGetPaychecksUseCase() =
        GetPaychecksUseCase()

    /**
     * Supplied only to EndOfShiftViewModel.
     */
    @Provides
    @Named("submitShiftRatingUseCase")
    fun provideSubmitShiftRatingUseCase() =
        SubmitShiftRatingUseCase()

    /**
     * Goes to both EndOfShiftViewModel and PostAcceptViewModel, as a separate instance for each.
     */
    @Provides
    @Named("clockDataUseCase")
    fun provideClockDataUseCase() =
        ClockDataUseCase()

    /**
     * No provider in this module calls this method, so this JobsScheduledUseCase comes only from a
     * Dagger request under jobsScheduledUseCase.
     */
    @Provides
    @Named("jobsScheduledUseCase")
    fun provideJobsScheduledUseCase() =
        JobsScheduledUseCase()


    // endregion

    // region viewmodels
    @Provides
    @Named("endOfShiftViewModel")
    fun provideEndOfShiftViewModel(): EndOfShiftViewModel =
        EndOfShiftViewModel(
            provideGetJobCacheUseCase(),
            provideSubmitShiftRatingUseCase(),
            provideGetShiftTimestampsUseCase(),
            provideClockDataUseCase(),
            provideConfirmTimestampsUseCase()
        )


    // endregion

    // region repositories
    @Provides
    @Named("getZendeskFieldsRepository")
    fun provideZendeskFieldsRepository() = ZendeskFieldsRepository()

    // endregion

    @Provides
    @Named("referViewModel")
    fun provideReferViewModel(): ReferViewModel =
        ReferViewModel(
            provideGetReferralsUseCase()
        )

    /**
     * Called directly by provideReferViewModel.
     */
    @Provides
    @Named("getReferralsUseCase")
    fun provideGetReferralsUseCase(): GetReferralsUseCase =
        GetReferralsUseCase()

    /**
     * Takes six dependencies in the constructor's positional order: job cache, job fetch, reviews,
     * review rating, accept, and application appeal.
     */
    @Provides
    @Named("preAcceptViewModel")
    fun providePreAcceptViewModel(): PreAcceptViewModel =
        PreAcceptViewModel(
            provideGetJobCacheUseCase(),
            provideGetJobUseCase(),
            provideGetReviewsUseCase(),
            provideRateJobReviewUseCase(),
            provideAcceptJobUseCase(),
            providePostApplicationAppealUseCase()
        )

    /**
     * The qualifier getReviewsForUseCase differs from the class name, so injection sites must use
     * that string. The pre-accept, reviews and post-accept providers call this directly.
     */
    @Provides
    @Named("getReviewsForUseCase")
    fun provideGetReviewsUseCase(): GetReviewsForJobUseCase =
        GetReviewsForJobUseCase()

    /**
     * Not called by any provider here, so it is reached only through Dagger.
     */
    @Provides
    @Named("getJobStatusUseCase")
    fun provideGetJobStatusUseCase(): GetJobStatusUseCase =
        GetJobStatusUseCase()

    /**
     * Pre-accept and reviews view models both take this type, with separate instances.
     */
    @Provides
    @Named("rateJobReviewUseCase")
    fun provideRateJobReviewUseCase(): RateJobReviewUseCase =
        RateJobReviewUseCase()

    /**
     * The reviews and post-accept providers both pair this with the get-reviews use case.
     */
    @Provides
    @Named("observeReviewsForJobUseCase")
    fun provideObserveReviewsForJobUseCase(): ObserveReviewsForJobUseCase =
        ObserveReviewsForJobUseCase()

    /**
     * Supplied only to PreAcceptViewModel.
     */
    @Provides
    @Named("acceptJobUseCase")
    fun provideAcceptJobUseCase(): AcceptJobUseCase =
        AcceptJobUseCase()

    /**
     * Passed to PreAcceptViewModel as its last argument.
     */
    @Provides
    @Named("postApplicationAppealUseCase")
    fun providePostApplicationAppealUseCase(): PostApplicationAppealUseCase =
        PostApplicationAppealUseCase()

    /**
     * Called only by the knockout requirements provider.
     */
    @Provides
    @Named("acceptRequirementsUseCase")
    fun provideAcceptRequirementsUseCase(): AcceptRequirementsUseCase =
        AcceptRequirementsUseCase()

    /**
     * Pairs the job cache with AcceptRequirementsUseCase.
     */
    @Provides
    @Named("knockoutRequirementsViewModel")
    fun provideKnockoutRequirementsViewModel(): KnockoutRequirementsViewModel =
        KnockoutRequirementsViewModel(
            provideGetJobCacheUseCase(),
            provideAcceptRequirementsUseCase()
        )

    /**
     * Constructed with no arguments.
     */
    @Provides
    @Named("applicationRequirementViewModel")
    fun provideApplicationRequirementViewModel(): ApplicationRequirementViewModel =
        ApplicationRequirementViewModel()

    /**
     * The reject use case comes first, then the rejection reasons use case.
     */
    @Provides
    @Named("rejectJobViewModel")
    fun provideRejectJobViewModel(): RejectJobViewModel =
        RejectJobViewModel(
            provideRejectJobUseCase(),
            provideGetJobRejectionReasonsUseCase()
        )

    /**
     * Called by provideRejectJobViewModel.
     */
    @Provides
    @Named("rejectJobUseCase")
    fun provideRejectJobUseCase(): RejectJobUseCase =
        RejectJobUseCase()

    /**
     * Called by provideRejectJobViewModel.
     */
    @Provides
    @Named("getJobRejectionReasonsUseCase")
    fun provideGetJobRejectionReasonsUseCase(): GetJobRejectionReasonsUseCase =
        GetJobRejectionReasonsUseCase()

    /**
     * Takes three dependencies: get reviews, observe reviews and rate review.
     */
    @Provides
    @Named("reviewsViewModel")
    fun provideReviewsViewModel(): ReviewsViewModel =
        ReviewsViewModel(
            provideGetReviewsUseCase(),
            provideObserveReviewsForJobUseCase(),
            provideRateJobReviewUseCase()
        )

    /**
     * Takes the same next question lookup and saver pair as SignupPhotoViewModel.
     */
    @Provides
    @Named("sneakpeekViewModel")
    fun provideSneakpeekViewModel(): SneakPeekViewModel =
        SneakPeekViewModel(
            provideSignupGetNextQuestionUseCase(),
            provideSaveSignupInfoUseCase()
        )

    /**
     * Takes nine dependencies, the most of any view model in this module, in positional order: job
     * cache, cancel, timestamps, observe shift timestamps, clock data, scheduled jobs, reviews,
     * observe reviews, and offline clocking.
     */
    @Provides
    @Named("postAcceptViewModel")
    fun providePostAcceptViewModel(): PostAcceptViewModel =
        PostAcceptViewModel(
            provideGetJobCacheUseCase(),
            provideCancelJobUseCase(),
            provideGetTimestampsUseCase(),
            provideObserveShiftTimestampsUseCase(),
            provideClockDataUseCase(),
            provideGetScheduledJobsUseCase(),
            provideGetReviewsUseCase(),
            provideObserveReviewsForJobUseCase(),
            provideClockOfflineUseCase()
        )

    /**
     * The inferred return type CancelJobUseCase is the bound type.
     */
    @Provides
    @Named("cancelJobUseCase")
    fun provideCancelJobUseCase() = CancelJobUseCase()

    /**
     * Supplied only to PostAcceptViewModel.
     */
    @Provides
    @Named("getTimestampsUseCase")
    fun provideGetTimestampsUseCase() = GetTimestampsUseCase()

    /**
     * Supplied only to PostAcceptViewModel.
     */
    @Provides
    @Named("getScheduledJobsUseCase")
    fun provideGetScheduledJobsUseCase() = GetScheduledJobsUseCase()

    /**
     * Passed to PostAcceptViewModel as its last argument.
     */
    @Provides
    @Named("clockOfflineUseCase")
    fun provideClockOfflineUseCase() = ClockOfflineUseCase()

    /**
     * Supplied only to PostAcceptViewModel.
     */
    @Provides
    @Named("observeShiftTimestampsUseCase")
    fun provideObserveShiftTimestampsUseCase() = ObserveShiftTimestampsUseCase()

    /**
     * Called by provideBrowseJobsViewModel.
     */
    @Provides
    @Named("observeBrowseJobsUseCase")
    fun provideObserveBrowseJobsUseCase() = ObserveBrowseJobsUseCase()

    /**
     * Has no declared return type, so Dagger binds the inferred BrowseJobsViewModel; it pairs
     * GetBrowseJobsUseCase with ObserveBrowseJobsUseCase.
     */
    @Provides
    @Named("browseJobsViewModel")
    fun provideBrowseJobsViewModel() =
        BrowseJobsViewModel(
            provideGetBrowseJobsUseCase(),
            provideObserveBrowseJobsUseCase()
        )

    /**
     * Called by provideBrowseJobsViewModel.
     */
    @Provides
    @Named("getBrowseJobsUseCase")
    fun provideGetBrowseJobsUseCase() = GetBrowseJobsUseCase()

    /**
     * The qualifier getPipelineJobUseCase is singular while the type is GetPipelineJobsUseCase,
     * and no provider here calls this method.
     */
    @Provides
    @Named("getPipelineJobUseCase")
    fun provideGetPipelineJobsUseCase() = GetPipelineJobsUseCase()
}
