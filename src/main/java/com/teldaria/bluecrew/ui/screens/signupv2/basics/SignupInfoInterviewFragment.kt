/*
 * Shows one informational signup step built from the question passed in the fragment arguments,
 * with a title, a prompt, an optional back button, the continue button text and an optional
 * embedded video. The question is handed to the view model and read back through
 * currentQuestionModel, which fills the views. Pressing continue asks the view model for the next
 * question. The fragment observes the resulting Resource and passes progress, the loaded next
 * question or an error to the hosting activity through SignupActivityListener. The question must
 * arrive through newInstance, and the host activity must implement SignupActivityListener.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.basics

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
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
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityListener
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupScreen

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class SignupInfoInterviewFragment : Fragment(), SignupScreen {
    /**
     * Filled by AndroidSupportInjection in onAttach, so it is ready before onActivityCreated
     * builds the view model from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SignupInfoInterviewViewModel
    /**
     * The hosting activity, cast in onAttach. The cast fails there if the activity does not
     * implement SignupActivityListener. Progress, navigation to the next question and error
     * dialogs are all delegated to it.
     */
    private lateinit var signupActivityListener: SignupActivityListener
    /**
     * A fresh wrapper per fragment instance, handed to answerQuestion so the view model can log
     * reportable errors.
     */
    val crashlyticsWrapper: CrashlyticsWrapper = CrashlyticsWrapper()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        signupActivityListener = activity as SignupActivityListener
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.item_signup_info_interview, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model outlives configuration changes. The argument
        // question is posted to it again on each onActivityCreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(SignupInfoInterviewViewModel::class.java)

        //Set Data
        arguments?.run {
            val question = getParcelable<QuestionDomainModel>(SIGNUP_QUESTION)
            // Without a question in the arguments nothing is posted, the views keep their layout
            // defaults, and continue does nothing because the current value stays null.
            if (question != null) {
                viewModel.setCurrentQuestion(question)
            }
        }

        //Observe
        viewModel.apply {
            // setCurrentQuestion uses postValue, so this observer fires on a later main-thread
            // pass, after the view is in place.
            currentQuestionModel.observe(this@SignupInfoInterviewFragment, Observer {
                updateCurrentQuestion(it)
            })
            answerQuestionLiveData.observe(this@SignupInfoInterviewFragment, Observer {
                updateAnswerQuestion(it)
            })
        }

        requireView().findViewById<ImageButton>(R.id.bBack).setOnClickListener {
            activity?.onBackPressed()
        }

        // Requests the next question using the current item's questionId. If the question or its
        // item is still null, the click is ignored. UserManager.user may be null and is passed on
        // unchanged.
        requireView().findViewById<AppCompatButton>(R.id.bContinue).setOnClickListener {
            viewModel.currentQuestionModel.value?.item?.run {
                viewModel.answerQuestion(
                    id = this.questionId,
                    user = UserManager.user,
                    crashlyticsWrapper = crashlyticsWrapper
                )
            }
        }
    }

    /**
     * Suppressed because JavaScript is switched on for the embedded video player below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun updateCurrentQuestion(question: QuestionDomainModel?) {
        // Both the question and its item must be non-null; otherwise no view is touched.
        question?.run {
            item?.run {
                requireView().findViewById<TextView>(R.id.basicsTitle).text = screenTitle
                requireView().findViewById<TextView>(R.id.basicsPrompt).text = screenPrompt
                // Keeps the back button's visibility in step with canGoBack, which reads the same
                // isBackEnabled flag.
                if (!isBackEnabled) {
                    requireView().findViewById<ImageButton>(R.id.bBack).invisible()
                } else {
                    requireView().findViewById<ImageButton>(R.id.bBack).visible()
                }

                item?.run {
                    // The button text is replaced only when the item supplies one; otherwise the
                    // layout's text stays.
                    this.buttonText?.let {
                        requireView().findViewById<AppCompatButton>(R.id.bContinue).text =
                            this.buttonText
                    }
                    // The WebView is configured, loaded and made visible only when a video URL
                    // exists; otherwise it keeps the visibility set in the layout.
                    if (this.videoUrl != null) {
                        requireView().findViewById<WebView>(R.id.wvInfo).settings.javaScriptEnabled =
                            true
                        requireView().findViewById<WebView>(R.id.wvInfo).webViewClient =
                            object : WebViewClient() {}
                        requireView().findViewById<WebView>(R.id.wvInfo).webChromeClient =
                            object : WebChromeClient() {
                                // When the page asks for full screen (the iframe allows it),
                                // loading stops and the item's original videoUrl, not the embed
                                // URL, is opened with ACTION_VIEW in another app. The custom view
                                // and its callback are never used.
                                override fun onShowCustomView(
                                    view: View?,
                                    callback: CustomViewCallback?
                                ) {
                                    requireView().findViewById<WebView>(R.id.wvInfo).stopLoading()
                                    context?.let { context ->
                                        val intent =
                                            android.content.Intent(
                                                android.content.Intent.ACTION_VIEW,
                                                Uri.parse(item?.videoUrl)
                                            )

                                        context.startActivity(intent)
                                    }
                                }

                                override fun onHideCustomView() {

                                }
                            }

                        // Sizes come from the fragment's root view, which may not have real
                        // dimensions until layout has run.
                        view?.let { rootFrameView ->
                            val layoutFrame =
                                requireView().findViewById<FrameLayout>(R.id.frameInfo) as View
                            // If frameInfo has not been laid out yet or a layout is pending, the
                            // root size may be zero or stale. The HTML is therefore built on the
                            // first layout change instead. The listener removes itself first, so
                            // the load runs only once.
                            if (!ViewCompat.isLaidOut(layoutFrame) || layoutFrame.isLayoutRequested) {
                                layoutFrame.addOnLayoutChangeListener(object :
                                    View.OnLayoutChangeListener {
                                    override fun onLayoutChange(
                                        v: View?,
                                        left: Int,
                                        top: Int,
                                        right: Int,
                                        bottom: Int,
                                        oldLeft: Int,
                                        oldTop: Int,
                                        oldRight: Int,
                                        oldBottom: Int
                                    ) {
                                        layoutFrame.removeOnLayoutChangeListener(this)
                                        item?.videoUrl?.let { videoUrl ->
                                            val desiredWidth = (rootFrameView.width /
                                                    rootFrameView.resources.displayMetrics.density).toInt()
                                            // Uses a 16:9 height capped at the root height. For a
                                            // 1080×1920 px root at density 3.0: 1080*9/16 = 607
                                            // (integer division), min(607, 1920) = 607, and
                                            // 607/3.0 = 202.33, which truncates to 202.
                                            val desiredHeight =
                                                (Math.min(
                                                    rootFrameView.width * 9 / 16,
                                                    rootFrameView.height
                                                ) /
                                                        rootFrameView.resources.displayMetrics.density).toInt()
                                            val url = if (videoUrl.contains("?v=") &&
                                                videoUrl.contains("youtube")
                                            ) {
                                                "https://www.youtube.com/embed/${
                                                    videoUrl.substringAfter(
                                                        "?v="
                                                    )
                                                }"
                                            } else {
                                                videoUrl
                                            }

                                            // Inline HTML with a zero-margin body holding a single
                                            // iframe sized to the computed dp values. The URL is
                                            // inserted into the src attribute as is.
                                            requireView().findViewById<WebView>(R.id.wvInfo)
                                                .loadData(
                                                    "<html><body style=\"margin: 0; padding: 0\"" +
                                                            "><iframe class=\"youtube-player\" type=\"text/html\" width=\"$desiredWidth\" height=\"${desiredHeight}\" src=\"" +
                                                            "$url" +
                                                            "\" frameborder=\"0\" allowfullscreen></body></html>",
                                                    "text/html",
                                                    "utf-8"
                                                )
                                        }

                                    }
                                })
                            } else {
                                // Same sizing, URL rewrite and load as the deferred branch, done
                                // immediately because the frame already has its final size.
                                item?.videoUrl?.let { videoUrl ->
                                    val desiredWidth =
                                        (rootFrameView.width / rootFrameView.resources.displayMetrics.density).toInt()
                                    val desiredHeight =
                                        (Math.min(
                                            rootFrameView.width * 9 / 16,
                                            rootFrameView.height
                                        ) / rootFrameView.resources.displayMetrics.density).toInt()
                                    val url = if (videoUrl.contains("?v=") &&
                                        videoUrl.contains("youtube")
                                    ) {
                                        "https://www.youtube.com/embed/${videoUrl.substringAfter("?v=")}"
                                    } else {
                                        videoUrl
                                    }
                                    requireView().findViewById<WebView>(R.id.wvInfo)
                                        .loadData(
                                            "<html><body style=\"margin: 0; padding: 0\"" +
                                                    "><iframe class=\"youtube-player\" type=\"text/html\" width=\"$desiredWidth\" height=\"${desiredHeight}\" src=\"" +
                                                    "$url" +
                                                    "\" frameborder=\"0\" allowfullscreen></body></html>",
                                            "text/html",
                                            "utf-8"
                                        )
                                }
                            }
                        }

                        // Set right away, even when the load waits for layout, so the WebView can
                        // be laid out and measured.
                        requireView().findViewById<WebView>(R.id.wvInfo).visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    /**
     * Maps the answer Resource to host actions; a null resource is ignored. A success without data
     * only hides the progress.
     */
    private fun updateAnswerQuestion(resource: Resource<QuestionDomainModel>?) {
        resource?.run {
            when (state) {
                ResourceState.LOADING -> {
                    showProgress()
                }
                ResourceState.SUCCESS -> {
                    hideProgress()
                    data?.let {
                        // The host shows the next question; this fragment does not navigate by
                        // itself.
                        signupActivityListener.loadQuestion(it)
                    }
                }
                ResourceState.ERROR -> {
                    hideProgress()
                    signupActivityListener.showErrorDialog(false)
                }
            }
        }
    }

    /**
     * Progress UI belongs to the host activity; this fragment only forwards the request.
     */
    fun showProgress() {
        signupActivityListener.showProgress()
    }

    fun hideProgress() {
        signupActivityListener.hideProgress()
    }

    /**
     * Returns false until the question has been delivered (postValue makes it briefly null after
     * creation) or when the item is missing, so back is blocked in those cases.
     */
    override fun canGoBack(): Boolean {
        return viewModel.currentQuestionModel.value?.item?.isBackEnabled ?: false
    }

    companion object {
        const val SIGNUP_QUESTION = "signup_question"

        /**
         * Stores the question under SIGNUP_QUESTION, where onActivityCreated reads it. A fragment
         * built with the bare constructor shows nothing.
         */
        fun newInstance(question: QuestionDomainModel): SignupInfoInterviewFragment {
            val fragment = SignupInfoInterviewFragment()
            val bundle = Bundle()
            bundle.putParcelable(SIGNUP_QUESTION, question)
            fragment.arguments = bundle
            return fragment
        }
    }
}
