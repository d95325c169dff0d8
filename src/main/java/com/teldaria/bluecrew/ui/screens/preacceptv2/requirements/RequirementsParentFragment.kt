/*
 * Hosts a job's requirement steps in a non-cancelable bottom sheet that opens fully expanded. The
 * knockout step is shown first, and the appeal step can be pushed on top of it. Both child
 * fragments report back through the listener interfaces this class implements. Their results go to
 * the hosting activity's RequirementsListener. The job title reported by the knockout step is kept
 * here so that the appeal step can be built with it.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.requirements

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
import androidx.fragment.app.FragmentManager
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.screens.preacceptv2.RequirementsListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection

class RequirementsParentFragment : BottomSheetDialogFragment(),
    KnockoutRequirementsFragment.KnockoutRequirementsListener,
    ApplicationRequirementFragment.AppealRequirementListener {

    companion object {
        const val JOB_TITLE_TAG = "JOB_TITLE_TAG"

        /**
         * The three argument keys written here must match the ones onCreate reads back.
         */
        fun newInstance(
            jobId: String,
            isApplication: Boolean,
            isUserOnInterview: Boolean
        ): RequirementsParentFragment {
            val rpf = RequirementsParentFragment()
            val args = Bundle()
            args.putString("JOB_ID", jobId)
            args.putBoolean("IS_APPLICATION", isApplication)
            args.putBoolean("IS_ON_INTERVIEW", isUserOnInterview)
            rpf.arguments = args
            return rpf
        }
    }

    /**
     * These hold defaults until onCreate copies the arguments in. If there are no arguments, the
     * defaults stay.
     */
    var jobId: String = ""
    var isApplication: Boolean = false
    var isUserOnInterview: Boolean = false
    /**
     * This is assigned in onAttach. Any child callback that arrives before attach would hit an
     * uninitialized lateinit.
     */
    private lateinit var reqListener: RequirementsListener
    var appeal: String = ""
    /**
     * The knockout step sets this through setJobTitle, and onNext(false) passes it to the appeal
     * step. If that happens before setJobTitle, an empty title is passed.
     */
    var title: String = ""

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, which is the order dagger-android expects for
        // support fragments.
        AndroidSupportInjection.inject(this)
        // This cast throws ClassCastException when the hosting activity does not implement
        // RequirementsListener.
        reqListener = activity as RequirementsListener
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            jobId = it.getString("JOB_ID", "")
            isApplication = it.getBoolean("IS_APPLICATION", false)
            isUserOnInterview = it.getBoolean("IS_ON_INTERVIEW", false)
        }
        // The style must be set here, before onCreateDialog builds the dialog with it.
        setStyle(STYLE_NO_TITLE, R.style.ThemeOverlay_AppCompat_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // show the sheet fully expanded, skipping the collapsed state
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            // design_bottom_sheet is the Material container that wraps this fragment's view.
            // BottomSheetBehavior is attached to that container.
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
            BottomSheetBehavior.from(bottomSheet).isHideable = true
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_requirements_parent, container, false)

        // request a window without the title
        dialog?.window?.run {
            // The transparent window background lets the inflated layout's own background show.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside touches no longer close the sheet. It closes only through
        // dismiss() in onDismissed or in onNext(true).
        isCancelable = false
        // On recreation the child fragment manager restores the existing steps and back stack.
        if (savedInstanceState != null) return
        // The first step goes on the back stack under its own name.
        val knockoutRequirementsFragment =
            KnockoutRequirementsFragment.newInstance(jobId, isApplication, isUserOnInterview)
        childFragmentManager.beginTransaction()
            .replace(
                R.id.flRequirementsContent,
                knockoutRequirementsFragment,
                "knockoutRequirementsFragment"
            )
            .addToBackStack("knockoutRequirementsFragment")
            .commit()
    }

    override fun onDismissed() {
        dismiss()
    }

    override fun setJobTitle(title: String) {
        this.title = title
    }

    override fun onAppealSubmitted(appeal: String) {
        // The appeal text goes to the activity, but this method does not dismiss the sheet.
        reqListener.acceptJob(appeal)
    }

    override fun onAppealCancelClicked() {
        // The inclusive pop removes the appeal step and any entries above it, which returns to the
        // knockout step.
        childFragmentManager.popBackStack(
            "applicationRequirementsFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    /**
     * true accepts with an empty appeal and closes the sheet. false replaces the content with the
     * appeal step, which onAppealCancelClicked can later pop by name.
     */
    override fun onNext(isSubmit: Boolean) {
        if (isSubmit) {
            reqListener.acceptJob("")
            dismiss()
        } else {
            val transaction =
                childFragmentManager.beginTransaction()
            transaction.replace(R.id.flRequirementsContent, ApplicationRequirementFragment.newInstance(title))
            transaction.addToBackStack("applicationRequirementsFragment")
            transaction.commit()
        }
    }
}
