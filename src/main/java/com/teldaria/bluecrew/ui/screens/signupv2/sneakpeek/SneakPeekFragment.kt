/*
 * Shows one signup question as a list of sample jobs and moves the signup flow forward from it.
 * newInstance stores the question in the arguments, and onViewCreated passes it to the view model.
 * The view model's currentQuestionModel then drives the back button and the list data. Tapping
 * Next asks the view model to submit an answer. answerQuestionLiveData then reports loading,
 * success or error, which the fragment turns into progress, next-question or error-dialog calls on
 * the hosting activity. The host activity must implement SignupActivityListener.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.sneakpeek

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.common.ViewModelFactory
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.domain.models.SneakpeekJobModel
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityListener
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupScreen
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_sneakpeek.*
import javax.inject.Inject

class SneakPeekFragment: Fragment(), SneakPeekEpoxyController.SneakPeekJobClickListener, SignupScreen {

    /**
     * Lazy, so the controller is built on first use, with this fragment as its job-click listener.
     */
    private val epoxyController by lazy { SneakPeekEpoxyController(this) }
    private lateinit var signupActivityListener: SignupActivityListener
    private lateinit var viewModel: SneakPeekViewModel
    val crashlyticsWrapper = CrashlyticsWrapper()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is set before onCreate
        // needs it.
        AndroidSupportInjection.inject(this)
        // The cast throws ClassCastException if the host activity does not implement
        // SignupActivityListener.
        signupActivityListener = activity as SignupActivityListener
        super.onAttach(context)
    }

    companion object {
        const val SIGNUP_QUESTION = "signup_question"
        fun newInstance(question: QuestionDomainModel): SneakPeekFragment {
            val fragment = SneakPeekFragment()
            val bundle = Bundle()
            bundle.putParcelable(SIGNUP_QUESTION, question)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SneakPeekViewModel::class.java)
        // This observer is bound to the fragment's lifecycle, not the view's, because it is
        // registered in onCreate. Answer results are therefore still received while the view is
        // being rebuilt.
        viewModel.answerQuestionLiveData.observe(this, Observer { r -> updateAnswerQuestion(r) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sneakpeek, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvJobs.setController(epoxyController)
        rvJobs.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        bNext.setOnClickListener { nextQuestion() }
        bBack.setOnClickListener {
            logEvent(FirebaseEvent.SIGNUP_SNEAKPEEK_CLICKBACK)
            activity?.onBackPressed()
        }

        // The question in the arguments seeds the view model and sets the progress bar, for
        // example 3 of 8. Without arguments or a question, neither happens.
        arguments?.let {
            val question = it.getParcelable<QuestionDomainModel>(SIGNUP_QUESTION)
            question?.let {
                viewModel.updateCurrentQuestion(it)

                it.item?.let { item ->
                    progressBar.setCurrentProgress(item.currentQuestionProgress)
                    progressBar.setTotalProgress(item.totalQuestionProgress)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Using viewLifecycleOwner drops this observer when the view is destroyed, because
        // updateCurrentQuestion touches view references.
        viewModel.currentQuestionModel.observe(viewLifecycleOwner, Observer { q -> updateCurrentQuestion(q) })
    }

    private fun updateCurrentQuestion(q: QuestionDomainModel?) {
        q?.item?.let {
            bBack.visibility = if (it.isBackEnabled) View.VISIBLE else View.GONE
            // Passing new data makes the controller rebuild its rows through buildModels.
            epoxyController.setData(it.sneakpeek)
        }
    }

    /**
     * Nothing is sent while no current question or item exists, so a tap before data arrives is
     * ignored.
     */
    fun nextQuestion() {
        viewModel.currentQuestionModel.value?.item?.let {
            viewModel.answerQuestion(it.questionId, UserManager.user, crashlyticsWrapper)
        }
    }

    private fun updateAnswerQuestion(r: Resource<QuestionDomainModel>?) {
        // A null resource is ignored, so no progress state changes.
        r ?: return
        when (r.state) {
            ResourceState.LOADING -> showProgress()
            ResourceState.SUCCESS -> {
                hideProgress()
                // A success without data only hides the progress, and the flow stays on this
                // screen.
                r.data?.let { q -> signupActivityListener.loadQuestion(q) }
            }
            ResourceState.ERROR -> {
                hideProgress()
                signupActivityListener.showErrorDialog(false)
            }
        }
    }

    /**
     * Required by the click-listener interface. Tapping a job row does nothing.
     */
    override fun onJobClicked(job: SneakpeekJobModel) {
        // no-op
    }

    /**
     * Returns false until a question with an item has arrived, and otherwise follows that item's
     * back flag.
     */
    override fun canGoBack() : Boolean {
        viewModel.currentQuestionModel.value?.let { q ->
            q.item?.let { it ->
                return it.isBackEnabled
            }
        }
        return false
    }

    /**
     * Progress display is left to the hosting activity, not drawn inside this fragment.
     */
    fun showProgress() {
        signupActivityListener.showProgress()
    }

    fun hideProgress() {
        signupActivityListener.hideProgress()
    }
}
