/*
 * Shared base for screens that need a signed-in user: it reads the user from UserManager, logs out
 * when none is present, and keeps the navigation drawer header and browse title in step with user
 * updates. While attached it is the UserManager listener, set in onAttach and cleared in onDetach,
 * so updates reach only the attached screen. It also opens the confirm screen, syncs jobs through
 * RestAdapter, refreshes the local chat contacts before opening the chat activity, and logs drawer
 * clicks as analytics events. Subclasses supply the presenter.
 */
package com.teldaria.bluecrew.ui.base

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.applozic.mobicomkit.contact.AppContactService
import com.applozic.mobicomkit.uiwidgets.conversation.activity.ConversationActivity
import com.applozic.mobicommons.people.contact.Contact
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.ConfirmType
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.SplitManager
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.models.Ping
import com.teldaria.bluecrew.domain.services.Gps
import com.teldaria.bluecrew.ui.base.extensions.disposeBy
import com.teldaria.bluecrew.ui.base.extensions.loadCircularImage
import com.teldaria.bluecrew.ui.base.extensions.refresh
import com.teldaria.bluecrew.ui.base.models.Alert
import com.teldaria.bluecrew.ui.screens.confirm.ConfirmController
import com.teldaria.bluecrew.ui.screens.mgrschedule.MgrScheduleController
import com.teldaria.bluecrew.ui.screens.schedule.ScheduleController
import com.google.android.material.navigation.NavigationView

import java.io.Serializable
import java.util.Date

abstract class UserController(bundle: Bundle? = null) : BaseController(bundle), UserContract.View, UserManager.UserListener {
    /**
     * Never returns null: when no user is stored it hands back an empty User and starts logout as
     * a side effect of the read.
     */
    override val user get() = UserManager.user ?: User().also { logout() }

    override fun onAttach(view: View) {
        super.onAttach(view)
        if (applicationContext != null) Gps.setHighAccuracy(true)
        // Replaces any previous listener, so only one controller receives updates at a time.
        UserManager.userListener = this
        if (UserManager.user == null) logout()
        else activity?.findViewById<NavigationView>(R.id.navigationView)?.getHeaderView(0)?.run {
            findViewById<TextView>(R.id.tvUserName).text = user.name
            findViewById<AppCompatImageView>(R.id.profileImage).loadCircularImage(
                user.profileUrl,
                3f, R.color.avatar_border
            )
        }
    }

    override fun onDetach(view: View) {
        UserManager.userListener = null
        super.onDetach(view)
    }

    override fun onUserUpdated(user: User?) {
        // The no-argument Handler posts to the calling thread's looper, so the drawer is changed
        // 100 ms later and reads the activity as it is then; a null user at that moment logs out.
        Handler().postDelayed({
            if (user == null) logout()
            else activity?.findViewById<NavigationView>(R.id.navigationView)?.run {
                val titleJobs = R.string.title_find_jobs
                val titleBrowse = when {
                    SplitManager.isRemoteInterviewsEnabled() -> R.string.title_schedule_interview
                    else -> R.string.title_browse_interview
                }
                // Users not on an interview see the job-finding title; others see the interview
                // title picked above by the remote-interviews split.
                menu.findItem(R.id.nav_browse)?.setTitle(if (!user.isOnInterview) titleJobs else titleBrowse)

                getHeaderView(0)?.run {
                    findViewById<TextView>(R.id.tvUserName).text = user.name
                    findViewById<AppCompatImageView>(R.id.profileImage).loadCircularImage(
                        user.profileUrl,
                        3f, R.color.avatar_border
                    )
                }
            }
        }, 100)
    }

    abstract override val presenter: UserContract.Presenter

    override fun syncJobs() = RestAdapter.syncJobs(db, user)

    override fun navConfirm(confirm: ConfirmType, jobId: String?, ping: Ping?, startTime: Date?) {
        // Nothing happens when this controller is itself of the target class, so a confirm screen
        // is not pushed onto another confirm screen.
        val target: Class<*> = ConfirmController::class.java
        // The root is only replaced when the target itself is a schedule screen
        if (target != javaClass) when (target) {
            ScheduleController::class.java, MgrScheduleController::class.java -> {
                // If the bottom of the back stack is already a confirm screen, popping to root
                // reveals it instead of creating a second one.
                if (router.backstack.firstOrNull()?.controller() is ConfirmController) router.popToRoot()
                else router.setRoot(routerTransactionVertical(ConfirmController(confirm, jobId, ping, startTime)))
            }
            else -> router.pushController(routerTransactionVertical(ConfirmController(confirm, jobId, ping, startTime)))
        }
    }

    /**
     * Ignored during a refresh, and demo users only get an alert. Otherwise the crew's chat
     * contacts are fetched, those with blank names are dropped, the rest are stored locally, and
     * the conversation screen opens once the request ends, on success or on error.
     */
    override fun navCrewChat(clientGroupId: String?, crewId: Int?, groupTitle: String?, jobId: String?, workerId: String?) {
        if (isRefreshing) return
        else if (user.isDemo) show(Alert(R.string.alert_chat_disabled_demo_msg))
        else activity?.applicationContext?.let { context ->
            RestAdapter.chatContacts(user.externalId).map { r ->
                r.response?.mapNotNull { u ->
                    if (u.userName.isNullOrBlank()) null
                    else Contact().also { c ->
                        c.fullName = u.userName
                        c.userId = u.userId
                        c.imageURL = u.imageLink
                    }
                } ?: emptyList()
            }.observeOnMain().refresh { swipeRefresh }
                .doOnSuccess { contacts ->
                    if (contacts.isNotEmpty()) {
                        // Ids to keep: the current user's own id plus every fetched id.
                        val ids = mutableListOf(user.externalId).apply {
                            addAll(contacts.map { it.userId })
                        }
                        AppContactService(context).apply {
                            // Example: with own id u and fetched ids a and b, a stored contact c
                            // is deleted, and a stored a with a blank name is deleted and then
                            // re-added from the fetched data.
                            val toDelete = all.filter { it.userId !in ids || it.fullName.isBlank() }
                            toDelete.forEach { deleteContactById(it.userId) }
                            addAll(contacts)
                        }
                    }
                }.doAfterTerminate {
                    // Runs after success or failure, so chat opens even when the contact fetch
                    // fails, with the stored contacts left as they were.
                    startActivity(Intent(context, ConversationActivity::class.java).apply {
                        putExtra("clientGroupId", clientGroupId)
                        putExtra("groupName", groupTitle)
                        // The safe cast sends the nullable Int through the Serializable overload
                        // of putExtra; a null crewId stays null.
                        putExtra("groupId", crewId as? Serializable)
                        putExtra("TOPIC_ID", jobId)
                        putExtra("userId", workerId)
                    })
                    setCurrentScreen("Applozic", "ConversationActivity")
                }.subscribe({}, { if (it.isReportable()) crashlytics.recordException(it) })
                .disposeBy(disposables)
        }
    }

    /**
     * Both schedule items share one label, and an id not listed here logs the click with a null
     * value.
     */
    internal fun logDrawerClickEvent(itemId: Int) = logEvent(
        FirebaseEvent.CLICK,
        FirebaseParam.CLICKED to when (itemId) {
            R.id.nav_browse -> "DRAWER_BROWSE"
            R.id.nav_schedule, R.id.nav_mgr_schedule -> "DRAWER_SCHEDULE"
            R.id.nav_payroll -> "DRAWER_PAYROLL"
            R.id.nav_refer_worker -> "DRAWER_REFER_WKR"
            R.id.nav_refer_mgr -> "DRAWER_REFER_MGR"
            R.id.nav_mgr_crew -> "DRAWER_CREW"
            R.id.nav_mgr_terminal -> "DRAWER_TERMINAL_MODE"
            R.id.nav_crewchat -> "DRAWER_CREWCHAT"
            R.id.nav_live_support -> "DRAWER_LIVE_SUPPORT"
            R.id.nav_rules_faqs -> "DRAWER_RULES_FAQS"
            R.id.nav_privacy -> "DRAWER_PRIVACY_POLICY"
            R.id.nav_account -> "DRAWER_ACCOUNT"
            R.id.nav_log_out -> "DRAWER_LOG_OUT"
            else -> null
        }
    )
}
