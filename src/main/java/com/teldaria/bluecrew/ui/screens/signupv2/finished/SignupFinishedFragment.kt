/*
 * Shows the last screen of the signup flow, whose continue button opens MainActivity and closes
 * the signup activity. The hosting activity must implement SignupActivityListener, which receives
 * the progress show and hide calls. A question model may be passed in through the arguments, and
 * the screen tells the host that going back is not possible.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.finished

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityListener
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupScreen
import dagger.android.support.AndroidSupportInjection

class SignupFinishedFragment : Fragment(), SignupScreen {

    private lateinit var signupActivityListener: SignupActivityListener

    private var currentQuestion: QuestionDomainModel? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // The cast throws if the host activity does not implement SignupActivityListener;
        // showProgress and hideProgress rely on this field being set here.
        signupActivityListener = activity as SignupActivityListener
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments or without a stored question, currentQuestion simply stays null.
        arguments?.let { args ->
            args.getParcelable<QuestionDomainModel>(SIGNUP_QUESTION)?.let { question ->
                currentQuestion = question
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.item_signup_finished, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<Button>(R.id.bContinue).setOnClickListener {
            startActivity(MainActivity.getIntent(activity))
            // Finishing the signup activity after starting MainActivity keeps Back from returning
            // to this screen.
            activity?.finish()
        }
    }

    fun showProgress() {
        signupActivityListener.showProgress()
    }

    fun hideProgress() {
        signupActivityListener.hideProgress()
    }

    /**
     * Always false, so the host cannot navigate back from this final step.
     */
    override fun canGoBack(): Boolean {
        return false
    }

    companion object {

        const val SIGNUP_QUESTION = "signup_question"

        fun newInstance(question: QuestionDomainModel): SignupFinishedFragment {
            val fragment = SignupFinishedFragment()
            val args = Bundle()
            args.putParcelable(SIGNUP_QUESTION, question)
            fragment.arguments = args
            return fragment
        }
    }
}
