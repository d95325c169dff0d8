/*
 * Shows one signup question as a list of selectable choices, collects the ids of the chosen
 * choices and submits them through SignupListViewModel. newInstance packs the question into the
 * arguments, and onCreate hands it to the view model. onActivityCreated then observes
 * currentQuestionModel to fill the layout, and answerQuestionLiveData to react to the submit
 * result. SignupChoiceAdapter reports taps through SelectionListener, and those callbacks add ids
 * to or remove ids from selectedOptions, which Continue sends as an Answer. Progress, errors and
 * loading the next question are passed to the hosting activity through SignupActivityListener.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.invisible
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.ChoiceModel
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.domain.models.bodies.Answer
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.base.util.Span
import com.teldaria.bluecrew.ui.base.widgets.StepProgressBar
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityListener
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupScreen
import com.teldaria.bluecrew.ui.screens.signupv2.adapters.SignupChoiceAdapter
import com.teldaria.bluecrew.ui.screens.signupv2.dialogs.VideoViewDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SignupListFragment : Fragment(), SignupChoiceAdapter.SelectionListener, SignupScreen {

    /**
     * Attributes
     */
    val crashlyticsWrapper = CrashlyticsWrapper()
    private lateinit var signupChoicesAdapter: SignupChoiceAdapter
    private lateinit var rvChoices: RecyclerView
    /**
     * Ids of the chosen ChoiceModels. Every add checks contains first, so an id is held at most
     * once. createAdapter preloads it from the question's earlier choices, and Continue sends it
     * in the order the ids were added.
     */
    val selectedOptions = mutableListOf<Int>()
    /**
     * The current question's full option list, set in updateCurrentQuestion. onChoiceSelected uses
     * it to look a tapped option up again by its answer text.
     */
    private var options: List<ChoiceModel>? = null
    private lateinit var signupActivityListener: SignupActivityListener
    /**
     * Copied from the question in updateCurrentQuestion, and passed to each new
     * SignupChoiceAdapter.
     */
    var isMultiChoice = false
    var isLongQuestion = false
    var isOptional = false

    companion object {
        const val SIGNUP_QUESTION = "signup_question"

        /**
         * @return SignupListFragment element
         */
        fun newInstance(question: QuestionDomainModel): SignupListFragment {
            val fragment = SignupListFragment()
            val args = Bundle()
            // The question travels as a Parcelable under SIGNUP_QUESTION, so the fragment can be
            // recreated from its arguments alone.
            args.putParcelable(SIGNUP_QUESTION, question)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Reference to view model
    private lateinit var viewModel: SignupListViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is set by the time
        // onCreate needs it. The cast throws ClassCastException if the host activity does not
        // implement SignupActivityListener.
        AndroidSupportInjection.inject(this)
        signupActivityListener = activity as SignupActivityListener
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProviders.of(this, ...) scopes the view model to this fragment, so it is kept
        // across configuration changes of the same fragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[SignupListViewModel::class.java]

        arguments?.apply {
            // If the argument is missing, the view model is given no question and isLongQuestion
            // stays false.
            getParcelable<QuestionDomainModel>(SIGNUP_QUESTION)?.also {
                isLongQuestion = it.item?.isLongQuestion ?: false
                viewModel.setCurrentQuestion(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.item_signup_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both observers use the fragment as lifecycle owner, so updates are delivered only while
        // it is at least started.
        viewModel.currentQuestionModel.observe(this, Observer {
            updateCurrentQuestion(it)
        })

        viewModel.answerQuestionLiveData.observe(this, Observer { resource ->
            updateAnswerQuestion(resource)
        })

        requireView().findViewById<ImageButton>(R.id.bBack).setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<AppCompatButton>(R.id.bContinue).setOnClickListener {
            when {

                // With nothing selected, Continue only shows the choose-option text and sends no
                // request.
                selectedOptions.isEmpty() -> requireView().findViewById<TextView>(R.id.tvError)
                    .setText(
                        string(R.string.choose_option)
                    )

                else -> {
                    // The ids go into the array in the order they were added. For example, picking
                    // 3 and then 7 sends [3, 7].
                    val answerBody =
                        Answer(null, selectedOptions.toTypedArray())
                    // If the view model holds no current question, the click does nothing.
                    viewModel.currentQuestionModel.value?.item?.let {
                        viewModel.answerQuestion(
                            it.questionId,
                            answerBody,
                            UserManager.user,
                            crashlyticsWrapper
                        )
                    }
                }
            }

        }

        requireView().findViewById<AppCompatTextView>(R.id.bSkipForNow).setOnClickListener {
            viewModel.currentQuestionModel.value?.item?.let {
                // Skip sends an empty Answer() for the same question id. updateCurrentQuestion
                // shows this button only for optional questions.
                viewModel.answerQuestion(it.questionId, Answer(), UserManager.user, crashlyticsWrapper)
            }
        }

        requireView().findViewById<AppCompatButton>(R.id.showVideoButton).setOnClickListener {
            showVideoDialog()
        }

    }

    fun showVideoDialog() {
        // No dialog opens when the fragment has no activity or the question has no video URL.
        // dialog.show receives the transaction and commits it.
        val fm = activity?.supportFragmentManager?.beginTransaction()
        if (fm!=null){
            viewModel.currentQuestionModel.value?.item?.let {
                it.videoUrl?.let { url ->
                    val dialog : VideoViewDialogFragment = VideoViewDialogFragment.newInstance(url)
                    dialog.show(fm,"view_video")
                }
            }
        }
    }

    /**
     * Update layout based on the current [QuestionDomainModel]
     * @param question [QuestionDomainModel] element
     */
    private fun updateCurrentQuestion(question: QuestionDomainModel?) {
        question?.item?.also {
            // The bar gets both its current and its total step from the question item.
            requireView().findViewById<StepProgressBar>(R.id.progressBar)
                .setCurrentProgress(it.currentQuestionProgress)
            requireView().findViewById<StepProgressBar>(R.id.progressBar)
                .setTotalProgress(it.totalQuestionProgress)

            isMultiChoice = it.isMultiChoice
            isOptional = it.isOptional
            requireView().findViewById<TextView>(R.id.tvTitle).setText(it.screenTitle ?: "")
            if (requireView().findViewById<TextView>(R.id.tvTitle).text.isEmpty()) requireView().findViewById<TextView>(
                R.id.tvTitle
            ).gone()
            // A null prompt leaves whatever text the layout already has. The view is hidden only
            // if the resulting text is empty.
            if (it.screenPrompt != null) {
                requireView().findViewById<TextView>(R.id.tvPrompt).setText(it.screenPrompt)
            }
            if (requireView().findViewById<TextView>(R.id.tvPrompt).text.isEmpty()) requireView().findViewById<TextView>(
                R.id.tvPrompt
            ).gone()
            options = it.options
            // Each emission of the question builds a new, empty adapter and replaces the previous
            // one. createAdapter then fills it. selectedOptions is not cleared here.
            signupChoicesAdapter = SignupChoiceAdapter(mutableListOf(), isMultiChoice, this)
            rvChoices = requireView().findViewById<RecyclerView>(R.id.rvListSingle)
            rvChoices.adapter = signupChoicesAdapter
            rvChoices.layoutManager = LinearLayoutManager(context)

            val choices = it.choices
            val options = it.options

            // If either choices or options is null, the list stays empty.
            if (choices != null && options != null) createAdapter(choices, options)

            // invisible keeps the back button's space in the layout, while the skip button below
            // uses gone and collapses.
            requireView().findViewById<ImageButton>(R.id.bBack)
                .let { v ->
                    if (!it.isBackEnabled) v.invisible()
                    else v.visible()
                }

            requireView().findViewById<AppCompatTextView>(R.id.bSkipForNow)
                .let { v ->
                    if (!it.isOptional) v.gone()
                    else v.visible()
                }

            // Span builds the label as grey text, a play icon, then blue text, separated by
            // spaces.
            requireView().findViewById<AppCompatButton>(R.id.showVideoButton).text = Span()
                .append("Need help?", color(R.color.platinum))
                .append(" ")
                .appendV2(drawable(R.drawable.ic_play))
                .append(" ")
                .append("Jump back to the video", color(R.color.brand_blue))

            if (it.videoUrl == null) {
                requireView().findViewById<AppCompatButton>(R.id.showVideoButton).gone()
            } else {
                requireView().findViewById<AppCompatButton>(R.id.showVideoButton).visible()
            }


        }
    }

    /**
     * LOADING shows the activity's progress indicator. SUCCESS hides it and asks the activity to
     * load the returned question. ERROR hides it and shows the activity's error dialog. A null
     * resource is ignored.
     */
    private fun updateAnswerQuestion(resource: Resource<QuestionDomainModel>?) {
        resource?.also {
            when (it.state) {
                ResourceState.LOADING -> showProgress()
                ResourceState.SUCCESS -> {
                    hideProgress()
                    it.data?.also { question ->
                        signupActivityListener.loadQuestion(question)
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
     * Mark the already chosen options as selected and hand the list to the adapter
     * @param choices List<Int> element
     * @param options List<ChoiceModel> element
     */
    private fun createAdapter(choices: List<Int>, options: List<ChoiceModel>) {
        // toMutableList copies the list but keeps the same ChoiceModel objects, so isSelected set
        // through options below is also seen in the list handed to the adapter.
        val mOptions = options.toMutableList()

        // For example, choices [2, 5] with options ids 1 to 5 marks options 2 and 5 and leaves
        // selectedOptions as [2, 5]. A choice id with no matching option is skipped.
        choices.forEach { selected ->
            options.find {
                it.id == selected
            }?.apply {
                isSelected = true
                if (!selectedOptions.contains(this.id)) selectedOptions.add(this.id)
            }
        }

        signupChoicesAdapter.updateList(mOptions)
    }

    /**
     * The tapped option is matched by answer text, not id, so the id added belongs to the first
     * option with that answer. The !! throws NullPointerException if options is null or no answer
     * matches.
     */
    override fun onChoiceSelected(position: Int, option: ChoiceModel) {
        when {
            isMultiChoice -> {

                options?.find {
                    it.answer == option.answer
                }!!.apply {
                    if (!selectedOptions.contains(this.id)) selectedOptions.add(this.id)
                }
                // In multi-choice mode Continue gets the enabled background at once. The check
                // below sets it again.
                requireView().findViewById<AppCompatButton>(R.id.bContinue)
                    .setBackground(drawable(R.drawable.btn_continue_enabled))
            }

            else -> {
                // Single-choice mode adds the id the same way. An id added earlier stays unless
                // onChoiceDeselected or clearSelections removes it.
                options?.find {
                    it.answer == option.answer
                }!!.apply {
                    if (!selectedOptions.contains(this.id)) selectedOptions.add(this.id)
                }
            }
        }

        when {
            // Any selection gives Continue the enabled background and clears the error text. An
            // empty list restores the disabled background.
            selectedOptions.isNotEmpty() -> {
                requireView().findViewById<AppCompatButton>(R.id.bContinue)
                    .setBackground(drawable(R.drawable.btn_continue_enabled))
                requireView().findViewById<TextView>(R.id.tvError).setText("")
            }

            else -> requireView().findViewById<AppCompatButton>(R.id.bContinue)
                .setBackground(drawable(R.drawable.btn_continue_disabled))
        }
    }

    /**
     * Removal matches by id, not by answer text. An id that is not in the list is ignored. The
     * Continue background is not updated here.
     */
    override fun onChoiceDeselected(position: Int, option: ChoiceModel) {
        selectedOptions.firstOrNull {
            it == option.id
        }?.apply {
            selectedOptions.remove(this)
        }
    }

    /**
     * Empties every stored id. Continue then shows the choose-option text until a new choice is
     * made.
     */
    override fun clearSelections() {
        selectedOptions.clear()
    }


    /**
     * Show progress dialog from parent activity
     */
    fun showProgress() {
        signupActivityListener.showProgress()
    }

    /**
     * Hide progress dialog from parent activity
     */
    fun hideProgress() {
        signupActivityListener.hideProgress()
    }

    /**
     * False when there is no current question or its isBackEnabled is false.
     */
    override fun canGoBack(): Boolean {
        val q = viewModel.currentQuestionModel.value?.item
        return q != null && q.isBackEnabled
    }

}
