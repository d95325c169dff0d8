/*
 * Bottom sheet that lists job rejection reasons and rejects the job with the tapped one.
 * newInstance stores the job id, onCreate reads it back, and onActivityCreated obtains
 * RejectJobViewModel, requests the reasons and observes both of its LiveData streams. A tap comes
 * back through onRejectClicked, which sends jobId and reason to the view model, and a successful
 * reject finishes the host activity; both streams drive one progress bar.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.rejection

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.support.AndroidSupportInjection

import kotlinx.android.synthetic.main.fragment_reject_job.*

import javax.inject.Inject

class RejectJobFragment : BottomSheetDialogFragment(), RejectJobAdapter.RejectClickListener {

    private lateinit var viewModel: RejectJobViewModel
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private val adapter = RejectJobAdapter(this)
    private var jobId = ""

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before onActivityCreated
        // reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments or without the JOB_ID key, jobId stays empty and is still sent on
        // reject.
        arguments?.let { arguments ->
            jobId = arguments.getString("JOB_ID", "")
        }

        setStyle(STYLE_NO_TITLE, R.style.ThemeOverlay_AppCompat_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the dialog is shown, when the sheet container exists; the !! throws if
        // design_bottom_sheet is not found. The sheet opens fully expanded, and skipCollapsed
        // makes hiding skip the collapsed state.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
            BottomSheetBehavior.from(bottomSheet).isHideable = true
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.fragment_reject_job, container, false).apply {
        // The window is made transparent so only the inflated layout's own background is drawn.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside touches no longer dismiss the sheet, so the cancel button is
        // the user's way out.
        isCancelable = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The fetch starts before the observers attach, and LiveData hands its latest value to a
        // newly active observer, so the current state still arrives; recreation fetches the
        // reasons again.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[RejectJobViewModel::class.java].also {
            it.getRejectionReasons()

            it.rejectionReasonsModel.observe(this, Observer(this::updateRejectReasons))
            it.rejectJobModel.observe(this, Observer(this::updateJobReject))
        }

        rvReject.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvReject.adapter = adapter
        rvReject.isNestedScrollingEnabled = false

        bRejectCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onRejectClicked(reason: String) {
        // Each tap issues a separate reject request, including repeated taps while one is still
        // running.
        viewModel.rejectJob(jobId, reason)
    }

    private fun updateRejectReasons(resource: Resource<List<String>>?) {
        resource?.let {
            when (it.state) {
                ResourceState.LOADING -> showProgress()
                ResourceState.SUCCESS -> {
                    hideProgress()
                    // A SUCCESS without data leaves the previous rows in place.
                    resource.data?.let(adapter::updateItems)
                }
                // Errors only hide the progress bar; nothing is shown to the user.
                ResourceState.ERROR -> hideProgress()
            }
        }
    }

    private fun updateJobReject(resource: Resource<String>?) {
        resource?.let {
            when (it.state) {
                ResourceState.LOADING -> showProgress()
                ResourceState.SUCCESS -> {
                    hideProgress()

                    // The returned string is not read; success alone closes the host activity,
                    // taking this sheet with it.
                    activity?.finish()
                }
                ResourceState.ERROR -> hideProgress()
            }
        }
    }

    private fun showProgress() {
        pbLoading.visible()
    }

    private fun hideProgress() {
        pbLoading.gone()
    }

    companion object {
        /**
         * The key written here must match the one read in onCreate.
         */
        fun newInstance(jobId: String) = RejectJobFragment().apply {
            arguments = Bundle().apply {
                putString("JOB_ID", jobId)
            }
        }
    }
}
