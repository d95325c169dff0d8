/*
 * Bridges the Applozic chat SDK's callback-based login, push registration and logout tasks into
 * RxJava. loginAsync chains them: it fetches a Firebase token, logs in, and registers the device
 * for push only if the SDK's preference then reports registration. After that it enables
 * notifications. Reportable errors are sent to crash reporting.
 */
package com.teldaria.bluecrew.domain.extensions

import android.content.Context
import com.applozic.mobicomkit.Applozic
import com.applozic.mobicomkit.ApplozicClient
import com.applozic.mobicomkit.api.account.register.RegistrationResponse
import com.applozic.mobicomkit.api.account.user.MobiComUserPreference
import com.applozic.mobicomkit.api.account.user.PushNotificationTask
import com.applozic.mobicomkit.api.account.user.User.AuthenticationType
import com.applozic.mobicomkit.api.account.user.UserClientService
import com.applozic.mobicomkit.api.account.user.UserLoginTask
import com.teldaria.bluecrew.appContext
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.extensions.subscribeIo
import com.teldaria.bluecrew.data.models.User
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable

/**
 * Copies the app user into an Applozic user authenticated as CLIENT, with the auth token as
 * password; a blank Firebase token becomes a null registration id.
 */
fun Applozic.login(context: Context, user: User, firebaseToken: String): Maybe<RegistrationResponse> {
    val applozicUser: com.applozic.mobicomkit.api.account.user.User = com.applozic.mobicomkit.api.account.user.User()
    applozicUser.userId = user.externalId
    applozicUser.displayName = user.name
    applozicUser.email = user.email
    applozicUser.authenticationTypeId = AuthenticationType.CLIENT.value
    applozicUser.registrationId = if (firebaseToken.isBlank()) null else firebaseToken
    applozicUser.password = user.authToken
    applozicUser.imageLink = user.profileUrl

    return Maybe.create<RegistrationResponse> { emitter ->
        val task = UserLoginTask(applozicUser, object : UserLoginTask.TaskListener {
            override fun onSuccess(loginResponse: RegistrationResponse?, ctx: Context?) {
                // A success callback with a null response completes the Maybe empty instead of
                // emitting.
                if (loginResponse != null) {
                    emitter.onSuccess(loginResponse)
                } else {
                    emitter.onComplete()
                }
            }

            override fun onFailure(response: RegistrationResponse?, exception: Exception?) {
                // If the SDK reports failure without an exception, a generic IllegalStateException
                // is raised so subscribers still receive an error.
                emitter.onError(exception ?: IllegalStateException("Applozic Registration failed with no exception provided"))
            }
        }, context)
        // Disposing the subscription cancels the running task.
        emitter.setCancellable { task.cancel(true) }

        task.execute()
    }
}

fun Applozic.loginAsync(user: User) {
    val crashlytics = CrashlyticsWrapper()

    // Demo users, and devices already registered with Applozic, skip the whole chain.
    if (user.isDemo) return
    if (MobiComUserPreference.getInstance(appContext).isRegistered) return

    FirebaseInstanceId.getInstance()
        .token()
        .subscribeIo()
        .onErrorResumeNext { error: Throwable ->
            if (error.isReportable()) {
                crashlytics.recordException(error)
            }

            // A failed token lookup still lets login proceed with an empty token, which login
            // turns into a null registration id.
            return@onErrorResumeNext Maybe.just("")
        }
        .flatMap {
            login(appContext, user, it)
        }
        .doOnError {
            // Login errors are recorded here and still continue on to the subscriber's error
            // callback.
            if (it.isReportable()) {
                crashlytics.recordException(it)
            }
        }
        .filter {
            // Push registration runs only if login left the SDK registered; otherwise the chain
            // completes without enabling notifications.
            MobiComUserPreference.getInstance(appContext).isRegistered
        }
        .flatMap {
            registerPush(appContext)
        }
        .observeOnMain()
        .subscribe({
            ApplozicClient.getInstance(appContext).enableNotification()
        }, {
            if (it.isReportable()) {
                crashlytics.recordException(it)
            }
        })
}

/**
 * Runs PushNotificationTask for the device's current Applozic registration id. A success callback
 * emits the response, or completes empty when the response is null, and enables notifications in
 * both cases; failure and cancellation are handled as in login.
 */
fun Applozic.registerPush(context: Context): Maybe<RegistrationResponse> = Maybe.create<RegistrationResponse> { emitter ->
    val task = PushNotificationTask(Applozic.getInstance(context).deviceRegistrationId, object : PushNotificationTask.TaskListener {
        override fun onSuccess(pushTaskResponse: RegistrationResponse?) {
            if (pushTaskResponse != null) {
                emitter.onSuccess(pushTaskResponse)
            } else {
                emitter.onComplete()
            }

            ApplozicClient.getInstance(context).enableNotification()
        }

        override fun onFailure(pushTaskResponse: RegistrationResponse?, e: Exception?) {
            emitter.onError(e ?: IllegalStateException("Applozic PushNotificationTask failed with no exception provided"))
        }
    }, context)
    emitter.setCancellable { task.cancel(true) }
    task.execute()
}

/**
 * Disables notifications and then logs the user out of the SDK on the IO scheduler; the returned
 * Disposable lets the caller cancel this, and reportable errors are recorded.
 */
fun Applozic.logout(context: Context): Disposable = Completable.fromAction {
    ApplozicClient.getInstance(context).disableNotification()
    UserClientService(context).logout()
}
    .subscribeIo()
    .observeOnMain()
    .subscribe({
        // nothing, success
    }, {
        if (it.isReportable()) {
            crashlytics.recordException(it)
        }
    })
