/*
 * Registers activities with dagger.android: each @ContributesAndroidInjector method makes Dagger
 * generate a subcomponent and AndroidInjector factory for the returned activity type and add it to
 * the injector map keyed by that class. Because the module is listed in ApplicationComponent,
 * these subcomponents are children of the singleton graph and see its bindings.
 */
package com.teldaria.bluecrew.di

import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.screens.browsejobs.BrowseJobsActivity
import com.teldaria.bluecrew.ui.screens.cropv2.CropActivity
import com.teldaria.bluecrew.ui.screens.endofshift.EndOfShiftActivity
import com.teldaria.bluecrew.ui.screens.helpv2.activity.HelpActivity
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.AdjustmentReasonsActivity
import com.teldaria.bluecrew.ui.screens.helpv2.selectpaycheck.SelectPaycheckActivity
import com.teldaria.bluecrew.ui.screens.helpv2.selectshifts.SelectShiftsActivity
import com.teldaria.bluecrew.ui.screens.helpv2.supportconversations.SupportConversationsActivity
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.InterviewConfirmationActivity
import com.teldaria.bluecrew.ui.screens.loginv2.activity.LoginActivity
import com.teldaria.bluecrew.ui.screens.postacceptv2.PostAcceptActivity
import com.teldaria.bluecrew.ui.screens.preacceptv2.PreAcceptActivity
import com.teldaria.bluecrew.ui.screens.preacceptv2.reviews.ReviewsActivity
import com.teldaria.bluecrew.ui.screens.refer.ReferActivity
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivity
import com.teldaria.bluecrew.ui.screens.videointerview.VideoInterviewActivity
import com.teldaria.bluecrew.ui.screens.webview.WebViewActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract since Dagger reads only the signatures and never creates the module; an activity that
 * requests injection without an entry here fails at runtime because no factory is bound for its
 * class.
 */
@Module
abstract class ActivityModule {
    /**
     * Dagger keys each binding by return type, so method names are free; the generated
     * subcomponent lists no modules, so only parent bindings are available to the activity.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeAdjustmentReasonsActivity(): AdjustmentReasonsActivity

    @ContributesAndroidInjector
    internal abstract fun contributeBrowseJobsActivity(): BrowseJobsActivity

    @ContributesAndroidInjector
    internal abstract fun contributeCropActivity(): CropActivity

    @ContributesAndroidInjector
    internal abstract fun contributeEndOfShiftActivity(): EndOfShiftActivity

    @ContributesAndroidInjector
    internal abstract fun contributeHelpActivity(): HelpActivity

    @ContributesAndroidInjector
    internal abstract fun contributeInterviewConfirmationsActivity(): InterviewConfirmationActivity

    @ContributesAndroidInjector
    internal abstract fun contributeLoginActivity(): LoginActivity

    /**
     * Each activity type may appear once in the component; a second method returning it would be a
     * duplicate map key, rejected at compile time.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeMainActivity(): MainActivity

    @ContributesAndroidInjector
    internal abstract fun contributePostAcceptActivity(): PostAcceptActivity

    @ContributesAndroidInjector
    internal abstract fun contributePreAcceptActivity(): PreAcceptActivity

    @ContributesAndroidInjector
    internal abstract fun contributeReferActivity(): ReferActivity

    @ContributesAndroidInjector
    internal abstract fun contributeReviewsActivity(): ReviewsActivity

    @ContributesAndroidInjector
    internal abstract fun contributeSelectPaycheckActivity(): SelectPaycheckActivity

    @ContributesAndroidInjector
    internal abstract fun contributeSelectShiftsActivity(): SelectShiftsActivity

    @ContributesAndroidInjector
    internal abstract fun contributeSignupActivity(): SignupActivity

    @ContributesAndroidInjector
    internal abstract fun contributeSupportConversationsActivity(): SupportConversationsActivity

    @ContributesAndroidInjector
    internal abstract fun contributeVideoInterviewActivity(): VideoInterviewActivity

    /**
     * Declaration order carries no meaning; a new activity needs only a method here plus its
     * import.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeWebViewActivity(): WebViewActivity
}
