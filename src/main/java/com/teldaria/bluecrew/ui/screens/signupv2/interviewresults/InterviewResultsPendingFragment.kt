/*
 * Shows a waiting screen during signup while interview results are pending, counting down the
 * remaining time from the question passed in its arguments. When the countdown ends, it answers
 * that question through the ViewModel. A successful reply with zero time left triggers a user
 * status fetch, and a nonzero time restarts the countdown. The fetched status decides the exit:
 * PASSED_INTERVIEW or FAILED_INTERVIEW opens the interview confirmation screen with true or false
 * and finishes the activity. Progress and error dialogs are delegated to the host activity, and
 * the timer is cancelled when the view is destroyed.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.interviewresults

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.AccountStatus
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.InterviewConfirmationActivity
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityListener
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupScreen
import dagger.android.support.AndroidSupportInjection
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import kotlin.math.ceil

class InterviewResultsPendingFragment : Fragment(), SignupScreen {

  /**
   * Kept so that a restart or onDestroyView can cancel the running timer; it is null when no timer
   * is held.
   */
  private var countdownTimer: CountDownTimer? = null
  /**
   * Filled only from the SIGNUP_QUESTION argument, so the fragment must be built through
   * newInstance before onViewCreated or canGoBack reads it.
   */
  internal lateinit var currentQuestion: QuestionDomainModel
  private lateinit var signupActivityListener: SignupActivityListener

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  internal lateinit var viewModel: InterviewResultsPendingViewModel
  val crashlyticsWrapper = CrashlyticsWrapper()

  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    // The host activity must implement SignupActivityListener, or this cast throws
    // ClassCastException.
    signupActivityListener = activity as SignupActivityListener
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel = ViewModelProviders.of(this, viewModelFactory)
      .get(InterviewResultsPendingViewModel::class.java)
    arguments?.getParcelable<QuestionDomainModel>(SIGNUP_QUESTION)?.let {
      currentQuestion = it
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = inflater.inflate(R.layout.item_interview_results_pending, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<TextView>(R.id.needHelp).setOnClickListener {
      Intercom.client().displayMessageComposer()
    }
    // A countdown starts only when the question's item carries a remaining time.
    currentQuestion.item?.timeRemainingInMilliSeconds?.let { timeRemainingInMilliSeconds ->
      countdownTimer = object : CountDownTimer(timeRemainingInMilliSeconds, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
          if (isAdded) {
            val minutes = ceil(millisUntilFinished / 1000.0 / 60.0)
            this@InterviewResultsPendingFragment.view!!.findViewById<TextView>(R.id.timeRemaining).text =
              string(R.string.time_remaining, minutes.toInt())
          }
        }

        override fun onFinish() {
          viewModel.getUserStatus(UserManager.user, crashlyticsWrapper)
        }
      }
      setCountdownTimer(timeRemainingInMilliSeconds)
    }
  }

  fun setCountdownTimer(timeRemainingInMilliSeconds: Long) {
    countdownTimer = object : CountDownTimer(timeRemainingInMilliSeconds, 1000L) {
      override fun onTick(millisUntilFinished: Long) {
        // Ticks are skipped unless the fragment is still attached, since the view and string
        // resources are needed.
        if (isAdded) {
          // The value rounds up to whole minutes: 61,000 ms gives 1.017, shown as 2; 60,000 ms
          // shows 1; and 1,000 ms still shows 1.
          val minutes = ceil(millisUntilFinished / 1000.0 / 60.0)
          view!!.findViewById<TextView>(R.id.timeRemaining).text =
            string(R.string.time_remaining, minutes.toInt())
        }
      }

      override fun onFinish() {
        // When time runs out, the question is answered to learn the new state, and the reply
        // arrives in updateAnswerQuestion.
        currentQuestion.item?.let { item ->
          viewModel.answerQuestion(item.questionId, UserManager.user, crashlyticsWrapper)
        }
      }
    }.also {
      it.start()
    }
  }

  override fun onDestroyView() {
    countdownTimer?.cancel()
    countdownTimer = null
    super.onDestroyView()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    viewModel.apply {
      // Observing with the fragment as owner stops updates once its lifecycle is destroyed.
      answerQuestionLiveData.observe(this@InterviewResultsPendingFragment, Observer {
        updateAnswerQuestion(it)
      })
      userUpdateLiveData.observe(this@InterviewResultsPendingFragment, Observer {
        updateUser(it)
      })
    }
  }

  private fun updateAnswerQuestion(resource: Resource<QuestionDomainModel>?) {
    when (resource?.state) {
      ResourceState.LOADING -> {}
      ResourceState.SUCCESS -> {
        resource?.data?.item?.let { item ->
          if (item.timeRemainingInMilliSeconds == 0L) {
            viewModel.getUserStatus(UserManager.user, crashlyticsWrapper)
          } else {
            countdownTimer?.cancel()
            setCountdownTimer(item.timeRemainingInMilliSeconds)
          }
        }
      }
      ResourceState.ERROR -> {
        signupActivityListener.showErrorDialog(false)
      }
      null -> {}
    }
  }

  fun updateUser(resource: Resource<User>?) {
    when (resource?.state) {
      ResourceState.LOADING -> {
        showProgress()
      }
      ResourceState.SUCCESS -> {
        hideProgress()
        // Statuses other than passed or failed leave the screen waiting, with progress already
        // hidden.
        when (resource?.data?.status) {
          AccountStatus.PASSED_INTERVIEW -> {
            startActivity(InterviewConfirmationActivity.getIntent(activity, true))
            activity?.finish()
          }
          AccountStatus.FAILED_INTERVIEW -> {
            startActivity(InterviewConfirmationActivity.getIntent(activity, false))
            activity?.finish()
          }
          else -> {}
        }
      }
      ResourceState.ERROR -> {
        hideProgress()
        signupActivityListener.showErrorDialog(false)
      }
      null -> {}
    }
  }

  fun showProgress() {
    signupActivityListener.showProgress()
  }

  fun hideProgress() {
    signupActivityListener.hideProgress()
  }

  /**
   * Back navigation is allowed only when the item enables it; a null item or flag gives false.
   */
  override fun canGoBack() = currentQuestion.item?.isBackEnabled ?: false

  companion object {
    const val SIGNUP_QUESTION = "signup_question"

    /**
     * The question is stored under SIGNUP_QUESTION, which onCreate reads back into
     * currentQuestion.
     */
    fun newInstance(question: QuestionDomainModel): InterviewResultsPendingFragment {
      val interviewResultsFragment = InterviewResultsPendingFragment()
      val args = Bundle()
      args.putParcelable(SIGNUP_QUESTION, question)
      interviewResultsFragment.arguments = args

      return interviewResultsFragment
    }
  }
}
