/*
 * Keeps the signed-in user in memory, stores its fields as key-value pairs in prefs, and passes
 * identity changes on to the REST layer, analytics, crash reporting, Branch, Intercom, Zendesk and
 * Split. On first access the init block rebuilds a user from prefs with load and replays
 * updateUser on the main thread without saving again. Callers must call updateUser on the main
 * thread. It saves the user, refreshes the API token, syncs jobs when the role or id changed,
 * re-identifies the SDKs when identity fields changed, notifies userListener and schedules Split
 * setup. logout reverses this but keeps the login-history keys.
 */
package com.teldaria.bluecrew.domain

import android.os.Handler
import android.os.Looper
import com.applozic.mobicomkit.Applozic
import com.teldaria.bluecrew.App
import com.teldaria.bluecrew.analytics
import com.teldaria.bluecrew.appContext
import com.teldaria.bluecrew.bugsee
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.AccountStatus
import com.teldaria.bluecrew.data.enums.AccountType
import com.teldaria.bluecrew.data.models.Address
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.extensions.clear
import com.teldaria.bluecrew.domain.extensions.getDouble
import com.teldaria.bluecrew.domain.extensions.getString
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.login
import com.teldaria.bluecrew.domain.extensions.logout
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.domain.extensions.SAVED_LOGIN_HISTORY
import com.teldaria.bluecrew.domain.extensions.SAVED_PW_PREFIX
import com.teldaria.bluecrew.ui.base.extensions.isOnMainThread
import io.branch.referral.Branch
import io.intercom.android.sdk.Intercom
import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.api.Key
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk

/**
 * As an object, the init block runs once, on the first access to any member, and that access may
 * come from a background thread.
 */
object UserManager {
    /**
     * Each field needs the same key in save and load, or a restored user silently gets load's
     * default for that field.
     */
    private const val SAVED_ACCOUNT_TYPE = "USER_ACCOUNT_TYPE"
    private const val SAVED_CITY = "USER_CITY"
    private const val SAVED_COMPANY_ID = "USER_COMPANY_ID"
    private const val SAVED_COMPANY_LOGO_URL = "USER_COMPANY_LOGO_URL"
    private const val SAVED_COMPANY_NAME = "USER_COMPANY_NAME"
    private const val SAVED_EMAIL = "USER_EMAIL"
    private const val SAVED_EXTERNAL_ID = "USER_EXTERNAL_ID"
    private const val SAVED_FIRST_NAME = "USER_FIRST_NAME"
    private const val SAVED_INTERNAL_ID = "USER_INTERNAL_ID"
    private const val SAVED_LAST_NAME = "USER_LAST_NAME"
    private const val SAVED_LATITUDE = "USER_LATITUDE"
    private const val SAVED_LONGITUDE = "USER_LONGITUDE"
    private const val SAVED_PHONE = "USER_PHONE"
    private const val SAVED_POINTS_LEVEL = "USER_POINTS_LEVEL"
    private const val SAVED_POINTS_TOTAL = "USER_POINTS_TOTAL"
    private const val SAVED_PROFILE_URL = "USER_PROFILE_URL"
    private const val SAVED_REFERRAL_CODE = "USER_REFERRAL_CODE"
    /**
     * Unlike the other keys, this one is public, and neither save nor load here reads it.
     */
    const val SAVED_REGION_ID = "REGION_ID"
    private const val SAVED_STATE = "USER_STATE"
    private const val SAVED_STATUS = "USER_STATUS"
    private const val SAVED_STREET = "USER_STREET"
    private const val SAVED_STREET2 = "USER_STREET2"
    private const val SAVED_ZIPCODE = "USER_ZIPCODE"

    val crashlytics = CrashlyticsWrapper()

    /**
     * Assigned only by init, updateUser and logout; null means no one is signed in.
     */
    var user: User? = null
        private set

    /**
     * Holds a single listener, so a new assignment replaces the old one; updateUser calls it last
     * with the new user.
     */
    var userListener: UserListener? = null

    interface UserListener {
        fun onUserUpdated(user: User?)
    }

    init {
        user = try {
            // oldUser null makes every identity-dependent step in updateUser fire, and save false
            // skips writing back data that was just read.
            load()?.also { user ->
                if (isOnMainThread()) {
                    updateUser(oldUser = null, user = user, save = false)
                } else {
                    // updateUser throws off the main thread, so a restore from a background thread
                    // is posted to the main looper instead.
                    Handler(Looper.getMainLooper()).post {
                        updateUser(oldUser = null, user = user, save = false)
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Any failure while loading or in the synchronous updateUser clears prefs, so the next
            // start does not hit the same bad data, and leaves user null.
            prefs.clear()
            if (throwable.isReportable()) {
                crashlytics.recordException(throwable)
            }
            null
        }
    }

    /**
     * Resets SDK and crash-report identities first, then clears prefs except for login history,
     * then the local database and API token, and logs out of Branch last.
     */
    fun logout() {
        analytics.logout()
        Applozic.getInstance(appContext).logout(appContext)
        crashlytics.setUserId("")
        crashlytics.setCustomKey("UserStatus", "")
        crashlytics.setCustomKey("UserAccountType", "")
        crashlytics.setCustomKey("UserEmail", "")
        crashlytics.setCustomKey("UserName", "")
        // The debug login history outlives a logout.
        val loginHistory = prefs.all.filterKeys { it == SAVED_LOGIN_HISTORY || it.startsWith(SAVED_PW_PREFIX) }
        prefs.clear()
        // toList turns the kept map into pairs, which are spread as varargs back into prefs.
        prefs.save(*loginHistory.toList().toTypedArray())
        DatabaseManager.clearAllTablesAsync()
        RestAdapter.updateApi(null)
        bugsee.clearAllAttributes()
        user = null
        Branch.getInstance().logout()
    }

    /**
     * oldUser defaults to the current user, so a caller passing only the new user gets change
     * detection against what is held now.
     */
    fun updateUser(oldUser: User? = this.user, user: User, save: Boolean = true) {
        val newUser = user
        // The check runs before any side effect, so a call from a background thread changes
        // nothing.
        if (!isOnMainThread()) throw IllegalStateException("User must be updated on main thread")

        if (save) save(newUser)

        // The token is pushed on every call, even when it did not change.
        RestAdapter.updateApi(newUser.authToken)

        // Jobs sync only when there was no previous user, the manager flag flipped or internal_id
        // changed, and never during signup. For example, the same user with a new phone number
        // skips the sync.
        if (oldUser == null
                || oldUser.isManager != newUser.isManager
                || oldUser.internal_id != newUser.internal_id) {
            if (!newUser.isInSignup) {
                RestAdapter.syncJobs(DatabaseManager.db, newUser)
            }
        }

        analytics.login(newUser)
        bugsee.setUser(newUser)

        // Only email, internal_id and externalId count here, so a change in name, status or
        // account type alone leaves the Crashlytics keys as they were.
        val userChanged = oldUser == null
                || oldUser.email != newUser.email
                || oldUser.internal_id != newUser.internal_id
                || oldUser.externalId != newUser.externalId

        // Re-identify with Branch when the user changed or Branch lost the identity
        if (userChanged || !Branch.getInstance().isUserIdentified) {
            val branch = Branch.getInstance()
            branch.logout()
            // Demo users and internal_id 0 stay anonymous in Branch after the logout. A restored
            // user without a stored id gets load's default of -1 and is identified as "-1".
            if (!newUser.isDemo && newUser.internal_id != 0) {
                branch.setIdentity(newUser.internal_id.toString())
            }
        }

        if (userChanged) {
            crashlytics.setUserId(newUser.externalId)
            crashlytics.setCustomKey("UserEmail", newUser.email)
            crashlytics.setCustomKey("UserName", newUser.name)
            crashlytics.setCustomKey("UserStatus", newUser.status.name)
            crashlytics.setCustomKey("UserAccountType", newUser.accountType.name)

        }
        // Assigned before the listener fires, so a listener that reads UserManager.user sees the
        // new user.
        this.user = newUser

        // These keys differ from SAVED_EXTERNAL_ID and SAVED_INTERNAL_ID and are written even when
        // save is false.
        prefs.save("SAVED_USER_EXTERNAL_ID" to newUser.externalId)
        prefs.save("SAVED_USER_INTERNAL_ID" to newUser.internal_id)

        userListener?.onUserUpdated(newUser)

        // Split setup is delayed 100 ms on the calling (main) looper. Each call builds a new
        // factory and replaces App.splitClient.
        Handler().postDelayed({
            initSplit(newUser)
        }, 100)

    }

    /**
     * Logs in to Intercom when identity fields differ from oldUser, or whenever intercomData is
     * given, such as new attributes for the same user.
     */
    fun updateIntercomUser(oldUser: User? = user, newUser: User, save: Boolean = true, intercomData: Map<String, Any>? = null) {
        val userChanged = oldUser == null
                || oldUser.email != newUser.email
                || oldUser.internal_id != newUser.internal_id
                || oldUser.externalId != newUser.externalId

        if (userChanged || intercomData != null) {
            Intercom.client().login(newUser, intercomData)
        }
    }

    /**
     * Enums are stored by name so load can read them back with valueOf. Nullable fields such as
     * street2 and the URLs are passed through as they are.
     */
    internal fun save(user: User) {
        prefs.save(
            SAVED_ACCOUNT_TYPE to user.accountType.name,
            SAVED_CITY to user.address.city,
            SAVED_LATITUDE to user.address.latitude,
            SAVED_LONGITUDE to user.address.longitude,
            SAVED_STATE to user.address.state,
            SAVED_STREET to user.address.street,
            SAVED_STREET2 to user.address.street2,
            SAVED_ZIPCODE to user.address.zipcode,
            "USER_AUTHTOKEN" to user.authToken,
            SAVED_COMPANY_ID to user.companyId,
            SAVED_COMPANY_LOGO_URL to user.companyLogoUrl,
            SAVED_COMPANY_NAME to user.companyName,
            SAVED_EMAIL to user.email,
            SAVED_EXTERNAL_ID to user.externalId,
            SAVED_FIRST_NAME to user.firstName,
            SAVED_INTERNAL_ID to user.internal_id,
            SAVED_LAST_NAME to user.lastName,
            SAVED_PHONE to user.phone,
            SAVED_POINTS_LEVEL to user.pointsLevel,
            SAVED_POINTS_TOTAL to user.pointsTotal,
            SAVED_PROFILE_URL to user.profileUrl,
            SAVED_REFERRAL_CODE to user.referralCode,
            SAVED_STATUS to user.status.name
        )
    }

    /**
     * Returns null unless both the auth token and the external id are stored. The inner return is
     * a non-local return from load.
     */
    internal fun load(): User? {
        return prefs.getString("USER_AUTHTOKEN")?.let { authToken ->
            prefs.getString(SAVED_EXTERNAL_ID)?.let { externalId ->
                val accountType = (prefs.getString(SAVED_ACCOUNT_TYPE)?.let {
                    try {
                        AccountType.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }) ?: AccountType.BLUECREW

                // Missing address strings become "" and missing coordinates become 0.0.
                val address = Address(
                    city = prefs.getString(
                        SAVED_CITY,
                        ""
                    )!!,
                    latitude = prefs.getDouble(SAVED_LATITUDE, 0.toDouble()),
                    longitude = prefs.getDouble(SAVED_LONGITUDE, 0.toDouble()),
                    state = prefs.getString(
                        SAVED_STATE,
                        ""
                    )!!,
                    street = prefs.getString(SAVED_STREET, "")!!, // ""
                    street2 = prefs.getString(SAVED_STREET2), // null
                    zipcode = prefs.getString(
                        SAVED_ZIPCODE,
                        ""
                    )!!
                )

                // Missing ints default to 0, except internal_id, which defaults to -1.
                val user = User(
                    accountType = accountType,
                    address = address,
                    authToken = authToken,
                    companyId = prefs.getInt(SAVED_COMPANY_ID, 0),
                    companyLogoUrl = prefs.getString(SAVED_COMPANY_LOGO_URL),
                    companyName = prefs.getString(SAVED_COMPANY_NAME, "")!!, // ""
                    email = prefs.getString(SAVED_EMAIL, "")!!, // ""
                    externalId = externalId,
                    firstName = prefs.getString(SAVED_FIRST_NAME, "")!!, // ""
                    internal_id = prefs.getInt(SAVED_INTERNAL_ID, -1),
                    lastName = prefs.getString(SAVED_LAST_NAME, "")!!, // ""
                    phone = prefs.getString(SAVED_PHONE, "")!!, // ""
                    pointsLevel = prefs.getInt(SAVED_POINTS_LEVEL, 0),
                    pointsTotal = prefs.getInt(SAVED_POINTS_TOTAL, 0),
                    profileUrl = prefs.getString(SAVED_PROFILE_URL),
                    referralCode = prefs.getString(SAVED_REFERRAL_CODE, "")!!, // ""
                    status = (prefs.getString(SAVED_STATUS)?.let {
                        try {
                            AccountStatus.valueOf(it)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }) ?: AccountStatus.ELIGIBLE
                )
                return user
            }
        }
        return null
    }

    fun setZendeskIdentity() {
        // Uses the external id as the Zendesk JWT identity, and does nothing when no user is
        // signed in.
        user?.let { user ->
            val userIdentity = JwtIdentity(user.externalId)
            Zendesk.INSTANCE.setIdentity(userIdentity)
        }
    }

    fun initSplit(newUser: User?) {
        // Does nothing for a null user. The Split key uses the external id with a null bucketing
        // key.
        newUser?.let { user ->
            val config = SplitClientConfig.builder()
                    .build()

            val externalKey = Key(user.externalId, null)

            val splitFactory = SplitFactoryBuilder.build("YOUR_SPLIT_API_KEY", externalKey, config, appContext)
            App.splitClient = splitFactory.client()
            // eventTaskSchedule is registered for SDK_READY, so flag values refresh once the new
            // client is ready.
            App.splitClient?.on(SplitEvent.SDK_READY, eventTaskSchedule)
        }
    }


    /**
     * One shared task serves every client built by initSplit. Only the view callback does work,
     * handing the ready client to SplitManager.
     */
    val eventTaskSchedule = object : SplitEventTask() {
        override fun onPostExecution(client: SplitClient) {
        }

        override fun onPostExecutionView(client: SplitClient) {
            SplitManager.updateValues(client)
        }
    }

}
