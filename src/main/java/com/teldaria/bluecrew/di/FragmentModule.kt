/*
 * Registers injectable fragments with dagger.android: each abstract @ContributesAndroidInjector
 * method makes Dagger generate a subcomponent and AndroidInjector factory for its return type,
 * stored in a map keyed by that fragment class. Because this module is installed in
 * ApplicationComponent rather than in an activity subcomponent, the factories belong to the
 * application graph, and the activity subcomponents from ActivityModule inherit them as parent
 * multibindings. A fragment asking for injection is matched by its exact runtime class.
 */
package com.teldaria.bluecrew.di

import com.teldaria.bluecrew.ui.screens.browsejobs.sort.SortFragment
import com.teldaria.bluecrew.ui.screens.browsejobs.sort.SortParentFragment
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupport.ContactSupportFragment
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporthoursadjustment.ContactSupportHoursAdjustmentFragment
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportmissingpaycheck.ContactSupportMissingPaycheckFragment
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportpaycheckamount.ContactSupportPaycheckAmountFragment
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportprofileupdate.ContactSupportProfileUpdateFragment
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportrequesttimeoff.ContactSupportRequestTimeOffFragment
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporttechnicalissue.ContactSupportTechnicalIssueFragment
import com.teldaria.bluecrew.ui.screens.helpv2.helpmenu.HelpMenuFragment
import com.teldaria.bluecrew.ui.screens.helpv2.helpsubmenu.HelpSubmenuFragment
import com.teldaria.bluecrew.ui.screens.helpv2.helptopic.HelpTopicFragment
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.failedinterview.InterviewFailedFragment
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.passedinterview.InterviewPassedFragment
import com.teldaria.bluecrew.ui.screens.loginv2.forgotpassword.ForgotPasswordFragment
import com.teldaria.bluecrew.ui.screens.loginv2.landing.LoginLandingFragment
import com.teldaria.bluecrew.ui.screens.loginv2.submitlogin.LoginSubmitFragment
import com.teldaria.bluecrew.ui.screens.pingdialogs.alert.PingAlertDialogFragment
import com.teldaria.bluecrew.ui.screens.pingdialogs.message.PingMessageDialogFragment
import com.teldaria.bluecrew.ui.screens.pingdialogs.messagereply.PingMessageReplyDialogFragment
import com.teldaria.bluecrew.ui.screens.preacceptv2.rejection.RejectJobFragment
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.ApplicationRequirementFragment
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.KnockoutRequirementsFragment
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.RequirementsParentFragment
import com.teldaria.bluecrew.ui.screens.signupv2.basics.SignupInfoInterviewFragment
import com.teldaria.bluecrew.ui.screens.signupv2.dialogs.VideoViewDialogFragment
import com.teldaria.bluecrew.ui.screens.signupv2.finished.SignupFinishedFragment
import com.teldaria.bluecrew.ui.screens.signupv2.info.SignupInfoFragment
import com.teldaria.bluecrew.ui.screens.signupv2.infotext.SignupInfoTextFragment
import com.teldaria.bluecrew.ui.screens.signupv2.input.SignupInputFragment
import com.teldaria.bluecrew.ui.screens.signupv2.interviewresults.InterviewResultsPendingFragment
import com.teldaria.bluecrew.ui.screens.signupv2.list.SignupListFragment
import com.teldaria.bluecrew.ui.screens.signupv2.phone.SignupPhoneFragment
import com.teldaria.bluecrew.ui.screens.signupv2.phoneverify.SignupPhoneVerifyFragment
import com.teldaria.bluecrew.ui.screens.signupv2.profilephoto.SignupPhotoFragment
import com.teldaria.bluecrew.ui.screens.signupv2.setup.SignupSetupFragment
import com.teldaria.bluecrew.ui.screens.signupv2.sneakpeek.SneakPeekFragment
import com.teldaria.bluecrew.ui.screens.signupv2.workhistory.SignupWorkHistoryFragment
import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeFragment
import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeNotSupportedFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract and never instantiated; the lookup uses the concrete class, so subclasses, dialog
 * fragments and fragments hosted by another fragment each need an entry of their own.
 */
@Module
abstract class FragmentModule {
    /**
     * Each generated subcomponent lists no modules, so a fragment can receive only bindings from
     * the application graph, with no activity- or fragment-scoped objects.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeApplicationRequirementFragment(): ApplicationRequirementFragment

    @ContributesAndroidInjector
    internal abstract fun contributeContactSupportFragment(): ContactSupportFragment

    /**
     * Method names are ignored by Dagger; this one drops the Fragment suffix yet still binds
     * ContactSupportHoursAdjustmentFragment through its return type.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeContactSupportHoursAdjustment(): ContactSupportHoursAdjustmentFragment

    @ContributesAndroidInjector
    internal abstract fun contributeContactSupportMissingPaycheckFragment(): ContactSupportMissingPaycheckFragment

    @ContributesAndroidInjector
    internal abstract fun contributeContactSupportPaycheckAmountFragment(): ContactSupportPaycheckAmountFragment

    @ContributesAndroidInjector
    internal abstract fun contributeContactSupportProfileUpdate(): ContactSupportProfileUpdateFragment

    /**
     * The name says RequestTechnicalIssue, but only the return type
     * ContactSupportTechnicalIssueFragment decides what is bound, so renaming the method leaves
     * behaviour unchanged.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeContactSupportRequestTechnicalIssueFragment(): ContactSupportTechnicalIssueFragment

    @ContributesAndroidInjector
    internal abstract fun contributeContactSupportRequestTimeOffFragment(): ContactSupportRequestTimeOffFragment

    @ContributesAndroidInjector
    internal abstract fun contributeForgotPasswordFragment(): ForgotPasswordFragment

    @ContributesAndroidInjector
    internal abstract fun contributeHelpMenuFragment(): HelpMenuFragment

    @ContributesAndroidInjector
    internal abstract fun contributeHelpSubmenuFragment(): HelpSubmenuFragment

    @ContributesAndroidInjector
    internal abstract fun contributeHelpTopicFragment(): HelpTopicFragment

    @ContributesAndroidInjector
    internal abstract fun contributeInterviewFailedFragment(): InterviewFailedFragment

    @ContributesAndroidInjector
    internal abstract fun contributeInterviewPassedFragment(): InterviewPassedFragment

    /**
     * InterviewResultsPendingFragment comes from the signup package, not interviewconfirmation;
     * the binding follows the class, so its package and position here do not matter.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeInterviewResultsPendingFragment(): InterviewResultsPendingFragment

    @ContributesAndroidInjector
    internal abstract fun contributeKnockoutRequirementsFragment(): KnockoutRequirementsFragment

    /**
     * LoginLandingFragment and LoginSubmitFragment get separate subcomponents, and each injection
     * creates a fresh subcomponent, so unscoped bindings are built anew for every fragment
     * instance.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeLoginLandingFragment(): LoginLandingFragment

    @ContributesAndroidInjector
    internal abstract fun contributeLoginSubmitFragment(): LoginSubmitFragment

    /**
     * The three ping dialogs are bound like plain fragments, since a DialogFragment is a Fragment
     * and the injector map is keyed by the concrete class.
     */
    @ContributesAndroidInjector
    internal abstract fun contributePingAlertFragment(): PingAlertDialogFragment

    @ContributesAndroidInjector
    internal abstract fun contributePingMessageFragment(): PingMessageDialogFragment

    @ContributesAndroidInjector
    internal abstract fun contributePingMessageReplyFragment(): PingMessageReplyDialogFragment

    @ContributesAndroidInjector
    internal abstract fun contributeRejectJobFragment(): RejectJobFragment

    /**
     * A parent fragment's entry covers only that class; fragments it hosts need their own methods
     * to be injected.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeRequirementsParentFragment(): RequirementsParentFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSignupFinishedFragment(): SignupFinishedFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSignupInfoFragment(): SignupInfoFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSignupInfoInterviewFragment(): SignupInfoInterviewFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSignupInfoTextFragment(): SignupInfoTextFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSignupInputFragment(): SignupInputFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSignupListFragment(): SignupListFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSignupPhoneFragment(): SignupPhoneFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSignupPhoneVerifyFragment(): SignupPhoneVerifyFragment

    /**
     * SignupPhotoFragment, like every entry here, is injected only if it asks for injection
     * itself; this binding alone does not trigger it.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeSignupPhotoFragment(): SignupPhotoFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSignupSetupFragment(): SignupSetupFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSignupWorkHistoryFragment(): SignupWorkHistoryFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSignupZipcodeFragment(): SignupZipcodeFragment

    /**
     * SignupZipcodeFragment and SignupZipcodeNotSupportedFragment share a package but are distinct
     * classes, so each has its own injector and one does not cover the other.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeSignupZipcodeNotSupportedFragment(): SignupZipcodeNotSupportedFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSneakPeekFragment(): SneakPeekFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSortFragment(): SortFragment

    /**
     * SortParentFragment and SortFragment are separate keys; injecting one does not inject the
     * other.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeSortParentFragment(): SortParentFragment

    /**
     * A fragment type may be returned by only one method across the component's modules, since a
     * second one would be a duplicate map key rejected at compile time; a new fragment needs a
     * method here plus its import.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeVideoViewDialogFragment(): VideoViewDialogFragment
}
