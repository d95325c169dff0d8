/*
 * Shows one signup step in which the user adds, changes or skips a profile photo, driven by a
 * question model passed in through the fragment arguments. newInstance stores that question, and
 * onActivityCreated hands it to the view model. The fragment then observes two view model streams:
 * the current question fills in the progress, texts and back button, and the answer result drives
 * the progress indicator and the move to the next question through the hosting activity. A bottom
 * sheet offers camera or gallery, and either choice opens CropActivity for a result. Skip and
 * continue both answer the current question. onAttach and onCreateView must run before
 * onActivityCreated, because they set the listener and the sheet that every handler uses.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.profilephoto

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.invisible
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.base.extensions.loadUrl
import com.teldaria.bluecrew.ui.base.widgets.CircleImageView
import com.teldaria.bluecrew.ui.base.widgets.StepProgressBar
import com.teldaria.bluecrew.ui.screens.cropv2.CropActivity
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivityListener
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupScreen
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SignupPhotoFragment : Fragment(), SignupScreen {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  private lateinit var viewModel: SignupPhotoViewModel
  /**
   * The hosting activity itself; the cast in onAttach throws ClassCastException if the host does
   * not implement SignupActivityListener.
   */
  private lateinit var signupActivityListener: SignupActivityListener
  /**
   * Controls the add-photo sheet; it is read by the click handlers, the back button and
   * hideBottomSheet, so it must be set in onCreateView first.
   */
  private lateinit var bottomSheet: BottomSheetBehavior<ConstraintLayout>
  val crashlyticsWrapper = CrashlyticsWrapper()

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so viewModelFactory is filled before anything can use
    // it.
    AndroidSupportInjection.inject(this)
    signupActivityListener = activity as SignupActivityListener
    super.onAttach(context)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val v = inflater.inflate(R.layout.item_signup_photo_2, container, false)
    // BottomSheetBehavior.from throws if the view has no bottom sheet behavior in its layout
    // params.
    bottomSheet = BottomSheetBehavior.from(
        v.findViewById<ConstraintLayout>(com.teldaria.terminal.R.id.clAddPhoto)
    )
    return v
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    viewModel = ViewModelProviders.of(this, viewModelFactory).get(
        SignupPhotoViewModel::class.java
    )

    val question = arguments?.getParcelable<QuestionDomainModel>(
        SIGNUP_QUESTION
    )
    // With no question argument, the view model keeps whatever current question it already holds.
    if (question != null) {
      viewModel.setCurrentQuestion(question)
    }

    // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
    // again when it is recreated.
    viewModel.currentQuestionModel.observe(viewLifecycleOwner, Observer { questionModel -> updateCurrentQuestion(questionModel) })
    viewModel.answerQuestionLiveData.observe(viewLifecycleOwner, Observer { answerQuestionModel -> updateAnswerQuestion(answerQuestionModel) })

    // Tapping the add button or the photo itself does the same thing: it dims the photo area and
    // opens the sheet.
    requireView().findViewById<Button>(R.id.bAddPhoto).setOnClickListener {
      requireView().findViewById<ConstraintLayout>(R.id.clPhoto).background =
          drawable(R.drawable.bg_transparent_layer)
      bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    requireView().findViewById<CircleImageView>(R.id.civProfilePhoto).setOnClickListener {
      requireView().findViewById<ConstraintLayout>(R.id.clPhoto).background =
          drawable(R.drawable.bg_transparent_layer)
      bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    bottomSheet.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onSlide(bottomSheet: View, slideOffset: Float) {}

      // Keeps the photo background in step with the sheet: transparent when expanded, white when
      // collapsed; dragging and settling states leave it unchanged.
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
          requireView().findViewById<ConstraintLayout>(R.id.clPhoto).background =
              drawable(R.drawable.bg_transparent_layer)
        }
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
          requireView().findViewById<ConstraintLayout>(R.id.clPhoto).background =
              drawable(R.drawable.bg_white_layer)
        }
      }
    })

    // Continue stays hidden unless the user already has a photo.
    requireView().findViewById<AppCompatButton>(R.id.bContinue)
        .visibility = View.INVISIBLE
    // A user who already has a photo can change it or continue, but not skip
    if (UserManager.user?.profileUrl?.isEmpty() != true && UserManager.user?.profileUrl != null) {
      requireView().findViewById<CircleImageView>(R.id.civProfilePhoto)
          .loadUrl(UserManager.user?.profileUrl)
      requireView().findViewById<Button>(R.id.bAddPhoto).setText("Change Photo")
      requireView().findViewById<AppCompatButton>(R.id.bSkipForNow).visibility = View.INVISIBLE
      requireView().findViewById<AppCompatButton>(R.id.bContinue).visibility = View.VISIBLE
    }

    // The listener makes the overlay clickable, so taps on it are consumed and only logged rather
    // than reaching views underneath.
    requireView().findViewById<ConstraintLayout>(R.id.clAddPhoto).setOnClickListener {
      logEvent(FirebaseEvent.SIGNUP_PHOTO_CLICKOVERLAY)
    }

    // If no question item is loaded yet, the pref is still saved but nothing is answered and no
    // progress appears.
    requireView().findViewById<AppCompatButton>(R.id.bSkipForNow).setOnClickListener {
      logEvent(FirebaseEvent.SIGNUP_PHOTO_CLICKSKIP)
      prefs.save("SAVED_PHOTO_SETUP" to "NON")
      viewModel.currentQuestionModel.value?.item?.let {
        viewModel.answerQuestion(
            it.questionId,
            UserManager.user,
            crashlyticsWrapper
        )
      }
    }

    // The sheet is collapsed before CropActivity opens; this handler differs from choose-photo
    // only in the Boolean passed to getIntent and in the event logged.
    requireView().findViewById<AppCompatButton>(R.id.bTakePhoto).setOnClickListener {
      logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "SIGNUP_CROP_CLICKCROP")
      logEvent(FirebaseEvent.SIGNUP_PHOTO_CLICKTAKEPHOTO)
      hideBottomSheet()
      startActivityForResult(
          CropActivity.getIntent(activity, true),
          CROP_ACTIVITY
      )
    }

    requireView().findViewById<AppCompatButton>(R.id.bChoosePhoto).setOnClickListener {
      logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "SIGNUP_CROP_CLICKCROP")
      logEvent(FirebaseEvent.SIGNUP_PHOTO_CHOOSEPHOTO)
      hideBottomSheet()
      startActivityForResult(
          CropActivity.getIntent(activity, false),
          CROP_ACTIVITY
      )
    }

    // Back first closes an open sheet; only when the sheet is not expanded does it leave the
    // screen.
    requireView().findViewById<ImageButton>(R.id.bBack).setOnClickListener {
      if (bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
        bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
      } else {
        activity?.onBackPressed()
        prefs.save("SAVED_PHOTO_SETUP" to "NON")
        logEvent(FirebaseEvent.SIGNUP_PHOTO_CLICKBACK)
      }
    }

    // Same flow as skip apart from the event name; it answers the current question with the
    // current user.
    requireView().findViewById<AppCompatButton>(R.id.bContinue).setOnClickListener {
      logEvent(FirebaseEvent.SIGNUP_PHOTO_CLICKADDPHOTO)
      prefs.save("SAVED_PHOTO_SETUP" to "NON")
      viewModel.currentQuestionModel.value?.item?.let {
        viewModel.answerQuestion(
            it.questionId,
            UserManager.user,
            crashlyticsWrapper
        )
      }
    }
    // Logged on every onActivityCreated, so again whenever the fragment's view is recreated.
    logEvent(FirebaseEvent.SIGNUP_PHOTO_LANDPAGE)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The returned Intent is ignored; the photo is reloaded from UserManager.user, and only when
    // its profileUrl passes the same non-null, non-empty check as above.
    if (requestCode == CROP_ACTIVITY && resultCode == Activity.RESULT_OK) {
      if (UserManager.user?.profileUrl?.isEmpty() != true && UserManager.user?.profileUrl != null) {
        requireView().findViewById<CircleImageView>(R.id.civProfilePhoto)
            .loadUrl(UserManager.user?.profileUrl)
      }
    }
  }

  /**
   * A null model or null item leaves every view as it was.
   */
  private fun updateCurrentQuestion(questionModel: QuestionDomainModel?) {
    questionModel?.item?.let { question ->
      requireView().findViewById<StepProgressBar>(R.id.progressBar).setCurrentProgress(
          question.currentQuestionProgress
      )
      requireView().findViewById<StepProgressBar>(R.id.progressBar).setTotalProgress(
          question.totalQuestionProgress
      )
      // Null title or prompt shows as empty text rather than "null".
      requireView().findViewById<TextView>(R.id.tvTitle).text = question.screenTitle ?: ""
      requireView().findViewById<TextView>(R.id.tvPrompt).text = question.screenPrompt ?: ""
      if (!question.isBackEnabled) {
        // Invisible keeps the button's layout space, so the header does not shift.
        requireView().findViewById<ImageButton>(R.id.bBack).invisible()
      } else {
        requireView().findViewById<ImageButton>(R.id.bBack).visible()
      }
    }
  }

  /**
   * SUCCESS with null data hides the progress but loads no next question; ERROR shows the
   * activity's error dialog with false.
   */
  private fun updateAnswerQuestion(questionModelResource: Resource<QuestionDomainModel>?) {
    questionModelResource?.let { resource ->
      when (resource.state) {
        ResourceState.SUCCESS -> {
          hideProgress()
          resource.data?.let {
            signupActivityListener.loadQuestion(it)
          }
        }
        ResourceState.ERROR -> {
          hideProgress()
          signupActivityListener.showErrorDialog(false)
        }
        ResourceState.LOADING -> {
          showProgress()
        }
      }
    }
  }

  /**
   * Returns true only when it actually collapsed an expanded sheet, so a caller can tell whether
   * the action was used up.
   */
  fun hideBottomSheet(): Boolean {
    if (bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
      bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
      return true
    }
    return false
  }

  fun showProgress() {
    signupActivityListener.showProgress()
  }

  fun hideProgress() {
    signupActivityListener.hideProgress()
  }

  /**
   * Returns false until a question with an item has been set, so back is refused while nothing is
   * loaded.
   */
  override fun canGoBack(): Boolean {
    val current: QuestionDomainModel? = viewModel.currentQuestionModel.value
    return if (current != null && current.item != null) {
      current.item!!.isBackEnabled
    } else {
      false
    }
  }

  companion object {
    const val SIGNUP_QUESTION = "signup_question"
    // Request code for the crop screen
    const val CROP_ACTIVITY = 44699

    /**
     * The question goes into the arguments Bundle so it survives fragment recreation;
     * onActivityCreated reads it back under SIGNUP_QUESTION.
     */
    fun newInstance(question: QuestionDomainModel): SignupPhotoFragment {
      val fragment = SignupPhotoFragment()
      val args = Bundle()
      args.putParcelable(SIGNUP_QUESTION, question)
      fragment.arguments = args
      return fragment
    }
  }
}
