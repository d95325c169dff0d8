/*
 * Shows a form where the user writes an appeal against a job's requirements, and passes the result
 * to the parent fragment. The job title comes from the arguments bundle set by newInstance and is
 * shown in the title. Each text edit goes through a TextWatcher to the view model's LiveData. An
 * observer on that LiveData then enables the submit button. Submitting reads the EditText directly
 * and calls the parent's listener; cancelling only notifies it.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.requirements

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.string
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ApplicationRequirementFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ApplicationRequirementViewModel
    /**
     * Assigned in onAttach by casting parentFragment, so this fragment must be nested in a parent
     * that implements AppealRequirementListener, or the cast throws.
     */
    private lateinit var appealRequirementListener: AppealRequirementListener
    /**
     * Stays empty when no arguments were supplied.
     */
    private var jobTitle: String = ""

    interface AppealRequirementListener {
        fun onAppealSubmitted(appeal: String)
        fun onAppealCancelClicked()
    }

    companion object {
        private const val JOB_TITLE_TAG = "JOB_TITLE_TAG"
        /**
         * Storing the title in arguments rather than a constructor lets it be restored when the
         * system recreates the fragment.
         */
        fun newInstance(jobTitle: String): ApplicationRequirementFragment {
            val fragment = ApplicationRequirementFragment()
            val args = Bundle()
            args.putString(JOB_TITLE_TAG, jobTitle)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is ready when onCreate builds
        // the view model.
        AndroidSupportInjection.inject(this)
        appealRequirementListener = parentFragment as AppealRequirementListener
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            jobTitle = it.getString(JOB_TITLE_TAG, "")
        }
        // Scoped to this fragment, so the appeal LiveData outlives configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ApplicationRequirementViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_application_requirements, container, false)

        view.findViewById<TextView>(R.id.tvTitle).text = string(R.string.apply_for_placeholder, jobTitle)

        view.findViewById<AppCompatButton>(R.id.bSubmitAppeal).setOnClickListener {
            // Takes the text from the EditText at click time, not from appealModel.
            appealRequirementListener.onAppealSubmitted(view.findViewById<AppCompatEditText>(R.id.etAppeal).text.toString())
        }

        view.findViewById<AppCompatButton>(R.id.bCancelAppeal).setOnClickListener {
            appealRequirementListener.onAppealCancelClicked()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner drops the observer when the view is destroyed. The button is
        // enabled only above one character: "ok" (2) enables it, "a" (1) or "" disables it. Until
        // the first edit, the button keeps its state from the layout.
        viewModel.appealModel.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<AppCompatButton>(R.id.bSubmitAppeal).isEnabled = it.length > 1
        })

        requireView().findViewById<AppCompatEditText>(R.id.etAppeal).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit pushes the full current text, which feeds the observer above.
                viewModel.updateAppealModel(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Intentionally Blank
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Intentionally Blank
            }

        })
    }

}
