/*
 * Builds a Dagger multibound map from each screen's ViewModel class to that screen's ViewModel,
 * and binds ViewModelFactory as the app's ViewModelProvider.Factory. Each @Binds @IntoMap method
 * adds one map entry: the key comes from @ViewModelKey, and the value is the parameter, which
 * Dagger builds along with its dependencies. The methods are abstract and have no bodies, because
 * Dagger reads only their annotations and types when it generates the component. Registering a
 * ViewModel therefore means adding an entry here, and order plays no part.
 */
package com.teldaria.bluecrew.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {
    /**
     * When anything in a component that installs this module asks for ViewModelProvider.Factory,
     * Dagger supplies a ViewModelFactory, which must itself be injectable. This is the only
     * binding here that is not a map entry.
     */
    @Binds
    internal abstract fun bindViewModelFactory(
        factory: ViewModelFactory
    ): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(SelectShiftsViewModel::class)
    internal abstract fun selectShiftsViewModel(viewModel: SelectShiftsViewModel): ViewModel

    /**
     * To add a screen, add one more method of this shape plus its import. Declaration order does
     * not matter, but using a class twice as a key makes Dagger fail the build with a duplicate
     * map key error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SelectPaycheckViewModel::class)
    internal abstract fun selectPaycheckViewModel(viewModel: SelectPaycheckViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignupInfoViewModel::class)
    internal abstract fun signupInfoViewModel(viewModel: SignupInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RejectJobViewModel::class)
    internal abstract fun rejectJobViewModel(viewModel: RejectJobViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignupPhotoViewModel::class)
    internal abstract fun signupPhotoViewModel(viewModel: SignupPhotoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignupActivityViewModel::class)
    internal abstract fun signupActivityViewModel(viewModel: SignupActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignupInputViewModel::class)
    internal abstract fun signupInputViewModel(viewModel: SignupInputViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignupListViewModel::class)
    internal abstract fun signupSignupListViewModel(viewModel: SignupListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignupWorkHistoryViewModel::class)
    internal abstract fun signupWorkHistoryViewModel(viewModel: SignupWorkHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignupPhoneViewModel::class)
    internal abstract fun signupPhoneViewModel(viewModel: SignupPhoneViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignupPhoneVerifyViewModel::class)
    internal abstract fun signupPhoneVerifyViewModel(viewModel: SignupPhoneVerifyViewModel): ViewModel

    /**
     * ReviewsViewModel comes from the preacceptv2.reviews package but sits among the signup
     * entries. Position in the module has no effect on the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ReviewsViewModel::class)
    internal abstract fun reviewsViewModel(viewModel: ReviewsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignupZipcodeViewModel::class)
    internal abstract fun signupZipcodeViewModel(viewModel: SignupZipcodeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignupInfoInterviewViewModel::class)
    internal abstract fun signupInfoInterviewViewModel(viewModel: SignupInfoInterviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PostAcceptViewModel::class)
    internal abstract fun postAcceptViewModel(viewModel: PostAcceptViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PreAcceptViewModel::class)
    internal abstract fun preAcceptViewModel(viewModel: PreAcceptViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(KnockoutRequirementsViewModel::class)
    internal abstract fun knockoutRequirementsViewModel(viewModel: KnockoutRequirementsViewModel): ViewModel

    /**
     * The method name is plural while the class is ApplicationRequirementViewModel; the key still
     * comes from the annotation alone.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ApplicationRequirementViewModel::class)
    internal abstract fun applicationRequirementsViewModel(viewModel: ApplicationRequirementViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SneakPeekViewModel::class)
    internal abstract fun sneakpeekViewModel(viewModel: SneakPeekViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignupSetupViewModel::class)
    internal abstract fun signupSetupViewModel(viewModel: SignupSetupViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ForgotPasswordViewModel::class)
    internal abstract fun forgotPasswordViewModel(viewModel: ForgotPasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginSubmitViewModel::class)
    internal abstract fun loginSubmitViewModel(viewModel: LoginSubmitViewModel): ViewModel

    /**
     * This method shares its name with the class BrowseJobsViewModel. Kotlin keeps functions and
     * types in separate namespaces, so the parameter type and the ::class reference still resolve
     * to the imported class, and Dagger ignores the method name.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BrowseJobsViewModel::class)
    internal abstract fun BrowseJobsViewModel(viewModel: BrowseJobsViewModel): ViewModel

    /**
     * PingMessageViewModel and PingMessageReplyViewModel come from the same package, yet each
     * class is a separate key. A lookup for one never returns the other's instance.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PingMessageViewModel::class)
    internal abstract fun pingMessageViewModel(viewModel: PingMessageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PingAlertViewModel::class)
    internal abstract fun pingAlertViewModel(viewModel: PingAlertViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PingMessageReplyViewModel::class)
    internal abstract fun pingMessageReplyViewModel(viewModel: PingMessageReplyViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CropActivityViewModel::class)
    internal abstract fun cropActivityViewModel(viewModel: CropActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AdjustmentReasonsViewModel::class)
    internal abstract fun adjustmentReasonsViewModel(viewModel: AdjustmentReasonsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HelpMenuFragmentViewModel::class)
    internal abstract fun helpMenuFragmentViewModel(viewModel: HelpMenuFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignupInfoTextViewModel::class)
    internal abstract fun signupInfoTextViewModel(viewModel: SignupInfoTextViewModel): ViewModel

    /**
     * Each contact-support topic has its own ViewModel class and therefore its own entry. A new
     * topic screen needs its own method here before the map holds its ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ContactSupportTechnicalIssueViewModel::class)
    internal abstract fun contactSupportTechnicalIssueViewModel(viewModel: ContactSupportTechnicalIssueViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactSupportPaycheckAmountViewModel::class)
    internal abstract fun contactSupportPaycheckAmountViewModel(viewModel: ContactSupportPaycheckAmountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SupportConversationsViewModel::class)
    internal abstract fun supportConversationsViewModel(viewModel: SupportConversationsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactSupportViewModel::class)
    internal abstract fun contactSupportViewModel(viewModel: ContactSupportViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactSupportMissingPaycheckViewModel::class)
    internal abstract fun contactSupportMissingPaycheckViewModel(viewModel: ContactSupportMissingPaycheckViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactSupportProfileUpdateViewModel::class)
    internal abstract fun contactSupportProfileUpdateViewModel(viewModel: ContactSupportProfileUpdateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactSupportHoursAdjustmentViewModel::class)
    internal abstract fun contactSupportHoursAdjustmentViewModel(viewModel: ContactSupportHoursAdjustmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContactSupportRequestTimeOffViewModel::class)
    internal abstract fun contactSupportRequestTimeOffViewModel(viewModel: ContactSupportRequestTimeOffViewModel): ViewModel

    /**
     * Entries are keyed by the class object, not its simple name, so two classes with the same
     * name in different packages would still get distinct keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EndOfShiftViewModel::class)
    internal abstract fun endOfShiftViewModel(viewModel: EndOfShiftViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InterviewResultsPendingViewModel::class)
    internal abstract fun interviewResultsPendingViewModel(viewModel: InterviewResultsPendingViewModel): ViewModel

    /**
     * Last entry: counting from SelectShiftsViewModel, this module contributes 41 entries, and
     * other modules installed in the same component may add more keys to the same map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ReferViewModel::class)
    internal abstract fun referViewModel(viewModel: ReferViewModel): ViewModel
}
