/*
 * Shows the user's referral code and a list of referrals, loaded through ReferViewModel and
 * rendered by an Epoxy controller. onCreate sets up the toolbar, disclaimer and list, asks the
 * view model for referrals and observes its Resource. Each state toggles the progress bar, feeds
 * the list and rewrites the header text. The header wording depends on the Split referral
 * treatment and on whether a promotion exists. The share button and each list item's remind action
 * both end in launchShare, which sends the branch link as plain text.
 */
package com.teldaria.bluecrew.ui.screens.refer

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.AccountStatus
import com.teldaria.bluecrew.data.enums.SplitTreatments
import com.teldaria.bluecrew.data.extensions.formatDateSlash
import com.teldaria.bluecrew.domain.SplitManager
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.ReferDomainModel
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_refer.*
import kotlinx.android.synthetic.main.dialog_error.view.*
import javax.inject.Inject

class ReferActivity : AppCompatActivity(), ReferEpoxyController.RemindClickListener {

    /**
     * Filled by AndroidInjection in onCreate and must be set before the view model is fetched.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ReferViewModel
    /**
     * Built lazily with this activity as its RemindClickListener, so item remind taps come back to
     * onRemindClicked.
     */
    private val epoxyController: TypedEpoxyController<ReferDomainModel> by lazy {
        ReferEpoxyController(this)
    }
    /**
     * Empty until the first SUCCESS result; the share button sends whatever value it holds at tap
     * time.
     */
    private var branchLink: String = ""
    /**
     * Scroll distance over which the header fades; stays 0 until a SUCCESS result reads the
     * gradient view's measured height.
     */
    var heightOfView: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the factory exists before anything in the
        // lifecycle needs it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refer)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(drawable(R.drawable.ic_arrow_back_white_24dp))
        title = ""

        val user = UserManager.user
        // A null user also fails this check, so the disclaimer shows for anyone not ELIGIBLE.
        if(user?.status != AccountStatus.ELIGIBLE) {
            tvReferDisclaimer.visible()
        } else {
            tvReferDisclaimer.gone()
        }


        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReferViewModel::class.java)
        tvToolbarTitle.alpha = 0F

        rvReferrals.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvReferrals.setController(epoxyController)

        // Requesting before observing loses nothing, because LiveData hands its latest value to an
        // observer once it becomes active.
        viewModel.getReferrals()

        viewModel.referralModel.observe(
            this,
            Observer(this::updateReferrals)
        )

        bShareCode.setOnClickListener {
            launchShare(branchLink, false)
        }

        // The header fades twice as fast as the toolbar title appears: with heightOfView 200 and
        // scrollY 50, header alpha is 1 - 0.25 * 2 = 0.5 and toolbar title alpha is 0.25.
        nsvReferral.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY <= heightOfView) {
                tvReferTitle.alpha = 1 - (scrollY.toFloat() / heightOfView) * 2
                tvReferPrompt.alpha = 1 - (scrollY.toFloat() / heightOfView) * 2
                val alpha = scrollY.toFloat() / heightOfView
                tvToolbarTitle.alpha = alpha
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Home still falls through to the superclass result after going back.
        return super.onOptionsItemSelected(item)
    }

    private fun updateReferrals(resource: Resource<ReferDomainModel>?) {
        if (resource != null) {
            when (resource.state) {
                ResourceState.LOADING -> {
                    pbProgress.visible()
                }

                ResourceState.SUCCESS -> {
                    pbProgress.gone()

                    // Taken on each SUCCESS so the scroll fade uses the gradient's current
                    // measured height.
                    heightOfView = vGradient.measuredHeight
                    val data = resource.data
                    // toString on a nullable turns a missing model or link into the text "null".
                    branchLink = data?.branchLink.toString()
                    epoxyController.setData(resource.data)
                    updateScreen()
                }

                ResourceState.ERROR -> {
                    pbProgress.gone()
                    // Feeds the list an empty ReferDomainModel instead of any failed data.
                    epoxyController.setData(ReferDomainModel())
                    updateScreenError(resource.message)
                }
            }
        }
    }

    private fun updateScreen() {
        // Reads the LiveData's current value, which is the resource just handed to
        // updateReferrals.
        val resource = viewModel.referralModel.value
        resource?.data?.let { model ->
            val referralTreatment = SplitManager.referralTypeTreatment
            // Only PAY_BOTH gets its own wording; PAY_REFERRER and any other or missing treatment
            // use the pay-referrer texts.
            when {
                referralTreatment == SplitTreatments.PAY_REFERRER.value -> {
                    updatePayReferrer(model)
                }
                referralTreatment == SplitTreatments.PAY_BOTH.value -> {
                    updatePayBoth(model)
                }
                else -> {
                    updatePayReferrer(model)
                }
            }

            tvReferralCode.text = model.referralCode
        }
    }

    private fun updatePayReferrer(model: ReferDomainModel) {
        tvReferTitle.text =
            string(R.string.refer_friend_to_bluecrew, model.referralAmount.toString())
        // With a promotion the prompt gets days to claim, the amount cut to a whole number (25.9
        // prints as 25) and the formatted end date; without one it falls back to the default
        // prompt built from referralAmount.
        tvReferPrompt.text = model.promotion?.run {
            string(
                R.string.if_a_friend_signs_up,
                daysToClaim.toString(),
                String.format("%d", promotionAmount.toInt()),
                endDate.formatDateSlash()
            )
        } ?: run {
            string(R.string.if_a_friend_signs_up_default, model.referralAmount.toString())
        }
    }

    private fun updatePayBoth(model: ReferDomainModel) {
        // The pay-both title is used only when a promotion exists; otherwise it matches the
        // pay-referrer title.
        tvReferTitle.text = model.promotion?.run {
            string(R.string.refer_friend_to_bluecrew_pay_both, model.referralAmount.toString())
        } ?: run {
            string(R.string.refer_friend_to_bluecrew, model.referralAmount.toString())
        }
        tvReferPrompt.text = model.promotion?.run {
            string(
                R.string.if_a_friend_signs_up_pay_both,
                daysToClaim.toString(),
                String.format("%d", promotionAmount.toInt()),
                endDate.formatDateSlash()
            )
        } ?: run {
            string(R.string.if_a_friend_signs_up_default, model.referralAmount.toString())
        }
    }

    private fun updateScreenError(errorMessage: String?) {
        when {
            // Only the exact message "internal_error" opens the dialog; any other error just
            // resets the title, passing 20 as its format argument.
            errorMessage == "internal_error" -> {
                showErrorDialog()
            }
            else -> {
                tvReferTitle.text = string(R.string.refer_friend_to_bluecrew, 20)
            }
        }
    }

    private fun showErrorDialog() {
        val inflater = LayoutInflater.from(this)
        // Inflated without a parent because the dialog supplies its own container.
        val dialogView = inflater.inflate(R.layout.dialog_error, null)

        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(dialogView)

        val dialog = dialogBuilder.create()

        dialogView.ivErrorIcon.setImageDrawable(drawable(R.drawable.ic_error_x_circle_red))
        dialogView.tvErrorTitle.text = string(R.string.something_went_wrong)
        dialogView.tvErrorPrompt.text = string(R.string.whoops_try_again)
        dialogView.bErrorAction.text = string(R.string.got_it)

        dialogView.bErrorAction.setOnClickListener {
            dialog.dismiss()
        }

        // Touches outside do not close it; the button's dismiss is the intended way out.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }


    /**
     * Called by the Epoxy controller with an item's own link and its reminder flag.
     */
    override fun onRemindClicked(branchLink: String, isReminder: Boolean) {
        launchShare(branchLink, isReminder)
    }

    private fun launchShare(branchLink: String, isReminder: Boolean) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND

            // Reminders and first shares use different message strings, each formatted with the
            // link.
            val messageRes = when (isReminder) {
                true -> R.string.referral_share_message_remind
                false -> R.string.referral_share_message_default
            }
            putExtra(Intent.EXTRA_TEXT, string(messageRes, branchLink))
            type = "text/plain"
        }

        // Skips the launch when no installed app handles plain-text ACTION_SEND, which would
        // otherwise make startActivity throw.
        if (sendIntent.resolveActivity(packageManager) != null) {
            startActivity(sendIntent)
        }
    }
}
