package com.teldaria.bluecrew.di;

import androidx.lifecycle.ViewModelProvider;
import com.teldaria.bluecrew.common.ViewModelFactory;
import com.teldaria.bluecrew.ui.MainActivity;
import com.teldaria.bluecrew.ui.screens.browsejobs.BrowseJobsActivity;
import com.teldaria.bluecrew.ui.screens.cropv2.CropActivity;
import com.teldaria.bluecrew.ui.screens.cropv2.CropActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.endofshift.EndOfShiftActivity;
import com.teldaria.bluecrew.ui.screens.endofshift.EndOfShiftActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.activity.HelpActivity;
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.AdjustmentReasonsActivity;
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.AdjustmentReasonsActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.selectpaycheck.SelectPaycheckActivity;
import com.teldaria.bluecrew.ui.screens.helpv2.selectpaycheck.SelectPaycheckActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.selectshifts.SelectShiftsActivity;
import com.teldaria.bluecrew.ui.screens.helpv2.selectshifts.SelectShiftsActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.helpv2.supportconversations.SupportConversationsActivity;
import com.teldaria.bluecrew.ui.screens.helpv2.supportconversations.SupportConversationsActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.InterviewConfirmationActivity;
import com.teldaria.bluecrew.ui.screens.loginv2.activity.LoginActivity;
import com.teldaria.bluecrew.ui.screens.preacceptv2.PreAcceptActivity;
import com.teldaria.bluecrew.ui.screens.preacceptv2.PreAcceptActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.preacceptv2.reviews.ReviewsActivity;
import com.teldaria.bluecrew.ui.screens.preacceptv2.reviews.ReviewsActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.refer.ReferActivity;
import com.teldaria.bluecrew.ui.screens.refer.ReferActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivity;
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivity_MembersInjector;
import com.teldaria.bluecrew.ui.screens.videointerview.VideoInterviewActivity;
import com.teldaria.bluecrew.ui.screens.webview.WebViewActivity;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/*
 * Generated component that wires activity subcomponents and a shared view model factory.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every injecting subcomponent below reads this one provider. Each inject call asks it once with
   * get(), so whether two activities share a factory instance depends on how the provider is
   * bound. Calling get() on this field throws NullPointerException if it holds no value when an
   * inject call runs.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Every factory in this class follows the same pattern: check the activity, then build a new
   * subcomponent on each create call. Nothing is cached, so two calls for the same activity give
   * two separate subcomponents.
   */
  private final class BrowseJobsActivitySubcomponentFactory implements ActivityModule_ContributeBrowseJobsActivity$app_release.BrowseJobsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeBrowseJobsActivity$app_release.BrowseJobsActivitySubcomponent create(BrowseJobsActivity instance) {
      // Throws NullPointerException on a null activity, so no subcomponent is ever built around
      // null. This is the only null check on the creation path.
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

  private final class ReviewsActivitySubcomponentImpl implements ActivityModule_ContributeReviewsActivity$app_release.ReviewsActivitySubcomponent {
    /**
     * The activity passed here is not stored. The subcomponent keeps no state of its own and
     * reaches the shared provider through the outer instance. This holds for every subcomponent in
     * this class.
     */
    private ReviewsActivitySubcomponentImpl(ReviewsActivity reviewsActivityArg) {

    }

    @Override
    public void inject(ReviewsActivity instance) {
      // The activity returned by the helper is dropped here; inject is called only for its side
      // effect on the fields.
      injectReviewsActivity(instance);
    }

    /**
     * Returns the same instance it was given. Callers that inject can chain on the result, but
     * inject above ignores it.
     */
    private ReviewsActivity injectReviewsActivity(ReviewsActivity instance) {
      // The cast only succeeds if ViewModelFactory is a ViewModelProvider.Factory, because the
      // members injector takes the framework type. If ViewModelFactory's supertype changes, this
      // line and every matching one below stop working.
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

  private final class PreAcceptActivitySubcomponentImpl implements ActivityModule_ContributePreAcceptActivity$app_release.PreAcceptActivitySubcomponent {
    private PreAcceptActivitySubcomponentImpl(PreAcceptActivity preAcceptActivityArg) {

    }

    @Override
    public void inject(PreAcceptActivity instance) {
      injectPreAcceptActivity(instance);
    }

    private PreAcceptActivity injectPreAcceptActivity(PreAcceptActivity instance) {
      // Same single-field injection as the reviews screen. Each call takes a fresh value from the
      // shared provider.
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

  private final class InterviewConfirmationActivitySubcomponentImpl implements ActivityModule_ContributeInterviewConfirmationsActivity$app_release.InterviewConfirmationActivitySubcomponent {
    private InterviewConfirmationActivitySubcomponentImpl(InterviewConfirmationActivity interviewConfirmationActivityArg) {

    }

    /**
     * This inject leaves the activity untouched, even a null one. The Login, VideoInterview,
     * WebView, Help and Main subcomponents behave the same way. Those activities receive no fields
     * from this component, so any field they expect must come from somewhere else.
     */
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

  private final class LoginActivitySubcomponentImpl implements ActivityModule_ContributeLoginActivity$app_release.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity loginActivityArg) {

    }

    /**
     * Empty like the interview confirmation inject. The login activity receives nothing from this
     * component.
     */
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

  private final class VideoInterviewActivitySubcomponentImpl implements ActivityModule_ContributeVideoInterviewActivity$app_release.VideoInterviewActivitySubcomponent {
    private VideoInterviewActivitySubcomponentImpl(VideoInterviewActivity videoInterviewActivityArg) {

    }

    /**
     * Empty: the video interview activity receives nothing from this component.
     */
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

  private final class WebViewActivitySubcomponentImpl implements ActivityModule_ContributeWebViewActivity$app_release.WebViewActivitySubcomponent {
    private WebViewActivitySubcomponentImpl(WebViewActivity webViewActivityArg) {

    }

    /**
     * Empty: the web view activity receives nothing from this component.
     */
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

  private final class HelpActivitySubcomponentImpl implements ActivityModule_ContributeHelpActivity$app_release.HelpActivitySubcomponent {
    private HelpActivitySubcomponentImpl(HelpActivity helpActivityArg) {

    }

    /**
     * Empty: the help activity receives nothing from this component. This differs from the help
     * sub-screens, such as SelectPaycheck, SelectShifts, SupportConversations and
     * AdjustmentReasons, which do get the factory.
     */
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

  private final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMainActivity$app_release.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity mainActivityArg) {

    }

    /**
     * Empty: the main activity receives nothing from this component.
     */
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
   * Holds no state. Module instances passed in are checked for null and then dropped, so the built
   * component never depends on which module objects, if any, were supplied.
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
     * Each call returns an independent component with its own provider field. Two components built
     * this way share nothing shown here, and subcomponents from one never read the other's
     * provider.
     */
    public ApplicationComponent build() {
      return new DaggerApplicationComponent();
    }
  }
}
