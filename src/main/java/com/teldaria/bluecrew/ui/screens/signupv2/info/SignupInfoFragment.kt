/*
 * Shows one signup info step with a title, a prompt, progress, and either an image or an embedded
 * video, and submits that step when the user continues. newInstance stores the question in the
 * arguments. onActivityCreated passes it to the view model and redraws the screen whenever
 * currentQuestionModel changes. Pressing continue calls answerQuestion. The results arrive on
 * answerQuestionLiveData, which drive the activity's progress indicator and, on success, hand the
 * returned question to the activity's loadQuestion. The host activity must implement
 * SignupActivityListener, and injection must run before the view model is built.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.info

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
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
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityListener
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupScreen
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.item_signup_info.*
import javax.inject.Inject

class SignupInfoFragment : Fragment(), SignupScreen {
    private lateinit var viewModel: SignupInfoViewModel
    private lateinit var signupActivityListener: SignupActivityListener
    /**
     * Passed to answerQuestion on every continue press.
     */
    val crashlyticsWrapper = CrashlyticsWrapper()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        // Fills viewModelFactory, which onActivityCreated needs before it can create the view
        // model.
        AndroidSupportInjection.inject(this)
        // The cast throws ClassCastException if the host activity does not implement
        // SignupActivityListener.
        signupActivityListener = activity as SignupActivityListener
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.item_signup_info, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, so each signup step fragment gets its own.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SignupInfoViewModel::class.java)
        // Without the argument, no question is set here and the screen stays unfilled until the
        // view model emits one.
        arguments?.getParcelable<QuestionDomainModel>(SIGNUP_QUESTION)?.let { viewModel.setCurrentQuestion(it) }
        viewModel.currentQuestionModel.observe(this, Observer { updateCurrentQuestion(it) })
        viewModel.answerQuestionLiveData.observe(this, Observer { updateAnswerQuestion(it) })
        bBack.setOnClickListener { activity?.onBackPressed() }
        bContinue.setOnClickListener {
            // Presses are ignored while no question item is loaded.
            viewModel.currentQuestionModel.value?.item?.let {
                viewModel.answerQuestion(it.questionId, UserManager.user, crashlyticsWrapper)
            }
        }
    }

    private fun updateCurrentQuestion(domainModel: QuestionDomainModel?) {
        domainModel?.item?.apply {
            progressBar.setCurrentProgress(currentQuestionProgress)
            progressBar.setTotalProgress(totalQuestionProgress)
            tvTitle.text = screenTitle
            tvPrompt.text = screenPrompt
            if (!isBackEnabled) {
                bBack.invisible()
            } else {
                bBack.visible()
            }
            // An image takes priority over a video, so when both URLs are set the video branch
            // never runs.
            ivInfo.visibility = if (imageUrl != null) View.VISIBLE else View.GONE
            if (imageUrl != null) {
                ivInfo.loadUrl(imageUrl!!)
                ivInfo.visibility = View.VISIBLE
            } else if (videoUrl != null) {
                // The embedded player is an iframe page that needs JavaScript.
                wvInfo.settings.javaScriptEnabled = true
                wvInfo.webViewClient = WebViewClient()
                wvInfo.webChromeClient = object : WebChromeClient() {
                    // A fullscreen request is not shown inside the app; loading stops and videoUrl
                    // is opened through ACTION_VIEW by whatever app handles it.
                    override fun onShowCustomView(
                        view: View?,
                        callback: CustomViewCallback?
                    ) {
                        wvInfo.stopLoading()
                        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)))
                    }

                    override fun onHideCustomView() {
                    }
                }

                // The iframe size is computed from the root view's pixel size, so it can only be
                // built after layout; otherwise the work waits for the next layout pass of
                // frameInfo.
                view?.let {view ->
                    if (frameInfo.isLaidOut && !frameInfo.isLayoutRequested){
                        // Layout has happened
                        videoUrl?.let {url ->
                            val videoWidth = view.width / view.resources.displayMetrics.density
                            // Pixels are divided by density to give the CSS pixel sizes the page
                            // uses. For a 1080 by 1920 px root at density 3, the width is 360. The
                            // height is min(1080*9/16 = 607, 1920) / 3 = 202.33, which becomes 202
                            // after toInt, giving a 16:9 box capped by the view height.
                            val videoHeight = Math.min(view.width * 9 / 16, view.height) / view.resources.displayMetrics.density
                            // Turn YouTube watch links into embed links
                            val videoEmbedUrl = if (url.contains("?v=") && url.contains("youtube")) "https://www.youtube.com/embed/${videoUrl!!.substringAfter("?v=")}" else url
                            wvInfo.loadData("<html><body style=\"margin: 0; padding: 0\"><iframe class=\"youtube-player\" type=\"text/html\" width=\"${videoWidth.toInt()}\" height=\"${videoHeight.toInt()}\" src=\"${TextUtils.htmlEncode(videoEmbedUrl)}\" frameborder=\"0\" allowfullscreen></body></html>", "text/html", "utf-8")
                        }

                    } else {
                        // Layout has not finished yet
                        frameInfo.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // Removing the listener first makes the page load only once, even
                                // though layout changes repeat.
                                v.removeOnLayoutChangeListener(this)
                                videoUrl?.let {url ->
                                    val videoWidth = view.width / view.resources.displayMetrics.density
                                    val videoHeight = Math.min(view.width * 9 / 16, view.height) / view.resources.displayMetrics.density
                                    // Turn YouTube watch links into embed links
                                    val videoEmbedUrl = if (url.contains("?v=") && url.contains("youtube")) "https://www.youtube.com/embed/${videoUrl!!.substringAfter("?v=")}" else url
                                    wvInfo.loadData("<html><body style=\"margin: 0; padding: 0\"><iframe class=\"youtube-player\" type=\"text/html\" width=\"${videoWidth.toInt()}\" height=\"${videoHeight.toInt()}\" src=\"${TextUtils.htmlEncode(videoEmbedUrl)}\" frameborder=\"0\" allowfullscreen></body></html>", "text/html", "utf-8")
                                }
                            }
                        })
                    }
                }

                // The web view is only made visible in the video branch.
                wvInfo.visibility = View.VISIBLE
            }

        }
    }

    private fun updateAnswerQuestion(res: Resource<QuestionDomainModel>?) {
        // A null resource is ignored.
        res ?: return
        when (res.state) {
            ResourceState.LOADING -> showProgress()
            ResourceState.SUCCESS -> {
                hideProgress()
                // A success without data only hides the progress indicator.
                res.data?.let { signupActivityListener.loadQuestion(it) }
            }

            ResourceState.ERROR -> {
                hideProgress()
                // Failures hide progress and leave the error dialog to the activity.
                signupActivityListener.showErrorDialog(false)
            }
        }
    }

    /**
     * Progress is drawn by the activity, not by this fragment.
     */
    fun showProgress() {
        signupActivityListener.showProgress()
    }

    fun hideProgress() {
        signupActivityListener.hideProgress()
    }

    override fun canGoBack(): Boolean {
        // This returns false until a question item has been loaded.
        return viewModel.currentQuestionModel.value?.item?.isBackEnabled ?: false
    }

    companion object {
        const val SIGNUP_QUESTION = "signup_question"
        /**
         * The question is stored under SIGNUP_QUESTION, the key onActivityCreated reads back, so
         * it survives fragment recreation with its arguments.
         */
        fun newInstance(question: QuestionDomainModel): SignupInfoFragment {
            return SignupInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(SIGNUP_QUESTION, question)
                }
            }
        }
    }
}
