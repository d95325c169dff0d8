/*
 * Walks the sign-up flow of SignupActivity against the test server under Robolectric. Each screen
 * is a fragment in content_frame, and waitFor holds until a new fragment of the expected type has
 * a view. openSignup reaches the flow from the launcher through LoginActivity. resumeSignupAt
 * instead creates a user and answers questions through RestAdapter, then launches so the app
 * resumes at a given question. Tests follow started intents with AppHost.follow, operate screens
 * through small Fragment helpers, and check the request log, prefs and UserManager.user.
 */
package com.teldaria.bluecrew.signup

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.domain.models.bodies.Answer
import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.base.extensions.setText
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import com.teldaria.bluecrew.ui.screens.account.AccountController
import com.teldaria.bluecrew.ui.screens.cropv2.CropActivity
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.InterviewConfirmationActivity
import com.teldaria.bluecrew.ui.screens.loginv2.activity.LoginActivity
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivity
import com.teldaria.bluecrew.ui.screens.signupv2.basics.SignupInfoInterviewFragment
import com.teldaria.bluecrew.ui.screens.signupv2.finished.SignupFinishedFragment
import com.teldaria.bluecrew.ui.screens.signupv2.info.SignupInfoFragment
import com.teldaria.bluecrew.ui.screens.signupv2.infotext.SignupInfoTextFragment
import com.teldaria.bluecrew.ui.screens.signupv2.input.SignupInputFragment
import com.teldaria.bluecrew.ui.screens.signupv2.interviewresults.InterviewResultsPendingFragment
import com.teldaria.bluecrew.ui.screens.signupv2.list.SignupListFragment
import com.teldaria.bluecrew.ui.screens.signupv2.phone.SignupPhoneFragment
import com.teldaria.bluecrew.ui.screens.signupv2.phoneverify.SignupPhoneVerifyFragment
import com.teldaria.bluecrew.ui.screens.signupv2.profilephoto.SignupPhotoFragment
import com.teldaria.bluecrew.ui.screens.signupv2.setup.SignupSetupFragment
import com.teldaria.bluecrew.ui.screens.signupv2.sneakpeek.SneakPeekFragment
import com.teldaria.bluecrew.ui.screens.signupv2.workhistory.SignupWorkHistoryFragment
import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeFragment
import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeNotSupportedFragment
import com.teldaria.bluecrew.ui.screens.videointerview.VideoInterviewActivity
import com.teldaria.bluecrew.ui.screens.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Sign-up (jobs 11-25): the server's question flow from the app's start, its errors and the interview result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SignupTest {
    /**
     * Set by openSignup or resumeSignupAt; reading signup before either has run throws, as for any
     * unset lateinit.
     */
    private lateinit var signupController: ActivityController<SignupActivity>
    private val signup get() = signupController.get()

    @Before
    fun start() {
        AppHost.startServer()
    }

    @After
    fun stop() = AppHost.stopServer()

    /**
     * The sign-up screen currently shown, or null before one is attached.
     */
    private fun step(): Fragment? = signup.supportFragmentManager.findFragmentById(R.id.content_frame)

    /** Waits for the next screen of type [F] (a new fragment, not [after]). */
    private inline fun <reified F : Fragment> waitFor(after: Fragment? = null): F {
        // All three must hold: the type matches, it is not the very instance passed as after
        // (identity, not equality), and its view exists so v() can reach into it. Going back to
        // the zip step passes the old zip fragment, so the wait cannot end on that instance.
        AppHost.waitUntil(what = F::class.java.simpleName) { step().let { it is F && it !== after && it.view != null } }
        return step() as F
    }

    /**
     * requireView throws if the fragment has no view, which waitFor rules out before the helpers
     * are used.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)
    private fun Fragment.input(id: Int, text: String) = v<TextInput>(id).setText(text)
    private fun Fragment.click(id: Int) = v<View>(id).performClick()
    private fun Fragment.text(id: Int) = v<TextView>(id).text.toString()
    /**
     * Puts character i of text into box i: "10001" fills the five zip boxes with one digit each,
     * and a text shorter than the list throws on indexing.
     */
    private fun Fragment.inputs(ids: List<Int>, text: String) = ids.forEachIndexed { i, id -> input(id, text[i].toString()) }
    private val codeBoxes = listOf(R.id.inputVerification1, R.id.inputVerification2, R.id.inputVerification3, R.id.inputVerification4)
    private val zipBoxes = listOf(R.id.inputZip1, R.id.inputZip2, R.id.inputZip3, R.id.inputZip4, R.id.inputZip5)

    /**
     * peekNextStartedActivity leaves the intent queued, so a later read still sees it.
     */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()

    private fun clickRow(rv: RecyclerView, text: String, id: Int) {
        // Only rows currently laid out are searched; the list is not scrolled.
        fun row() = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { AppHost.visibleTexts(it).contains(text) }
        // The click waits until a row showing the text exists.
        AppHost.waitUntil(what = "row $text") { row() != null }
        row()!!.findViewById<View>(id).performClick()
    }

    /** The app's start with no stored user: launcher → login landing → "Sign up". */
    private fun openSignup(): SignupSetupFragment {
        AppHost.launch()
        // With no stored user the launch starts LoginActivity, and its intent is followed into a
        // live activity.
        val login = AppHost.follow(AppHost.nextStarted()!!, LoginActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the landing's 1 s double-tap guard
        login.get().findViewById<View>(R.id.bSignup).performClick()
        // visible() attaches the window, so the fragment views are laid out and can be clicked.
        signupController = AppHost.follow(AppHost.nextStarted()!!, SignupActivity::class.java).visible()
        // waitFor's type is inferred from the return type, SignupSetupFragment.
        return waitFor()
    }

    /**
     * A user who left sign-up at question [questionId] (created and answered through the app's RestAdapter, as the
     * screens do), then the app's start: launcher → welcome → login → sign-up resumed at that question.
     */
    private fun resumeSignupAt(questionId: Int) {
        // Created and answered on the test thread with blockingGet, so the server holds an
        // unfinished sign-up before the app starts.
        val user: User = RestAdapter.userCreate2("Sam", "Lee", "4155550188", "94110", "sam@example.com", "secret1", null, "FRIEND").blockingGet()
        // The new user is stored in UserManager before the question calls are made.
        UserManager.updateUser(user = user)
        var q = RestAdapter.nextQuestion().blockingGet()
        // Each branch answers the current question and yields the next one until its id equals
        // questionId. A phone question adds the user's phone, a code question submits the code the
        // server last issued, a list question picks its last option, an input question sends a
        // fixed text, and any other type is answered without content.
        while (q.id != questionId) q = when (q.type) {
            "PHONE_NUMBER" -> RestAdapter.userAddPhoneNumber(user.phone).flatMap { RestAdapter.answer3(q.id) }.blockingGet()
            "VERIFICATION_CODE" -> RestAdapter.userPhoneVerification(AppHost.server.lastVerificationCode())
                .flatMap { RestAdapter.answer3(q.id) }.blockingGet()
            "LIST", "LIST_LONG" -> RestAdapter.answer2(q.id, Answer(null, arrayOf(q.optionsArr!!.last().id))).blockingGet()
            "INPUT" -> RestAdapter.answer2(q.id, Answer(text = "Kitchen work")).blockingGet()
            else -> RestAdapter.answer3(q.id).blockingGet()
        }
        // The wait for a started intent covers the launch's routing before login is followed.
        AppHost.launch()
        AppHost.waitUntil(what = "login") { started() != null }
        AppHost.follow(AppHost.nextStarted()!!, LoginActivity::class.java)
        // LoginActivity then starts SignupActivity, whose intent is followed and shown.
        signupController = AppHost.follow(AppHost.nextStarted()!!, SignupActivity::class.java).visible()
    }

    @Test
    fun newUserSignsUpThroughEveryStepToAVideoInterview() {
        // The treatment property is set before the app starts.
        System.setProperty("split.treatments", "use_remote_interviews=on")
        // Split asks for remote interviews only with a stored region; the app reads REGION_ID but never writes it
        // (a value kept from an earlier install), so the device here has one.
        prefs.save(UserManager.SAVED_REGION_ID to 7)
        val setup = openSignup()
        setup.input(R.id.inputFirstName, "Riley")
        setup.input(R.id.inputLastName, "Stone")
        setup.input(R.id.inputEmail, "riley@example.com")
        setup.input(R.id.inputPassword, "secret1")
        setup.input(R.id.inputPhoneNumber, "4155550177")
        setup.input(R.id.inputZipcode, "94103")
        val source = setup.v<Spinner>(R.id.spSource)
        // The source spinner is filled from the server; five entries mark it as loaded before "A
        // friend" is picked by its label.
        AppHost.waitUntil(what = "sources from the server") { source.adapter.count == 5 }
        source.setSelection((0 until 5).first { source.adapter.getItem(it) == "A friend" })
        // Lets the main looper deliver the spinner selection before Continue is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        setup.click(R.id.bContinue)

        val phone = waitFor<SignupPhoneFragment>()
        // The phone step is prefilled with the number typed on the setup screen.
        assertEquals("4155550177", phone.v<TextInput>(R.id.inputPhone).editText.text.toString())
        phone.click(R.id.bContinue)
        val verify = waitFor<SignupPhoneVerifyFragment>()
        // Types the code the server issued last, one digit per box.
        verify.inputs(codeBoxes, AppHost.server.lastVerificationCode())
        verify.click(R.id.bContinue)
        val zip = waitFor<SignupZipcodeFragment>()
        zip.inputs(zipBoxes, "10001")
        zip.click(R.id.bContinue)
        // Zip 10001 leads to the not-in-area screen, whose back button returns to the zip step.
        val notInArea = waitFor<SignupZipcodeNotSupportedFragment>()
        assertEquals("We're not in your area yet", notInArea.text(R.id.tvTitle))
        notInArea.click(R.id.bBackToZipcode)
        // A new zip fragment, not the old one, receives a zip that moves the flow on.
        waitFor<SignupZipcodeFragment>(zip).apply { inputs(zipBoxes, "94107") }.click(R.id.bContinue)

        waitFor<SignupInfoFragment>().click(R.id.bContinue)
        val basics = waitFor<SignupInfoInterviewFragment>()
        AppHost.waitUntil(what = "the basics video") {
            // The video is checked in the HTML loaded into the WebView, read from its shadow's
            // lastLoadData.
            shadowOf(basics.v<WebView>(R.id.wvInfo)).lastLoadData?.data?.contains("src=\"https://videos.example/the-basics\"") == true
        }
        basics.click(R.id.bContinue)
        val shifts = waitFor<SignupListFragment>()
        clickRow(shifts.v(R.id.rvListSingle), "Mornings", R.id.clChoice)
        clickRow(shifts.v(R.id.rvListSingle), "Weekends", R.id.clChoice)
        shifts.click(R.id.bContinue)
        // The next list is recognised by its title and skipped without an answer.
        waitFor<SignupListFragment>(shifts).apply { assertEquals("What work interests you?", text(R.id.tvTitle)) }.click(R.id.bSkipForNow)
        val input = waitFor<SignupInputFragment>()
        assertEquals("", input.v<TextInput>(R.id.textInput).editText.text.toString())
        input.apply { input(R.id.textInput, "Two years packing orders.") }.click(R.id.bContinue)
        // back on the free-text question, it holds the answer given
        waitFor<SignupInfoTextFragment>().click(R.id.bBack)
        // A new input fragment that shows the earlier text proves the answer was kept after going
        // back.
        val answered = waitFor<SignupInputFragment>(input)
        assertEquals("Two years packing orders.", answered.v<TextInput>(R.id.textInput).editText.text.toString())
        answered.click(R.id.bContinue)
        waitFor<SignupInfoTextFragment>().click(R.id.bContinue)

        val history = waitFor<SignupWorkHistoryFragment>()
        val rows = history.v<RecyclerView>(R.id.rvWorkHistory)
        // Each call opens the entry form, fills in company and title, picks the third item of both
        // the duration and end-year spinners, and idles so the selections arrive. It then picks a
        // skill, saves, and waits for the title among the list's visible texts.
        fun addJob(company: String, title: String, skill: String) {
            history.click(R.id.bAddExperience)
            history.input(R.id.inputCompanyName, company)
            history.input(R.id.inputPositionName, title)
            history.v<Spinner>(R.id.spJobDuration).setSelection(2)
            history.v<Spinner>(R.id.spEndYearJob).setSelection(2)
            shadowOf(Looper.getMainLooper()).idle()
            history.click(R.id.inputWhatDidYouDoThere)
            clickRow(history.v(R.id.rvAddSkills), skill, R.id.clSkillPicker)
            history.click(R.id.bAddSkillsDone)
            history.click(R.id.bAddEntry)
            AppHost.waitUntil(what = "job $title") { AppHost.visibleTexts(rows).contains(title) }
        }
        addJob("Harbor Foods", "Packer", "Food prep")
        addJob("Dock Co", "Loader", "Forklift")
        // Packer is selected, renamed to Lead Packer and saved; Loader is then deleted, so the
        // list ends with Lead Packer and, after the last addJob, Driver.
        clickRow(rows, "Packer", R.id.clWorkHistoryEntry)
        history.click(R.id.bEditEntry)
        history.input(R.id.inputPositionName, "Lead Packer")
        history.click(R.id.bAddEntry)
        AppHost.waitUntil(what = "edited job") { AppHost.visibleTexts(rows).contains("Lead Packer") }
        clickRow(rows, "Loader", R.id.clWorkHistoryEntry)
        history.click(R.id.bDeleteEntry)
        AppHost.waitUntil(what = "deleted job") { !AppHost.visibleTexts(rows).contains("Loader") }
        addJob("Dock Co", "Driver", "Forklift")
        history.click(R.id.bContinue)

        // The photo: gallery → CropActivity → upload; back on the step the photo is set.
        val photo = waitFor<SignupPhotoFragment>()
        val app = RuntimeEnvironment.getApplication()
        // Grants storage permission and registers an activity for image GET_CONTENT intents, so
        // the package manager can resolve the gallery intent.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })
        photo.click(R.id.bAddPhoto)
        photo.click(R.id.bChoosePhoto)
        // Choosing a photo starts CropActivity; sign-up is paused while it runs, as it would be on
        // a device.
        val cropIntent = AppHost.nextStarted()!!
        signupController.pause()
        val crop = AppHost.follow(cropIntent, CropActivity::class.java).get()
        // Writes a 600 by 400 JPEG to a temp file and hands its Uri back to CropActivity as the
        // result of the activity it started for a result.
        val jpeg = File.createTempFile("photo", ".jpg").apply { deleteOnExit() }
        jpeg.outputStream().use { Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(crop).receiveResult(shadowOf(crop).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(jpeg)))
        // The fab starts the upload; the crop screen finishing marks it done, and the upload
        // request is checked at the end.
        crop.findViewById<View>(R.id.fab).performClick()
        AppHost.waitUntil(what = "upload") { crop.isFinishing }
        // The crop's result is delivered back to SignupActivity by hand, against the same intent,
        // before sign-up resumes.
        shadowOf(signup).receiveResult(cropIntent, Activity.RESULT_OK, null)
        signupController.resume()
        val photoSet = waitFor<SignupPhotoFragment>(photo)
        assertEquals("Change Photo", photoSet.text(R.id.bAddPhoto))
        photoSet.click(R.id.bContinue)

        val sneakPeek = waitFor<SneakPeekFragment>()
        // Nearby jobs come from the server; a known title shows that the list has loaded.
        AppHost.waitUntil(what = "nearby jobs") { AppHost.visibleTexts(sneakPeek.requireView()).contains("Warehouse Associate") }
        sneakPeek.click(R.id.bNext)
        val how = waitFor<SignupListFragment>()
        clickRow(how.v(R.id.rvListSingle), "Book a video interview", R.id.clChoice)
        how.click(R.id.bContinue)
        waitFor<SignupFinishedFragment>().click(R.id.bContinue)

        // Finished: the app's routing shows the worker's schedule, which books the video interview.
        val main = AppHost.follow(AppHost.nextStarted()!!, MainActivity::class.java).visible().get()
        AppHost.waitUntil(what = "schedule an interview") {
            AppHost.visibleTexts(main.window.decorView).contains(main.getString(R.string.schedule_my_interview))
        }
        // The interview button starts VideoInterviewActivity; its URL carries region 7 from the
        // prefs saved at the start and the new user's email.
        main.findViewById<View>(R.id.bFindInterviews).performClick()
        val video = AppHost.nextStarted()!!
        assertEquals(VideoInterviewActivity::class.java.name, video.component!!.className)
        assertTrue(video.getStringExtra(VideoInterviewActivity.URL)!!.contains("region=7&email=riley@example.com"))
        val requests = AppHost.server.requests()
        // Work-history and photo requests that must appear somewhere in the server's log.
        listOf("PUT /users/3001/previousjobs", "PATCH /users/3001/previousjobs", "PUT /files/upload/profilepicture")
            .forEach { assertTrue(it, it in requests) }
    }

    @Test
    fun setupShowsTheServersErrorsAndTheTerms() {
        val setup = openSignup()
        setup.click(R.id.tvAgreement)
        val terms = AppHost.follow(AppHost.nextStarted()!!, WebViewActivity::class.java).get()
        // The agreement link opens WebViewActivity on RestAdapter's terms URL, read from the
        // shadow WebView.
        assertEquals(RestAdapter.tosUrl(), shadowOf(terms.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // Fills every field, picks the second source and submits. Returns the setup screen's error
        // text, or an empty string when the flow has moved to another screen.
        fun submit(email: String, phone: String, zip: String): String {
            setup.input(R.id.inputFirstName, "Riley")
            setup.input(R.id.inputLastName, "Stone")
            setup.input(R.id.inputEmail, email)
            setup.input(R.id.inputPassword, "secret1")
            setup.input(R.id.inputPhoneNumber, phone)
            setup.input(R.id.inputZipcode, zip)
            val source = setup.v<Spinner>(R.id.spSource)
            AppHost.waitUntil(what = "sources") { source.adapter.count == 5 }
            source.setSelection(1)
            shadowOf(Looper.getMainLooper()).idle()
            setup.click(R.id.bContinue)
            // The wait ends on either outcome: the step changed or an error appeared.
            AppHost.waitUntil(what = "an answer to the sign-up") { step() !== setup || setup.text(R.id.tvError).isNotEmpty() }
            return if (step() === setup) setup.text(R.id.tvError) else ""
        }
        assertEquals(signup.getString(R.string.error_setup_email_exists), submit("worker@example.com", "4155550177", "94103"))
        assertEquals(signup.getString(R.string.error_setup_duplicate_phone), submit("riley@example.com", "4155550102", "94103"))
        // Otherwise valid details with zip 10001 move on to the not-in-area screen.
        submit("riley@example.com", "4155550177", "10001")
        val notInArea = waitFor<SignupZipcodeNotSupportedFragment>()
        notInArea.click(R.id.bBackToLogin)
        assertEquals(LoginActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
        // Going back to login leaves no user stored.
        assertNull(UserManager.user)
    }

    @Test
    fun wrongCodeIsRejectedAndANewCodeCanBeSent() {
        resumeSignupAt(17)
        val verify = waitFor<SignupPhoneVerifyFragment>()
        val first = AppHost.server.lastVerificationCode()
        // Picks a code that cannot match: 4321 when the issued code is 1234, otherwise 1234.
        verify.inputs(codeBoxes, if (first == "1234") "4321" else "1234")
        verify.click(R.id.bContinue)
        AppHost.waitUntil(what = "wrong code") { verify.text(R.id.tvError) == signup.getString(R.string.error_setup_incorrect_code) }
        verify.click(R.id.tvResendCode)
        // Resending shows its own message in the same error view, and the server issues a newer
        // code, which is read next.
        AppHost.waitUntil(what = "new code") { verify.text(R.id.tvError) == signup.getString(R.string.error_setup_resent_code) }
        val code = AppHost.server.lastVerificationCode()
        // Types the new code with its first digit changed, 9 wrapping to 0: for a code 5827, 6827
        // is typed. Only the correction of the first box below makes the entry valid.
        verify.inputs(codeBoxes, (if (code[0] == '9') '0' else code[0] + 1) + code.drop(1))
        verify.input(codeBoxes[0], code.take(1)) // a mistyped first box corrected after the fourth
        verify.click(R.id.bContinue)
        // Reaching the zip step shows the corrected code was accepted.
        waitFor<SignupZipcodeFragment>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15)) // the resend countdown stopped with its screen
    }

    @Test
    fun phoneOfAnotherAccountOffersLogin() {
        resumeSignupAt(16)
        val phone = waitFor<SignupPhoneFragment>()
        phone.input(R.id.inputPhone, "4155550102")
        phone.click(R.id.bContinue)
        // The wait ends when bToLogin becomes visible after the submit.
        AppHost.waitUntil(what = "account exists") { phone.v<View>(R.id.bToLogin).visibility == View.VISIBLE }
        phone.click(R.id.bToLogin)
        assertEquals(LoginActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun backReturnsToThePreviousQuestionAndFromThePhoneToLogin() {
        resumeSignupAt(17)
        waitFor<SignupPhoneVerifyFragment>().click(R.id.bBack)
        val phone = waitFor<SignupPhoneFragment>()
        // Going back is a server call: the log holds the previous-question request for 17.
        assertTrue("POST /question/17/previous" in AppHost.server.requests())
        // System back on the phone step leaves sign-up for login.
        signup.onBackPressed()
        assertEquals(LoginActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
    }

    /** Answers "Can you lift 50 pounds?", waits out the results countdown and returns the result screen. */
    private fun interviewResult(answer: String): InterviewConfirmationActivity {
        resumeSignupAt(24)
        val question = waitFor<SignupListFragment>()
        // The chosen answer decides the result screen: "Yes" leads to onboarding and "No" to
        // logout in the tests below.
        clickRow(question.v(R.id.rvListSingle), answer, R.id.clChoice)
        question.click(R.id.bContinue)
        val pending = waitFor<InterviewResultsPendingFragment>()
        // The pending screen starts its countdown at one, formatted with the time_remaining
        // string.
        assertEquals(signup.getString(R.string.time_remaining, 1), pending.text(R.id.timeRemaining))
        Thread.sleep(5_000) // the server's review time
        // The main looper's clock then moves six seconds, so the countdown ends and the result
        // screen is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        AppHost.waitUntil(what = "the result") { started() != null }
        return AppHost.follow(AppHost.nextStarted()!!, InterviewConfirmationActivity::class.java).get()
    }

    @Test
    fun passedInterviewLeadsToOnboarding() {
        val result = interviewResult("Yes")
        result.findViewById<View>(R.id.bContinue).performClick()
        val main = AppHost.follow(AppHost.nextStarted()!!, MainActivity::class.java).get()
        // Onboarding is reached when AccountController is on top of the main router's backstack.
        AppHost.waitUntil(what = "onboarding") { main.router.backstack.lastOrNull()?.controller() is AccountController }
        assertTrue(prefs.getBoolean("INTERVIEW_RESULTS_COMPLETE", false))
    }

    @Test
    fun failedInterviewOffersLogout() {
        val result = interviewResult("No")
        result.findViewById<View>(R.id.logoutButton).performClick()
        assertEquals(LoginActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
        // Logging out also clears the stored user.
        assertNull(UserManager.user)
    }
}
