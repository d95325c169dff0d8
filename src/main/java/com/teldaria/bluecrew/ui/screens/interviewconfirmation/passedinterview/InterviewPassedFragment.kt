/*
 * Shows the passed-interview screen with three numbered next steps, and sends its continue button
 * to the host's navOnboarding. The host is taken by casting the activity in onAttach. The step
 * rows are filled in onViewCreated with fixed text and icons, and the button is wired in
 * onActivityCreated. Both run after the layout is inflated, so requireView returns it.
 */
package com.teldaria.bluecrew.ui.screens.interviewconfirmation.passedinterview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.InterviewConfirmationListener
import com.teldaria.bluecrew.ui.views.IconAndTextView

import dagger.android.support.AndroidSupportInjection

class InterviewPassedFragment : Fragment() {

    private lateinit var interviewConfirmationListener: InterviewConfirmationListener

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // This fails with a cast exception if the hosting activity does not implement
        // InterviewConfirmationListener.
        interviewConfirmationListener = activity as InterviewConfirmationListener
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_interview_passed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView returns the same view as the parameter. Each of stepOne, stepTwo and
        // stepThree is looked up again for every call, and each gets a title, a subtext and a
        // drawable. The text is hard-coded here, not taken from string resources.
        requireView().findViewById<IconAndTextView>(R.id.stepOne).title("Complete Paperwork")
        requireView().findViewById<IconAndTextView>(R.id.stepOne).subtext("Fill out standard paperwork to establish yourself as a Bluecrew employee.")
        requireView().findViewById<IconAndTextView>(R.id.stepOne).image(R.drawable.ic_content_pen_write)
        requireView().findViewById<IconAndTextView>(R.id.stepTwo).title("Provide Identification")
        requireView().findViewById<IconAndTextView>(R.id.stepTwo).subtext("Submit documents proving identity and eligibility to work.")
        requireView().findViewById<IconAndTextView>(R.id.stepTwo).image(R.drawable.ic_passed_interview_search)
        requireView().findViewById<IconAndTextView>(R.id.stepThree).title("Find Work")
        requireView().findViewById<IconAndTextView>(R.id.stepThree).subtext("Find new opportunities and get to work!")
        requireView().findViewById<IconAndTextView>(R.id.stepThree).image(R.drawable.ic_cash_payment_bag)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tapping continue calls navOnboarding. That saves the onboarding flags, opens
        // MainActivity and finishes the host.
        requireView().findViewById<AppCompatButton>(R.id.bContinue).setOnClickListener {
            interviewConfirmationListener.navOnboarding()
        }
    }

    companion object {

        /**
         * No arguments are passed, so nothing needs restoring from a bundle.
         */
        fun newInstance(): InterviewPassedFragment = InterviewPassedFragment()
    }
}
