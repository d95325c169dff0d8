/*
 * Sets or clears the Firebase analytics user identity and user properties on login and logout, and
 * exposes the instance-ID token lookup as an RxJava Maybe.
 */
package com.teldaria.bluecrew.domain.extensions

import com.teldaria.bluecrew.data.models.User
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.Maybe

fun FirebaseAnalytics.login(user: User) {
    // A blank external id clears the analytics user id rather than setting an empty one.
    setUserId(user.externalId.let {
        if (it.isBlank()) null else it
    })

    setUserProperty("AUDIENCE_TYPE", if (user.isManager) "MANAGERS" else "WORKERS")
    setUserProperty("USER_ACCOUNT_TYPE", user.accountType.name)
    setUserProperty("USER_ACCOUNT_STATUS", user.status.name)
    setUserProperty("USER_ACCOUNT_EMAIL", user.email)
    setUserProperty("USER_CITY", user.address.city)
    setUserProperty("USER_STATE", user.address.state)
    setUserProperty("POINTS", user.pointsTotal.toString())
}

/**
 * Clears the user id and sets every property that login sets back to null, except AUDIENCE_TYPE,
 * which becomes LOGGED_OUT.
 */
fun FirebaseAnalytics.logout() {
    setUserId(null)

    setUserProperty("AUDIENCE_TYPE", "LOGGED_OUT")
    setUserProperty("USER_ACCOUNT_TYPE", null)
    setUserProperty("USER_ACCOUNT_STATUS", null)
    setUserProperty("USER_ACCOUNT_EMAIL", null)
    setUserProperty("USER_CITY", null)
    setUserProperty("USER_STATE", null)
    setUserProperty("POINTS", null)
}

fun FirebaseInstanceId.token() = Maybe.create<String> { emitter ->
    instanceId
        .addOnSuccessListener {
            emitter.onSuccess(it.token)
        }.addOnFailureListener {
            emitter.onError(it)
        }.addOnCanceledListener {
            // A cancelled lookup completes the Maybe empty, so no token is emitted.
            emitter.onComplete()
        }
}
