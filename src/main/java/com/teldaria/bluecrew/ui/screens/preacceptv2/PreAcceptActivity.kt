/*
 * Shows one job's details before the user accepts, applies to or rejects it, and reports the
 * outcome back to the screen that started it. onCreate reads the job and company ids and asks the
 * view model for details. It then observes two LiveData streams: the details stream feeds the
 * Epoxy list and the action buttons, and the accept stream feeds the post-accept dialogs. An
 * accept tap first passes account-status gates, then opens the requirements sheet, which calls
 * back acceptJob to submit. The caller gets RESULT_OK with no data when the screen closes after a
 * result, RESULT_OK with an ONBOARD data URI when onboarding is needed, or RESULT_CANCELED when
 * the ids are empty.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.AccountStatus
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.data.models.Address
import com.teldaria.bluecrew.domain.SplitManager
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.dimen
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.setCurrentScreen
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.JobAcceptModel
import com.teldaria.bluecrew.domain.models.JobReviewItem
import com.teldaria.bluecrew.domain.models.PreAcceptModel
import com.teldaria.bluecrew.domain.services.Gps
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.drawable
import com.teldaria.bluecrew.ui.base.extensions.hasLocationAvailable
import com.teldaria.bluecrew.ui.base.extensions.layoutInflater
import com.teldaria.bluecrew.ui.base.extensions.screenSize
import com.teldaria.bluecrew.ui.base.models.Alert
import com.teldaria.bluecrew.ui.base.models.AlertV2
import com.teldaria.bluecrew.ui.screens.preacceptv2.rejection.RejectJobFragment
import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.RequirementsParentFragment
import com.teldaria.bluecrew.ui.screens.preacceptv2.reviews.ReviewsActivity
import com.google.android.material.snackbar.Snackbar
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_pre_accept.*
import kotlinx.android.synthetic.main.dialog_error.view.*
import kotlinx.android.synthetic.main.dialog_info.view.*
import kotlinx.android.synthetic.main.dialog_info_two_buttons.view.bDismissDialog
import javax.inject.Inject

/**
 * Implements every list callback and the requirements callback itself, so the Epoxy controller and
 * the requirements fragment both route user actions back into this activity.
 */
class PreAcceptActivity : AppCompatActivity(),
    PreAcceptEpoxyController.BackArrowClickListener,
    PreAcceptEpoxyController.InfoClickListener,
    PreAcceptEpoxyController.MapClickListener,
    PreAcceptEpoxyController.VoteClickListener,
    PreAcceptEpoxyController.ReadAllReviewsClickListener,
    RequirementsListener {

    // region Variables

    companion object {
        /**
         * Intent extra keys. onCreate requires JOB_ID and COMPANY_ID, and onReadAllClicked passes
         * both on to ReviewsActivity under the same keys.
         */
        const val JOB_ID_TAG = "JOB_ID"
        const val COMPANY_ID_TAG = "COMPANY_ID"
        const val IS_ON_INTERVIEW_TAG = "IS_ON_INTERVIEW"
        const val IS_APPLICATION_TAG = "IS_APPLICATION"
        const val SHOULD_SHOW_VOTE_ICON_TAG = "SHOULD_SHOW_VOTE_ICON_TAG"
        /**
         * Set as the data URI of the result intent in navOnboarding, so the caller can tell an
         * onboarding redirect apart from a plain RESULT_OK, which carries no intent data.
         */
        const val CODE_ONBOARD = "ONBOARD"
    }

    /**
     * Supplied by AndroidInjection.inject in onCreate, which must run before the view model is
     * requested at the ViewModelProviders call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PreAcceptViewModel

    /**
     * The same activity instance is passed for all five listener roles. The lazy delegate builds
     * the controller on first use, which is the setController call in onCreate.
     */
    private val epoxyController: TypedEpoxyController<PreAcceptModel> by lazy {
        PreAcceptEpoxyController(
            this,
            this,
            this,
            this,
            this
        )
    }

    /**
     * Tracks whether the action buttons were last animated up. It starts false, so the first
     * scroll-state change that is not a drag slides the buttons up.
     */
    private var areButtonsVisible = false
    /**
     * Read once when the activity is constructed. Every later status and interview check uses this
     * snapshot, and when it is null the details request, the accept flow and the snackbar branch
     * are all skipped.
     */
    private val user = UserManager.user
    /**
     * Moves the view 150 px down from its laid-out position over 300 ms. fillAfter keeps it there
     * after the animation ends, because the view itself is never moved.
     */
    private val downAnim = TranslateAnimation(0f, 0f, 0f, 150f).apply {
        fillAfter = true
        duration = 300L
    }
    /**
     * The reverse of downAnim: starts 150 px below and returns to the laid-out position, again
     * held by fillAfter.
     */
    private val upAnim = TranslateAnimation(0f, 0f, 150f, 0f).apply {
        fillAfter = true
        duration = 300L
    }

    private var jobId = ""
    private var companyId = ""
    /**
     * Kept so acceptJob can dismiss the sheet once the user confirms inside it.
     */
    private var requirementsFragment: RequirementsParentFragment? = null

    val crashlytics = CrashlyticsWrapper()

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_pre_accept)
        setCurrentScreen("preAccept", "PreAcceptActivity")

        window.navigationBarColor = color(R.color.primary)

        // getStringExtra returns null when the extra is absent, so the !! makes a missing id throw
        // here, while an id that is present but empty takes the cancel path below.
        jobId = intent.getStringExtra(JOB_ID_TAG)!!
        companyId = intent.getStringExtra(COMPANY_ID_TAG)!!

        if (jobId.isEmpty() || companyId.isEmpty()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        rvDetails.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Any drag always restarts the slide-down, even if the buttons are already
                    // down. Idle and settling states slide them back up only once, guarded by the
                    // flag, so repeated state changes do not replay the up animation.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (areButtonsVisible) {
                            areButtonsVisible = false
                        }
                        clActionButtons.startAnimation(downAnim)
                    } else if (!areButtonsVisible) {
                        clActionButtons.startAnimation(upAnim)
                        areButtonsVisible = true
                    }
                }
            }
        )

        // Scoped to this activity, so the same view model and its LiveData survive configuration
        // changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PreAcceptViewModel::class.java)

        rvDetails.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvDetails.setController(epoxyController)

        // The map width and height sizes come from the screen width and a dimension resource. With
        // no user snapshot, no details are requested and the list stays empty.
        user?.let {
            viewModel.getJobDetails(
                jobId,
                companyId,
                it,
                screenSize.width,
                dimen(R.dimen.detail_map_height)
            )
        }

        // Both observers are lifecycle-bound, so updates are delivered only while the activity is
        // at least started. Both are registered after the request, and LiveData hands over the
        // latest value on registration.
        viewModel.preAcceptLiveData.observe(this, Observer { it -> updateDetails(it) })
        viewModel.jobAcceptLiveData.observe(this, Observer { it -> updateAcceptJob(it) })

        bAccept.setOnClickListener {

            // determine which event we're sending based on the job's state
            val event = when {
                // The order decides the event: a filled job logs JOB_JOIN_STANDBY even when it is
                // also an application, and APPLY is chosen only for unfilled applications.
                viewModel.isJobFilled -> FirebaseEvent.JOB_JOIN_STANDBY
                viewModel.isApplication -> FirebaseEvent.JOB_APPLY
                else -> FirebaseEvent.JOB_ACCEPT
            }
            logEvent(event)

            acceptClicked()
        }

        bReject.setOnClickListener {
            logEvent(FirebaseEvent.JOB_REJECT)
            showRejectJob()
        }

        // Shown instead of the main buttons while the user is on interview. It always logs
        // JOB_ACCEPT, then enters the same accept flow.
        bAcceptInterview.setOnClickListener {
            val event = when {
                else -> FirebaseEvent.JOB_ACCEPT
            }
            logEvent(event)

            acceptClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        // refresh the job when the browse jobs reskin is enabled
        if (SplitManager.isBrowseJobsReskinEnabled && jobId.isNotEmpty()) {
            viewModel.getUpdatedJob(jobId)
        }
    }

    /**
     * Status gates are checked in order, and the first match shows its dialog instead of
     * continuing. The requirements sheet opens only when no gate matches and job details have
     * loaded. With no user or no loaded job, the tap does nothing beyond the logged event.
     */
    private fun acceptClicked() {
        user?.let {
            when {
                it.status == AccountStatus.NEEDS_I9 -> showNeedsI9Dialog()
                it.status == AccountStatus.PASSED_INTERVIEW -> showNeedsOnboardingDialog()
                it.status == AccountStatus.NEEDS_CREWMEMBER_I9 -> showNeedsOnboardingDialog()
                it.status == AccountStatus.NEEDS_I9_AGENT -> showNeedsAgentI9Dialog()
                it.status == AccountStatus.RUNNING_BACKGROUND_CHECK -> showRunningBackgroundCheckDialog()
                (viewModel.preAcceptLiveData.value?.data?.job != null) -> {
                    showAcceptRequirements()
                }
            }
        }
    }

    /**
     * Driven by jobAcceptLiveData after acceptJob calls viewModel.accept. LOADING shows the
     * spinner, and both SUCCESS and ERROR hide it. A SUCCESS with null data hides the spinner and
     * shows nothing.
     */
    private fun updateAcceptJob(resource: Resource<JobAcceptModel>?) {
        when (resource?.state) {
            ResourceState.SUCCESS -> {
                hideProgress()
                resource?.data?.let { showPostAcceptDialog(it) }
            }
            ResourceState.ERROR -> {
                hideProgress()
                showErrorDialog()
            }
            ResourceState.LOADING -> showProgress()
            null -> Unit
        }
    }

    /**
     * Renders each details emission. On SUCCESS the model is prepared with the location, pushed to
     * Epoxy, then used to configure the bottom buttons.
     */
    private fun updateDetails(resource: Resource<PreAcceptModel>?) {
        when (resource?.state) {
            ResourceState.SUCCESS -> {
                hideProgress()
                resource?.data?.let {
                    // pass the current location only if device location is available
                    val location = if (hasLocationAvailable()) Gps.currentLocation else null
                    // Called before setData, so the controller always receives the model after
                    // this call. The location is null when the device has no location available.
                    it.generateFields(location)
                    epoxyController.setData(it)

                    // show the accept button only if the model provides one
                    it.acceptButton?.let { row ->
                        clActionButtons.visible()
                        bAccept.background = drawable(row.background)
                        bAccept.text = row.buttonText
                    }

                    // if the user is on interview, show the interview button instead
                    user?.let { u ->
                        if (u.isOnInterview) {
                            clInterviewActionButton.visible()
                            clActionButtons.gone()
                        } else {
                            clInterviewActionButton.gone()
                            clActionButtons.visible()
                        }
                    }
                }
            }
            ResourceState.ERROR -> {
                hideProgress()
                // Only the "general_error" message opens the error dialog. Any other error
                // message, or a null one, just hides the spinner.
                when (resource?.message) {
                    "general_error" -> showErrorDialog()
                    else -> {
                    }
                }
            }
            ResourceState.LOADING ->
                showProgress()
            null -> Unit
        }
    }

    /**
     * isApplication falls back to false when details or the job are not loaded. The interview flag
     * falls back to false without a user.
     */
    private fun showAcceptRequirements() {
        val isApplication = viewModel.preAcceptLiveData.value?.data?.job?.isApplication ?: false
        requirementsFragment = RequirementsParentFragment.newInstance(
            jobId,
            isApplication,
            user?.isOnInterview ?: false
        )
        requirementsFragment?.show(supportFragmentManager, "acceptrequirements")
    }

    /**
     * Kept only as the latest reference; each reject tap builds and shows a new fragment.
     */
    private var rejectJobFragment: RejectJobFragment? = null

    private fun showRejectJob() {
        rejectJobFragment = RejectJobFragment.newInstance(jobId)
        rejectJobFragment?.show(supportFragmentManager, "rejectjob")
    }

    /**
     * Called by the requirements fragment. The sheet is closed before submitting, and the result
     * comes back through jobAcceptLiveData into updateAcceptJob. Without a user snapshot the sheet
     * closes but nothing is sent.
     */
    override fun acceptJob(appeal: String) {
        requirementsFragment?.dismiss()
        user?.let { viewModel.accept(appeal.toString(), it) }
    }

    /**
     * Finishes with RESULT_OK and the ONBOARD data URI, which the caller uses to route into
     * onboarding.
     */
    override fun navOnboarding() {
        Intent().apply {
            data = Uri.parse(CODE_ONBOARD)
        }.also {
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    private fun showProgress() {
        pbLoading.visible()
    }

    private fun hideProgress() {
        pbLoading.gone()
    }

    /**
     * Holds the most recent AlertV2. Each show method replaces it, so dismissAlert always closes
     * the one built last.
     */
    var alert: AlertV2? = null

    fun dismissAlert() {
        alert?.dismiss()
    }

    /**
     * Shared by the NEEDS_I9 gate. The single button only closes the dialog.
     */
    private fun showNeedsI9Dialog() {
        alert =
            AlertV2 {
                with(context.layoutInflater.inflate(R.layout.dialog_info, null) as FrameLayout) {
                    setView(this)
                    ivImg.setImageDrawable(drawable(R.drawable.ic_review_docs))
                    tvTitle.text = string(R.string.title_placeholder_documents_pending)
                    tvMessage.text = string(R.string.dialog_documents_pending)
                    bAcceptDialog.text = string(R.string.got_it)
                    bAcceptDialog.setOnClickListener { dismissAlert() }
                }
            }.also {
                it.show(this) {}
            }
    }

    /**
     * Used for both PASSED_INTERVIEW and NEEDS_CREWMEMBER_I9. The button closes the dialog and
     * then leaves through navOnboarding.
     */
    private fun showNeedsOnboardingDialog() {
        alert =
            AlertV2 {
                with(context.layoutInflater.inflate(R.layout.dialog_info, null) as FrameLayout) {
                    setView(this)
                    ivImg.setImageDrawable(drawable(R.drawable.ic_onboard_blue))
                    tvTitle.text = string(R.string.title_onboarding)
                    tvMessage.text = string(R.string.title_onboarding_subtitle)
                    bAcceptDialog.text = string(R.string.btn_complete_my_onboarding)
                    bAcceptDialog.setOnClickListener {
                        dismissAlert()
                        navOnboarding()
                    }
                }
            }.also {
                it.show(this) {}
            }
    }

    /**
     * Two-button variant: the primary button leads to onboarding, and the secondary one only
     * closes the dialog.
     */
    private fun showNeedsAgentI9Dialog() {
        alert =
            AlertV2 {
                with(context.layoutInflater.inflate(R.layout.dialog_info_two_buttons, null) as FrameLayout) {
                    setView(this)
                    ivImg.setImageDrawable(drawable(R.drawable.ic_review_docs_blue))
                    tvTitle.text = string(R.string.get_documents_verified_title)
                    tvMessage.text = string(R.string.get_documents_verified_description)
                    bAcceptDialog.text = string(R.string.btn_get_documents_verified)
                    bAcceptDialog.setOnClickListener {
                        dismissAlert()
                        navOnboarding()
                    }
                    bDismissDialog.setOnClickListener { dismissAlert() }
                }
            }.also {
                it.show(this) {}
            }
    }

    /**
     * Uses the same title and message text as the I9 dialog, but with a different image.
     */
    private fun showRunningBackgroundCheckDialog() {
        alert =
            AlertV2 {
                with(context.layoutInflater.inflate(R.layout.dialog_info, null) as FrameLayout) {
                    setView(this)
                    ivImg.setImageDrawable(drawable(R.drawable.ic_paperwork_review))
                    tvTitle.text = string(R.string.title_placeholder_documents_pending)
                    tvMessage.text = string(R.string.dialog_documents_pending)
                    bAcceptDialog.text = string(R.string.got_it)
                    bAcceptDialog.setOnClickListener { dismissAlert() }
                }
            }.also {
                it.show(this) {}
            }
    }

    /**
     * Chooses the outcome by the server message string. Success and waitlist messages finish the
     * screen with RESULT_OK once the user taps the button. The listed refusal messages show the
     * server's title and subtitle and keep the screen open. Any other message, including null,
     * shows a three-second snackbar whose text depends on interview status.
     */
    private fun showPostAcceptDialog(jobAcceptModel: JobAcceptModel) {
        when (jobAcceptModel.message) {
            "SUCCESS", "ADDED_TO_WAITLIST" -> {
                alert = AlertV2 {
                    with(context.layoutInflater.inflate(R.layout.dialog_info, null) as FrameLayout) {
                        setView(this)
                        tvTitle.text = jobAcceptModel.title
                        tvMessage.text = jobAcceptModel.subtitle
                        bAcceptDialog.text = string(R.string.got_it)
                        bAcceptDialog.setOnClickListener {
                            dismissAlert()
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
                alert?.show(this) {}
            }
            "CANCELLED", "OVERLAP", "NOT_AVAILABLE", "ALREADY_APPLIED", "NEED_TO_ONBOARD", "OVERLAP_BUFFER" -> {
                alert = AlertV2 {
                    with(context.layoutInflater.inflate(R.layout.dialog_info, null) as FrameLayout) {
                        setView(this)
                        tvTitle.text = jobAcceptModel.title
                        tvMessage.text = jobAcceptModel.subtitle
                        bAcceptDialog.text = string(R.string.got_it)
                        bAcceptDialog.setOnClickListener { dismissAlert() }
                    }
                }
                alert?.show(this) {}
            }
            else -> {
                // The local user shadows the field. Without a user snapshot no feedback is shown.
                val user = user ?: return
                when {
                    user.isOnInterview -> {
                        Snackbar.make(clPreAccept, R.string.alert_accept_ineligible_interview, 3000).show()
                    }
                    else -> {
                        Snackbar.make(clPreAccept, R.string.alert_accept_ineligible_job, 3000).show()
                    }
                }
            }
        }
    }

    override fun onBackArrowClicked() {
        finish()
    }

    /**
     * The vote is logged with its rating before the view model is asked to store it.
     */
    override fun voteClicked(review: JobReviewItem, rating: Int) {
        logEvent(FirebaseEvent.REVIEW_VOTE, FirebaseParam.VOTE to rating)
        viewModel.rateReview(jobId, companyId, review, rating)
    }

    /**
     * Builds a geo URI. With a street and a city it adds an address query with spaces turned into
     * plus signs. Example: coordinates 40.1,-73.2 at "1 Main St", "Town", "NY", "10001" give
     * geo:40.1,-73.2?q=1+Main+St,Town,NY+10001. Otherwise only the coordinates are used. Without
     * coordinates nothing happens.
     */
    override fun onMapClicked(address: Address) {
        val coordinates = address.coordinates ?: return
        val uriString = if (address.street.isNotBlank() && address.city.isNotBlank()) {
            ("geo:${coordinates.latitude},${coordinates.longitude}?q=${address.street},${address.city}," +
                "${address.state} ${address.zipcode}").replace(Regex(" "), "+")
        } else {
            "geo:${coordinates.latitude},${coordinates.longitude}"
        }

        try {
            // resolveActivity returns null when no installed app handles the URI, so the map
            // intent is started only when something can open it.
            if (Intent(Intent.ACTION_VIEW, Uri.parse(uriString)).resolveActivity(packageManager) != null) {
                startActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(uriString)
                    }
                )
            }
        } catch (e: Exception) {
            // Exceptions are recorded to Crashlytics only when isReportable says so; otherwise
            // they are dropped silently.
            if (e.isReportable()) {
                crashlytics.recordException(e)
            }
        }
    }

    override fun onInfoClicked(infoModalType: PreAcceptModel.InfoModalType) {
        val isBrowseJobsReskinEnabled = SplitManager.isBrowseJobsReskinEnabled
        // This local alert and the local dismissAlert shadow the members, so the info dialogs
        // close their own Alert and never touch the AlertV2 field.
        var alert: Alert? = null

        fun dismissAlert() {
            alert?.dismiss()
        }

        when (infoModalType) {
            PreAcceptModel.InfoModalType.INFO_MODAL_TYPE_WAITLIST -> {
                alert = Alert {
                    with(context.layoutInflater.inflate(R.layout.dialog_info, null) as FrameLayout) {
                        setView(this)
                        // With the reskin split enabled, the dialog image is hidden and only the
                        // text and button remain.
                        if (isBrowseJobsReskinEnabled) ivImg.gone()
                        tvTitle.text = string(R.string.info_waitlist_title)
                        tvMessage.text = string(R.string.info_waitlist_message)
                        bAcceptDialog.text = string(R.string.got_it)
                        bAcceptDialog.setOnClickListener { dismissAlert() }
                    }
                }
                alert?.show(this) {}
            }
            PreAcceptModel.InfoModalType.INFO_MODAL_TYPE_VIP -> {
                alert = Alert {
                    with(context.layoutInflater.inflate(R.layout.dialog_info, null) as FrameLayout) {
                        setView(this)
                        if (isBrowseJobsReskinEnabled) ivImg.gone()
                        tvTitle.text = string(R.string.info_vip_title)
                        tvMessage.text = string(R.string.info_vip_message)
                        bAcceptDialog.text = string(R.string.got_it)
                        bAcceptDialog.setOnClickListener { dismissAlert() }
                    }
                }
                alert?.show(this) {}
            }
            PreAcceptModel.InfoModalType.INFO_MODAL_TYPE_INSTANT_ACCEPT -> {
                alert = Alert {
                    with(context.layoutInflater.inflate(R.layout.dialog_info, null) as FrameLayout) {
                        setView(this)
                        if (isBrowseJobsReskinEnabled) ivImg.gone()
                        tvTitle.text = string(R.string.info_instant_accept_title)
                        tvMessage.text = string(R.string.info_instant_accept_message)
                        bAcceptDialog.text = string(R.string.got_it)
                        bAcceptDialog.setOnClickListener { dismissAlert() }
                    }
                }
                alert?.show(this) {}
            }
            PreAcceptModel.InfoModalType.INFO_MODAL_TYPE_APPLICATION -> {
                alert = Alert {
                    with(context.layoutInflater.inflate(R.layout.dialog_info, null) as FrameLayout) {
                        setView(this)
                        if (isBrowseJobsReskinEnabled) ivImg.gone()
                        tvTitle.text = string(R.string.info_application_title)
                        tvMessage.text = string(R.string.info_application_message)
                        bAcceptDialog.text = string(R.string.got_it)
                        bAcceptDialog.setOnClickListener { dismissAlert() }
                    }
                }
                alert?.show(this) {}
            }
            // NONE opens no dialog. It ends the screen with RESULT_OK, the same result as a
            // successful accept.
            PreAcceptModel.InfoModalType.INFO_MODAL_TYPE_NONE -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * A disabled account gets the disabled message, and any other case gets the pending message.
     * The snackbar shows for three seconds.
     */
    private fun showAccountIssueSnack(isUserDisabled: Boolean) {
        val snackMessageId = when {
            isUserDisabled -> R.string.snack_account_disabled
            else -> R.string.snack_account_pending
        }
        Snackbar.make(clPreAccept, snackMessageId, 3000).show()
    }

    /**
     * Built with a platform AlertDialog rather than AlertV2, so it is not held in the alert field
     * and dismissAlert cannot close it.
     */
    private fun showErrorDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_error, null)
        val builder = AlertDialog.Builder(this).setView(dialogView)
        val dialog = builder.create()

        // requestFeature is called before show, when window features can still be requested. The
        // transparent background lets the inflated layout draw its own shape.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        dialogView.ivErrorIcon.setImageDrawable(drawable(R.drawable.ic_error_x_circle_red))
        dialogView.tvErrorTitle.text = string(R.string.something_went_wrong)
        dialogView.tvErrorPrompt.text = string(R.string.whoops_try_again)
        dialogView.bErrorAction.text = string(R.string.got_it)

        dialogView.bErrorAction.setOnClickListener { dialog.dismiss() }
        // Taps outside do not close the dialog, so the button is the intended way out.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Passes the same job and company ids on to ReviewsActivity under the shared keys.
     */
    override fun onReadAllClicked() {
        val intent = Intent(this, ReviewsActivity::class.java)
        intent.putExtra(JOB_ID_TAG, jobId)
        intent.putExtra(COMPANY_ID_TAG, companyId)
        startActivity(intent)
    }
}

/**
 * The info dialogs' dismiss, for the split-out dialog builders: closes the alert held in [alert] when tapped.
 */
internal fun onInfoClickedDismissAlert(alert: kotlin.jvm.internal.Ref.ObjectRef<Alert?>) {
    // Reads the shared reference when the button is tapped, not when the dialog is built, so it
    // closes whichever alert was stored there last. A null element means no call is made.
    alert.element?.dismiss()
}
