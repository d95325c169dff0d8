/*
 * Base for worker screens built on Conductor: it sets up the navigation drawer when the view
 * attaches, turns drawer taps into screen changes, and logs out anyone who is not a worker. The
 * user getter, onAttach and onUserUpdated each call logout when the current user is a manager.
 * onUserUpdated rebuilds the Split client for the new user, and that client's ready callback
 * refreshes SplitManager and retitles the browse item through setupInterviewType. That retitle
 * uses the menu that onAttach stored in userMenu. navFindJobs chooses between a remote interview
 * page, the reskinned browse activity and FindController, based on the Split treatment and whether
 * the user is on interview.
 */
package com.teldaria.bluecrew.ui.base

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import com.teldaria.bluecrew.App
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.appContext
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.AccountStatus
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.data.enums.SplitTreatments
import com.teldaria.bluecrew.data.extensions.hoursFromDate
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.SplitManager
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.plural
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.screens.account.AccountController
import com.teldaria.bluecrew.ui.screens.browsejobs.BrowseJobsActivity
import com.teldaria.bluecrew.ui.screens.detail.DetailController
import com.teldaria.bluecrew.ui.screens.find.FindController
import com.teldaria.bluecrew.ui.screens.mgrschedule.MgrScheduleController
import com.teldaria.bluecrew.ui.screens.pipeline.PipelineController
import com.teldaria.bluecrew.ui.screens.privacy.PrivacyController
import com.teldaria.bluecrew.ui.screens.refer.ReferActivity
import com.teldaria.bluecrew.ui.screens.reviews.ReviewsController
import com.teldaria.bluecrew.ui.screens.rulesfaqs.RulesFaqsController
import com.teldaria.bluecrew.ui.screens.schedule.ScheduleController
import com.teldaria.bluecrew.ui.screens.videointerview.VideoInterviewActivity
import com.teldaria.bluecrew.ui.screens.webview.WebViewActivity
import com.bluelinelabs.conductor.Controller
import com.google.android.material.navigation.NavigationView
import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.api.Key
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask
import java.util.Date

/**
 * The controller is its own drawer item listener; onAttach registers it on the NavigationView.
 */
abstract class WorkerController(bundle: Bundle? = null) :
  UserController(bundle),
  WorkerContract.View,
  NavigationView.OnNavigationItemSelectedListener {

  // Logs out when there is no user or the user is a manager; falls back to an empty user
  override val user: User
    get() {
      // The getter runs on every read, so a manager or missing user triggers logout each time user
      // is read, and onAttach reads it more than once.
      val user = UserManager.user
      if (user == null || user.isManager) {
        logout()
      }
      // The fallback User() lets callers keep reading fields such as status or email without null
      // checks while logout is under way.
      return user ?: User()
    }

  /**
   * Stays null until onAttach finds the NavigationView, so setupInterviewType does nothing before
   * then.
   */
  var userMenu: Menu? = null

  @SuppressLint("CheckResult")
  override fun onAttach(view: View) {
    super.onAttach(view)
    activity?.also {
      it.findViewById<NavigationView>(R.id.navigationView)?.also { nav ->
        if (nav.menu.size() == 0) {
          nav.inflateMenu(R.menu.drawer)
        }
        userMenu = nav.menu

        // This runs once the menu is stored, so the browse title is right even before Split
        // reports ready.
        setupInterviewType()

        nav.menu.findItem(R.id.nav_crewchat)?.also {
          // Crew chat is shown only for the ELIGIBLE and ELIGIBLE_EOR statuses and hidden for
          // every other status.
          it.isVisible = (user.status == AccountStatus.ELIGIBLE || user.status == AccountStatus.ELIGIBLE_EOR)
        }

        nav.setNavigationItemSelectedListener(this)
        // This highlights the drawer item given by navBarId, and onNavigationItemSelected relies
        // on that when it ignores taps on the item that is already checked.
        nav.setCheckedItem(navBarId)
        nav.getHeaderView(0).setOnClickListener { view ->
          onHeaderClick(view)
        }
        nav.findViewById<TextView>(R.id.tvReferral)?.setOnClickListener { view ->
          onReferralClick(view)
        }
      }
    }

    // This runs even when no NavigationView was found, so a manager is still logged out on a
    // screen without a drawer.
    if (user.isManager) {
      logout()
    }

    // The flag is cleared before navigating, so onboarding opens on one attach only and not again
    // when the screen reattaches.
    if (prefs.getBoolean("SHOW_ONBOARDING_ON_LOAD", false)) {
      prefs.save("SHOW_ONBOARDING_ON_LOAD" to false)
      navOnboarding()
    }
  }

  private fun onHeaderClick(view: View) {
    activity?.also {
      it.findViewById<DrawerLayout>(R.id.drawerLayout)?.closeDrawers()
    }
    // The account screen is logged as a drawer click before navAccount pushes it.
    logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "DRAWER_ACCOUNT")
    navAccount()
  }

  private fun onReferralClick(view: View) {
    activity?.also {
      it.findViewById<DrawerLayout>(R.id.drawerLayout)?.closeDrawers()
    }
    activity?.also {
      val intent = Intent(it, ReferActivity::class.java)
      // The activity starts only when some component resolves the intent, which avoids an
      // ActivityNotFoundException.
      if (intent.resolveActivity(it.packageManager) != null) {
        startActivity(intent)
      }
    }
  }

  override fun onUserUpdated(user: User?) {
    super.onUserUpdated(user)
    if (null != user && user.isManager) {
      logout()
    }

    // This runs even after logout is triggered; with a null user initSplit does nothing and the
    // current client stays in place.
    initSplit(user)
  }

  fun initSplit(newUser: User?) {
    newUser?.let { model ->
      val config = SplitClientConfig.builder()
        .build()
      val splitFactory = SplitFactoryBuilder
        .build("YOUR_SPLIT_API_KEY", Key(model.externalId, null), config, appContext)
      // The old client is destroyed before it is replaced, so App.splitClient never holds two live
      // clients across user updates.
      App.splitClient?.destroy()
      App.splitClient = splitFactory.client()

      // The SDK_READY callback comes from the new client, so the values from updateValues belong
      // to the current user.
      App.splitClient?.on(SplitEvent.SDK_READY, eventTask)
    }
  }

  /**
   * Split calls onPostExecution off the main thread and onPostExecutionView on it, so the menu
   * change is made only in the view callback.
   */
  val eventTask = object : SplitEventTask() {
    override fun onPostExecution(client: SplitClient) {
      SplitManager.updateValues(client)
    }

    override fun onPostExecutionView(client: SplitClient) {
      setupInterviewType()
    }
  }

  /**
   * There are three titles: a user who is not on interview gets the find-jobs title, and a user on
   * interview gets one of two interview titles, chosen by the remote-interviews flag.
   */
  fun setupInterviewType() {
    userMenu?.findItem(R.id.nav_browse)?.apply {
      setTitle(
        if (user.isOnInterview) {
          if (SplitManager.isRemoteInterviewsEnabled()) R.string.title_interview else R.string.title_browse_interview
        } else {
          R.string.title_find_jobs
        }
      )
    }
  }

  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    // Closing the drawer is delayed by 125 ms on the main looper, and any exception from the
    // activity lookup is caught and recorded only when isReportable allows it.
    Handler(Looper.getMainLooper()).postDelayed(
      object : Runnable {
        override fun run() {
          try {
            activity?.also {
              it.findViewById<DrawerLayout>(R.id.drawerLayout)?.closeDrawers()
            }
          } catch (ex: Exception) {
            CrashlyticsWrapper().also {
              if (ex.isReportable()) {
                it.recordException(ex)
              }
            }
          }
        }
      },
      125L
    )

    // Tapping the screen that is already checked closes the drawer but does not log an event or
    // navigate again.
    if (item.isChecked) {
      return true
    }

    logDrawerClickEvent(item.itemId)

    when (item.itemId) {
      R.id.nav_account -> navAccount()
      R.id.nav_browse -> goToBrowseJobsOrInterviews()
      R.id.nav_schedule -> navSchedule()
      R.id.nav_payroll -> navPayroll()
      R.id.nav_rules_faqs -> {
        // The Zendesk treatment flag in prefs chooses between the in-app FAQ and an external help
        // page in a browser.
        if (prefs.getBoolean("SPLIT_TREATMENT_ZENDESK", false)) {
          navFAQ()
        } else {
          navBrowser("http://help.jobs-company.example/")
        }
      }
      R.id.nav_privacy -> navBrowser("https://www.jobs-company.example/privacy/")
      R.id.nav_log_out -> logout()
      R.id.nav_live_support -> navSupport()
      R.id.nav_crewchat -> navCrewChat()
    }

    // Returning true tells NavigationView to show the tapped item as selected, including for ids
    // that match no branch above.
    return true
  }

  fun goToBrowseJobsOrInterviews() {
    navFindJobs()
  }

  override fun formatAge(now: Date, date: Date): String {
    // The buckets are under 24 hours, under a week, under 31 days, under a year, and a year or
    // more; each count is floored to at least 1, except hours, which only clamps negatives to 0.
    val hoursTotal = now.hoursFromDate(date)
    return when {
      hoursTotal < 24 -> {
        val hours = hoursTotal.coerceAtLeast(0)
        plural(R.plurals.time_ago_hours, hours, hours)
      }
      hoursTotal < 168 -> {
        // For example 30 hours gives 1 day and 167 hours gives 6 days.
        val days = (hoursTotal / 24).coerceAtLeast(1)
        plural(R.plurals.time_ago_days, days, days)
      }
      hoursTotal < 744 -> {
        // For example 168 hours gives 1 week and 743 hours gives 4 weeks.
        val weeks = (hoursTotal / 168).coerceAtLeast(1)
        plural(R.plurals.time_ago_weeks, weeks, weeks)
      }
      hoursTotal < 8760 -> {
        // Months divide by 720, so 744 hours gives 1 month and 8759 hours gives 12 months.
        val months = (hoursTotal / 720).coerceAtLeast(1)
        plural(R.plurals.time_ago_months, months, months)
      }
      else -> {
        // For example 8760 hours gives 1 year and 20000 hours gives 2 years.
        val years = (hoursTotal / 8760).coerceAtLeast(1)
        plural(R.plurals.time_ago_years, years, years)
      }
    }
  }

  override fun navAccount(showDrawer: Boolean) {
    // Nothing happens when the current controller's exact class is the target, so tapping account
    // from the account screen does not stack a copy; otherwise the new controller is set as root
    // or pushed with a vertical transition.
    if (AccountController::class.java != javaClass) {
      if (AccountController::class.java == ScheduleController::class.java ||
        AccountController::class.java == MgrScheduleController::class.java
      ) {
        val controller: Controller? = router.backstack.firstOrNull()?.controller()
        if (controller is AccountController) {
          router.popToRoot()
        } else {
          router.setRoot(routerTransactionVertical(AccountController(showDrawer)))
        }
      } else {
        router.pushController(routerTransactionVertical(AccountController(showDrawer)))
      }
    }
  }

  override fun navDetail(jobId: String, shift: Int) {
    if (DetailController::class.java != javaClass) {
      if (DetailController::class.java == ScheduleController::class.java ||
        DetailController::class.java == MgrScheduleController::class.java
      ) {
        val controller: Controller? = router.backstack.firstOrNull()?.controller()
        if (controller is DetailController) {
          router.popToRoot()
        } else {
          router.setRoot(routerTransactionVertical(DetailController(jobId, shift)))
        }
      } else {
        router.pushController(routerTransactionVertical(DetailController(jobId, shift)))
      }
    }
  }

  override fun navFindJobs() {
    val remoteInterviewsTreatment = SplitManager.getRemoteInterviewsTreatment()
    // The interview branches run only for a user on interview with the ON or VIDCRUITER treatment;
    // anyone else falls through to the browse options.
    val remoteInterview: Boolean = remoteInterviewsTreatment == SplitTreatments.ON.value || remoteInterviewsTreatment == SplitTreatments.VIDCRUITER.value
    if (user.isOnInterview && remoteInterview) {
      if (remoteInterviewsTreatment == SplitTreatments.ON.value) {
        // REGION_ID defaults to -1 when it was never saved, and that value is sent as is.
        val regionId = prefs.getInt("REGION_ID", -1)
        // Uri.encode keeps '@' unescaped in the email only; phone, id and name are fully
        // percent-encoded.
        val url = "https://www.jobs-company.example/schedule-interview" + "?region=" + regionId.toString() + "&email=" + Uri.encode(user.email, "@") + "&phone=" + Uri.encode(user.phone) + "&id=" + Uri.encode(user.externalId) + "&name=" + Uri.encode(user.name)
        startActivity(VideoInterviewActivity.getIntent(activity, url, string(R.string.schedule_my_interview)))
      } else if (remoteInterviewsTreatment == SplitTreatments.VIDCRUITER.value) {
        val externalId = prefs.getString("VIDEO_INTERVIEW_USER_ID", "")

        // A saved video-interview user id opens that person's page, and a missing or empty one
        // opens the general interview page.
        if (!externalId.isNullOrEmpty()) {
          val url = "https://jobs-company.hiringplatform.example/questionnaires/137288/people/$externalId"
          startActivity(VideoInterviewActivity.getIntent(activity, url, string(R.string.title_interview), isVidcruiter = true))
        } else {
          startActivity(VideoInterviewActivity.getIntent(activity, "https://jobs-company.hiringplatform.example/38010-company-interview/137288-audio-interview/en", string(R.string.title_interview), isVidcruiter = true))
        }
      }
    } else if (SplitManager.isBrowseJobsReskinEnabled) {
      // The reskinned browse screen is started for a result under BrowseJobsActivity's own request
      // code, and this branch takes priority over FindController.
      startActivityForResult(Intent(appContext, BrowseJobsActivity::class.java), BrowseJobsActivity.BROWSE_JOBS_ACTIVITY_ID)
    } else if (FindController::class.java != javaClass) {
      if ((
        FindController::class.java == ScheduleController::class.java ||
          FindController::class.java == MgrScheduleController::class.java
        )
      ) {
        val controller: Controller? = router.backstack.firstOrNull()?.controller()
        if (controller is FindController) {
          router.popToRoot()
        } else {
          router.setRoot(routerTransactionVertical(FindController(bundleOf())))
        }
      } else {
        // FindController is given an empty bundle, so it starts with no filters passed in.
        router.pushController(routerTransactionVertical(FindController(bundleOf())))
      }
    }
  }

  override fun navOnboarding() {
    val isOnboarding = Bundle()
    // AccountController reads this flag from its bundle; the rest of the routing matches
    // navAccount.
    isOnboarding.putBoolean("isOnboarding", true)

    if (AccountController::class.java != javaClass) {
      if ((AccountController::class.java == ScheduleController::class.java) ||
        (AccountController::class.java == MgrScheduleController::class.java)
      ) {
        val controller: Controller? = router.backstack.firstOrNull()?.controller()
        if (controller is AccountController) {
          router.popToRoot()
        } else {
          router.setRoot(routerTransactionVertical(AccountController(isOnboarding)))
        }
      } else {
        router.pushController(routerTransactionVertical(AccountController(isOnboarding)))
      }
    }
  }

  /**
   * The payroll page opens in a web view with a back arrow, at the URL RestAdapter builds from the
   * current user.
   */
  override fun navPayroll(showDrawer: Boolean) = startActivity(
    WebViewActivity.getWebViewWithBackArrow(
      activity,
      RestAdapter.payrollUrl(user),
      string(R.string.title_payroll)
    )
  )

  override fun navPipeline(pipelineId: String?) {
    // Routing follows navAccount: nothing happens when already on PipelineController, otherwise it
    // is added with a vertical transition, passing the pipeline id, which may be null.
    if (PipelineController::class.java != javaClass) {
      if ((PipelineController::class.java == ScheduleController::class.java) ||
        (PipelineController::class.java == MgrScheduleController::class.java)
      ) {
        val controller: Controller? = router.backstack.firstOrNull()?.controller()
        if (controller is PipelineController) {
          router.popToRoot()
        } else {
          router.setRoot(routerTransactionVertical(PipelineController(pipelineId)))
        }
      } else {
        router.pushController(routerTransactionVertical(PipelineController(pipelineId)))
      }
    }
  }

  override fun navPrivacy(showDrawer: Boolean) {
    if (PrivacyController::class.java != javaClass) {
      if ((PrivacyController::class.java == ScheduleController::class.java) ||
        (PrivacyController::class.java == MgrScheduleController::class.java)
      ) {
        val controller: Controller? = router.backstack.firstOrNull()?.controller()
        if (controller is PrivacyController) {
          router.popToRoot()
        } else {
          router.setRoot(routerTransactionVertical(PrivacyController(showDrawer)))
        }
      } else {
        router.pushController(routerTransactionVertical(PrivacyController(showDrawer)))
      }
    }
  }

  override fun navReviews(jobId: String, companyId: String, companyName: String) {
    // This routes the same way as navAccount, and jobId, companyId and companyName go straight to
    // ReviewsController.
    if (ReviewsController::class.java != javaClass) {
      if ((ReviewsController::class.java == ScheduleController::class.java) ||
        (ReviewsController::class.java == MgrScheduleController::class.java)
      ) {
        val controller: Controller? = router.backstack.firstOrNull()?.controller()
        if (controller is ReviewsController) {
          router.popToRoot()
        } else {
          router.setRoot(routerTransactionVertical(ReviewsController(jobId, companyId, companyName)))
        }
      } else {
        router.pushController(routerTransactionVertical(ReviewsController(jobId, companyId, companyName)))
      }
    }
  }

  override fun navRules(showDrawer: Boolean) {
    // This routes the same way as navAccount, and showDrawer goes straight to RulesFaqsController.
    if (RulesFaqsController::class.java != javaClass) {
      if ((RulesFaqsController::class.java == ScheduleController::class.java) ||
        (RulesFaqsController::class.java == MgrScheduleController::class.java)
      ) {
        val controller: Controller? = router.backstack.firstOrNull()?.controller()
        if (controller is RulesFaqsController) {
          router.popToRoot()
        } else {
          router.setRoot(routerTransactionVertical(RulesFaqsController(showDrawer)))
        }
      } else {
        router.pushController(routerTransactionVertical(RulesFaqsController(showDrawer)))
      }
    }
  }
}
