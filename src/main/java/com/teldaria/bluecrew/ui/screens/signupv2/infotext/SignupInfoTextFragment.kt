/*
 * Shows an informational signup screen for one question and lets the user continue or go back. The
 * question arrives as a Parcelable argument, is handed to SignupInfoTextViewModel and is rendered
 * from its currentQuestionModel. Continue asks the view model to answer it. The loading, success
 * and error states of answerQuestionLiveData go to the host activity through
 * SignupActivityListener, which shows progress, loads the next question or shows an error dialog.
 * Back is allowed only when the current question's item enables it.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.infotext

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.invisible
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.base.extensions.loadUrl
import com.teldaria.bluecrew.ui.base.widgets.StepProgressBar
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityListener
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupScreen
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SignupInfoTextFragment : Fragment(), SignupScreen {

    companion object {

        const val SIGNUP_QUESTION = "signup_question"

        /**
         * Because the question is stored in the arguments bundle, it is restored with the fragment
         * after recreation, and onActivityCreated reads it back from there.
         */
        fun newInstance(question: QuestionDomainModel): SignupInfoTextFragment {
            val fragment = SignupInfoTextFragment()
            val bundle = Bundle()
            bundle.putParcelable(SIGNUP_QUESTION, question)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var signupActivityListener: SignupActivityListener
    private lateinit var viewModel: SignupInfoTextViewModel
    val crashlyticsWrapper = CrashlyticsWrapper()

    /**
     * Injection runs before super.onAttach, so viewModelFactory is set before the lifecycle goes
     * on; the cast throws if the host activity does not implement SignupActivityListener.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        signupActivityListener = activity as SignupActivityListener
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.item_signup_info_text, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this, viewModelFactory)[SignupInfoTextViewModel::class.java]
        // Without a question argument nothing is set, and the screen stays as inflated.
        arguments?.getParcelable<QuestionDomainModel>(SIGNUP_QUESTION)?.let {
            viewModel.setCurrentQuestion(it)
        }
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not added twice when the view is recreated.
        viewModel.currentQuestionModel.observe(viewLifecycleOwner, Observer { updateCurrentQuestion(it) })
        viewModel.answerQuestionLiveData.observe(viewLifecycleOwner, Observer { updateAnswerQuestion(it) })

        requireView().findViewById<ImageButton>(R.id.bBack).setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<AppCompatButton>(R.id.bContinue).setOnClickListener {
            // The click does nothing when no question, or a question without an item, has been
            // set.
            viewModel.currentQuestionModel.value?.item?.let {
                viewModel.answerQuestion(it.questionId, UserManager.user, crashlyticsWrapper)
            }
        }
    }

    /**
     * Only a question with a non-null item is rendered; its fields overwrite the views each time a
     * new value is observed.
     */
    private fun updateCurrentQuestion(question: QuestionDomainModel?) {
        question?.let {
            it.item?.let { item ->
                requireView().findViewById<StepProgressBar>(R.id.progressBar).setCurrentProgress(item.currentQuestionProgress)
                requireView().findViewById<StepProgressBar>(R.id.progressBar).setTotalProgress(item.totalQuestionProgress)
                requireView().findViewById<TextView>(R.id.title).text = item.screenTitle
                requireView().findViewById<TextView>(R.id.description).text = item.screenPrompt

                if (!item.isBackEnabled) {
                    requireView().findViewById<ImageButton>(R.id.bBack).invisible()
                } else {
                    requireView().findViewById<ImageButton>(R.id.bBack).visible()
                }

                // With no image URL the image view is GONE and takes no layout space; otherwise it
                // is shown and loaded from the URL.
                requireView().findViewById<AppCompatImageView>(R.id.image).visibility = if (item.imageUrl != null) View.VISIBLE else View.GONE

                item.imageUrl?.let { url ->
                    requireView().findViewById<AppCompatImageView>(R.id.image).loadUrl(url)
                }

                // A null buttonText keeps whatever text the Continue button already has.
                item.buttonText?.let { text ->
                    requireView().findViewById<AppCompatButton>(R.id.bContinue).text = text
                }
            }
        }
    }

    /**
     * A success with null data only hides progress and leaves the user on this screen.
     */
    private fun updateAnswerQuestion(resource: Resource<QuestionDomainModel?>?) {
        resource?.let {
            when (it.state) {
                ResourceState.LOADING -> {
                    showProgress()
                }
                ResourceState.SUCCESS -> {
                    hideProgress()
                    it.data?.let { data ->
                        signupActivityListener.loadQuestion(data)
                    }
                }
                ResourceState.ERROR -> {
                    hideProgress()
                    signupActivityListener.showErrorDialog(false)
                }
            }
        }
    }

    fun showProgress() {
        signupActivityListener.showProgress()
    }

    fun hideProgress() {
        signupActivityListener.hideProgress()
    }

    /**
     * Returns false until a question with an item is set, so back is blocked while nothing is
     * shown.
     */
    override fun canGoBack(): Boolean {
        return viewModel.currentQuestionModel.value?.item?.isBackEnabled ?: false
    }
}
