/*
 * Runs a signup flow in which the view model supplies one question at a time and each is shown by
 * swapping a fragment, chosen by its question type, into the content frame. onCreate subscribes to
 * the next- and previous-question streams before requesting the first question, and both streams
 * end in loadQuestion. loadQuestion records the question in the view model, so onResume and the
 * unsupported-zipcode page can show it again. Back presses and the listener callbacks decide
 * whether to step back, leave for login, or replay the latest question. While a request is
 * loading, a progress bar shows and input is blocked until a result or an error arrives.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.QuestionType
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.blockInput
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.replaceFragment
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.unblockInput
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.screens.loginv2.activity.LoginActivity
import com.teldaria.bluecrew.ui.screens.signupv2.basics.SignupInfoInterviewFragment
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

import dagger.android.AndroidInjection

import javax.inject.Inject

class SignupActivity : AppCompatActivity(), SignupActivityListener {

    /**
     * Set by AndroidInjection.inject in onCreate; it must be filled before the view model lookup
     * reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SignupActivityViewModel
    val crashlyticsWrapper = CrashlyticsWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so dependencies are in place before anything in
        // the base class or the lines below uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)
        // An activity-scoped view model outlives configuration changes, so lastLoadedQuestion is
        // kept across rotation.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[SignupActivityViewModel::class.java]
        // Both streams route through identical state handling; they differ only in which view
        // model request feeds them.
        viewModel.nextQuestionLiveData.observe(this, Observer {
            updateNextQuestion(it)
        })
        viewModel.previousQuestionLiveData.observe(this, Observer {
            updatePreviousQuestion(it)
        })
        // Runs on every creation, including recreation, so a fresh next-question request is made
        // each time.
        loadInitialQuestion()
    }

    override fun onResume() {
        super.onResume()
        // Replays the recorded question on every resume, except while the unsupported-zipcode page
        // is showing, which would otherwise be replaced as soon as it came back to the foreground.
        if (viewModel.lastLoadedQuestion != null &&
            supportFragmentManager.findFragmentById(R.id.content_frame) !is SignupZipcodeNotSupportedFragment
        ) {
            loadMostRecentQuestion()
        }
    }

    /**
     * With no user in UserManager the setup screen is shown and no request is made; otherwise the
     * result arrives through nextQuestionLiveData.
     */
    fun loadInitialQuestion() {
        val user = UserManager.user
        if (user == null) {
            showSignupSetupFragment()
            return
        }
        viewModel.getNextQuestion(user, crashlyticsWrapper)
    }

    /**
     * Null emissions are ignored. A SUCCESS with null data only hides progress. The internal-error
     * dialog variant is used only when the message equals "internal_error" exactly; any other
     * message, including null, gets the generic one.
     */
    private fun updateNextQuestion(it: Resource<QuestionDomainModel>?) {
        it ?: return
        when (it.state) {
            ResourceState.LOADING -> {
                showProgress()
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                val question = it.data ?: return
                loadQuestion(question)
            }
            ResourceState.ERROR -> {
                hideProgress()
                showErrorDialog(it.message == "internal_error")
            }
        }
    }

    /**
     * Same handling as updateNextQuestion, applied to the results of getPreviousQuestion.
     */
    private fun updatePreviousQuestion(it: Resource<QuestionDomainModel>?) {
        it ?: return
        when (it.state) {
            ResourceState.LOADING -> {
                showProgress()
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                val question = it.data ?: return
                loadQuestion(question)
            }
            ResourceState.ERROR -> {
                hideProgress()
                showErrorDialog(it.message == "internal_error")
            }
        }
    }

    /**
     * The toolbar home arrow goes through onBackPressed so that it follows the same back rules;
     * super's result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The saved id is parsed with toInt, so a stored value that is not an integer throws
        // before any branch runs.
        val fragment = supportFragmentManager.findFragmentById(R.id.content_frame)
        // Id of the question last saved on screen, used to fetch the previous one
        val lastScreenQuestionId = (prefs.getString("LAST_SCREEN_SAVED_QUESTION_ID", "18") as String).toInt()

        // Back never calls super.onBackPressed, so the activity is only left through navLogin.
        when (fragment) {
            is SignupPhoneFragment -> {
                navLogin()
            }
            is SignupSetupFragment -> {
                navLogin()
            }
            is SignupPhotoFragment -> {
                // When hideBottomSheet returns true, the press is used up and no navigation
                // happens.
                if (!fragment.hideBottomSheet()) {
                    viewModel.getPreviousQuestion(
                        UserManager.user,
                        lastScreenQuestionId,
                        crashlyticsWrapper
                    )
                }
            }
            is SignupWorkHistoryFragment -> {
                if (!fragment.hideBottomSheet()) {
                    viewModel.getPreviousQuestion(
                        UserManager.user,
                        lastScreenQuestionId,
                        crashlyticsWrapper
                    )
                }
            }
            is SignupZipcodeNotSupportedFragment -> {
                // Goes back to the question shown before this page, or to login if none was
                // recorded.
                loadMostRecentQuestion()
            }
            else -> {
                // An empty frame ignores the press; any other fragment must implement
                // SignupScreen, or the cast throws ClassCastException.
                if (fragment != null && (fragment as SignupScreen).canGoBack()) {
                    viewModel.getPreviousQuestion(
                        UserManager.user,
                        lastScreenQuestionId,
                        crashlyticsWrapper
                    )
                }
            }
        }
    }

    /**
     * The question is recorded before its fragment is shown, so it can be replayed later. LIST and
     * LIST_LONG share one fragment. A null item, a null type or any unlisted type falls back to
     * the setup screen.
     */
    override fun loadQuestion(question: QuestionDomainModel) {
        viewModel.lastLoadedQuestion = question
        when (question.item?.questionType) {
            QuestionType.BASICS -> showInfoInterviewFragment(question)
            QuestionType.PENDING_RESULTS -> showInterviewResultsPendingFragment(question)
            QuestionType.SNEAK_PEEK -> showSneakpeekFragment(question)
            QuestionType.PHONE_NUMBER -> showSignupPhoneFragment(question)
            QuestionType.VERIFICATION_CODE -> showSignupPhoneVerifyFragment(question)
            QuestionType.INFO -> showInfoFragment(question)
            QuestionType.INFO_TEXT -> showInfoTextFragment(question)
            QuestionType.JOB -> showWorkHistoryFragment(question)
            QuestionType.UPLOAD -> showSignupPhotoFragment(question)
            QuestionType.ZIPCODE -> showSignupZipcodeFragment(question)
            QuestionType.INPUT -> showInputFragment(question)
            QuestionType.FINISHED -> showFinishedFragment(question)
            QuestionType.LIST -> showListFragment(question)
            QuestionType.LIST_LONG -> showListFragment(question)
            else -> showSignupSetupFragment()
        }
    }

    /**
     * With nothing recorded, the user is sent to login instead.
     */
    override fun loadMostRecentQuestion() {
        val lastLoadedQuestion = viewModel.lastLoadedQuestion
        if (lastLoadedQuestion != null) {
            loadQuestion(lastLoadedQuestion)
        } else {
            navLogin()
        }
    }

    /**
     * Unlike onBackPressed, this uses the id the caller supplies rather than the one saved in
     * prefs.
     */
    override fun navPreviousQuestion(currentQuestionId: Int) {
        viewModel.getPreviousQuestion(UserManager.user, currentQuestionId, crashlyticsWrapper)
    }

    /**
     * CLEAR_TOP removes any activities above an existing login instance, and finish drops this
     * activity so that back cannot return to signup.
     */
    override fun navLogin() {
        val intent = LoginActivity.getIntent(this, false)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        startActivity(intent)
        finish()
    }

    /**
     * This page does not update lastLoadedQuestion, which is what lets onResume skip it and back
     * restore the earlier question.
     */
    override fun navInvalidZipcodePage() {
        replaceFragment(SignupZipcodeNotSupportedFragment.newInstance(), R.id.content_frame)
    }

    /**
     * Each show method replaces the frame's contents with a new fragment built from the question,
     * so earlier screens are not kept on this activity's back handling path.
     */
    fun showSneakpeekFragment(question: QuestionDomainModel) {
        replaceFragment(SneakPeekFragment.newInstance(question), R.id.content_frame)
    }

    fun showSignupSetupFragment() {
        replaceFragment(SignupSetupFragment.newInstance(), R.id.content_frame)
    }

    fun showSignupPhoneFragment(question: QuestionDomainModel) {
        replaceFragment(SignupPhoneFragment.newInstance(question), R.id.content_frame)
    }

    fun showSignupPhoneVerifyFragment(question: QuestionDomainModel) {
        replaceFragment(SignupPhoneVerifyFragment.newInstance(question), R.id.content_frame)
    }

    fun showSignupPhotoFragment(question: QuestionDomainModel) {
        replaceFragment(SignupPhotoFragment.newInstance(question), R.id.content_frame)
    }

    fun showSignupZipcodeFragment(question: QuestionDomainModel) {
        replaceFragment(SignupZipcodeFragment.newInstance(question), R.id.content_frame)
    }

    fun showWorkHistoryFragment(question: QuestionDomainModel) {
        replaceFragment(SignupWorkHistoryFragment.newInstance(question), R.id.content_frame)
    }

    fun showInfoTextFragment(question: QuestionDomainModel) {
        replaceFragment(SignupInfoTextFragment.newInstance(question), R.id.content_frame)
    }

    fun showInfoFragment(question: QuestionDomainModel) {
        replaceFragment(SignupInfoFragment.newInstance(question), R.id.content_frame)
    }

    fun showInfoInterviewFragment(question: QuestionDomainModel) {
        replaceFragment(SignupInfoInterviewFragment.newInstance(question), R.id.content_frame)
    }

    fun showInputFragment(question: QuestionDomainModel) {
        replaceFragment(SignupInputFragment.newInstance(question), R.id.content_frame)
    }

    fun showListFragment(question: QuestionDomainModel) {
        replaceFragment(SignupListFragment.newInstance(question), R.id.content_frame)
    }

    fun showFinishedFragment(question: QuestionDomainModel) {
        replaceFragment(SignupFinishedFragment.newInstance(question), R.id.content_frame)
    }

    fun showInterviewResultsPendingFragment(question: QuestionDomainModel) {
        replaceFragment(InterviewResultsPendingFragment.newInstance(question), R.id.content_frame)
    }

    override fun showErrorDialog(isInternal: Boolean) {
        // Inflated with no parent, because the dialog supplies its own container.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_error, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        val dialog = builder.create()

        val tvErrorTitle = view.findViewById<TextView>(R.id.tvErrorTitle)
        val tvErrorPrompt = view.findViewById<TextView>(R.id.tvErrorPrompt)
        val tvErrorIcon = view.findViewById<ImageView>(R.id.ivErrorIcon)
        val bErrorAction = view.findViewById<TextView>(R.id.bErrorAction)
        tvErrorIcon.setImageDrawable(drawable(R.drawable.ic_error_x_circle_red))
        tvErrorTitle.text = if (isInternal) string(R.string.internal_error_title) else string(R.string.something_went_wrong)
        tvErrorPrompt.text = if (isInternal) string(R.string.internal_error) else string(R.string.whoops_try_again)
        bErrorAction.text = string(R.string.got_it)
        // The button only dismisses. Outside taps are disabled below, but the system back key can
        // still cancel. Each call builds a new dialog, so repeated errors stack.
        bErrorAction.setOnClickListener { dialog.dismiss() }

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Input stays blocked until hideProgress runs; every SUCCESS and ERROR branch calls it, even
     * when SUCCESS carries no data.
     */
    override fun showProgress() {
        blockInput()
        val loadingProgress = findViewById<ProgressBar>(R.id.loading_progress)
        loadingProgress.visible()
    }

    override fun hideProgress() {
        unblockInput()
        val loadingProgress = findViewById<ProgressBar>(R.id.loading_progress)
        loadingProgress.gone()
    }

    companion object {

        /**
         * The intent carries no extras; onCreate decides the starting screen from UserManager
         * alone.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, SignupActivity::class.java)
        }
    }
}
