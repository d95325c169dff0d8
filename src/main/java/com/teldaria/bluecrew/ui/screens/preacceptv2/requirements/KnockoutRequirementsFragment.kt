/*
 * Displays a job's knockout requirements as a checklist and reports the user's choice to the
 * parent fragment. Arguments set by newInstance are read in onCreate, before onActivityCreated
 * uses them to start loading through the view model. A successful job result sends the title to
 * the parent, and each requirement list refills the adapter and sets whether bSubmit is enabled.
 * Each item click from the adapter goes back to the view model, which posts the updated list, so
 * it returns through updateRequirements.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.requirements

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.models.AcceptRequirementsModel
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_knockout_requirements.*
import javax.inject.Inject

class KnockoutRequirementsFragment : Fragment(), KnockoutRequirementsAdapter.KnockoutRequirementClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: KnockoutRequirementsViewModel
    private lateinit var knockoutRequirementsListener: KnockoutRequirementsListener
    /**
     * Created with this fragment as its click listener, so items tapped in the list reach
     * onKnockoutClicked.
     */
    var adapter = KnockoutRequirementsAdapter(this)
    /**
     * Stays empty until onCreate reads ARG_JOB, and also falls back to empty when the argument is
     * missing.
     */
    var jobId: String = ""
    /**
     * When true, bSubmit is relabelled as a Next button and calls onNext(false); otherwise it
     * keeps its layout text and calls onNext(true).
     */
    var isApplication: Boolean = false
    private var isUserOnInterview: Boolean = false

    override fun onAttach(context: Context) {
        // Fills viewModelFactory, which onActivityCreated needs to build the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            jobId = it.getString(ARG_JOB, "")
            isApplication = it.getBoolean(ARG_IS_APPLICATION, false)
            isUserOnInterview = it.getBoolean(ARG_IS_ON_INTERVIEW, false)
        }
        // The parent fragment must implement KnockoutRequirementsListener; with any other parent,
        // or none, this cast throws.
        knockoutRequirementsListener = parentFragment as KnockoutRequirementsListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_knockout_requirements, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(KnockoutRequirementsViewModel::class.java)
        // Loading starts before the observers are attached; LiveData hands the latest value to an
        // observer once it is active, so an early result is still shown.
        viewModel.getJob(jobId, isUserOnInterview)
        // Scoped to viewLifecycleOwner, so the observers are removed when the view is destroyed,
        // while the view model outlives it.
        viewModel.jobModel.observe(viewLifecycleOwner, Observer { updateJob(it) })
        viewModel.requirementsModel.observe(viewLifecycleOwner, Observer { updateRequirements(it) })
        if (isApplication) {
            bSubmit.text = string(R.string.btn_next)
            bSubmit.setOnClickListener { knockoutRequirementsListener.onNext(false) }
        } else {
            bSubmit.setOnClickListener { knockoutRequirementsListener.onNext(true) }
        }
        rvKnockoutRequirements.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvKnockoutRequirements.adapter = adapter
        bRequirementsReject.setOnClickListener {
            knockoutRequirementsListener.onDismissed()
        }
    }

    /**
     * Only SUCCESS acts here; loading and error leave the screen unchanged, and a null resource or
     * null data is ignored.
     */
    private fun updateJob(resource: Resource<Job>?) {
        resource?.let {
            when (it.state) {
                ResourceState.LOADING -> { }
                ResourceState.SUCCESS -> {
                    resource.data?.let { job -> knockoutRequirementsListener.setJobTitle(job.title) }
                }
                ResourceState.ERROR -> { }
            }
        }
    }

    private fun updateRequirements(updatedModel: AcceptRequirementsModel?) {
        updatedModel?.let {
            adapter.updateItems(updatedModel.requirementsList)
            // Submit is enabled only when every item is checked, for example three items with two
            // checked leaves it disabled; an empty list counts as all checked, so it is enabled.
            bSubmit.isEnabled = updatedModel.requirementsList.all { requirementItem -> requirementItem.isChecked }
        }
    }

    interface KnockoutRequirementsListener {
        fun onNext(isSubmit: Boolean)
        fun onDismissed()
        fun setJobTitle(title: String)
    }

    companion object {
        private const val ARG_JOB = "JOB_ID"
        private const val ARG_IS_APPLICATION = "IS_APPLICATION"
        private const val ARG_IS_ON_INTERVIEW = "IS_ON_INTERVIEW"
        /**
         * Stores the three values under the keys that onCreate reads back, so they survive the
         * fragment being recreated.
         */
        fun newInstance(jobId: String, isApplication: Boolean, isUserOnInterview: Boolean) =
            KnockoutRequirementsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_JOB, jobId)
                    putBoolean(ARG_IS_APPLICATION, isApplication)
                    putBoolean(ARG_IS_ON_INTERVIEW, isUserOnInterview) }
            }
    }

    /**
     * The clicked item carries its new isChecked state, which the view model copies onto the
     * stored item with the same title.
     */
    override fun onKnockoutClicked(requirementItem: RequirementItem) {
        viewModel.updateKnockoutRequirements(requirementItem)
    }
}
