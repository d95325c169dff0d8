/*
 * Logs out any current Intercom session, then registers the user only when they are not a demo
 * user and have a non-blank external id; only non-blank email, name and phone and non-empty custom
 * attributes are attached.
 */
package com.teldaria.bluecrew.domain.extensions

import com.teldaria.bluecrew.data.models.User

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

fun Intercom.login(user: User, intercomData: Map<String, Any>? = null) {
    // Logging out first means a previous user's session never carries over, even when the new user
    // is skipped.
    logout()
    if (!user.isDemo && user.externalId.isNotBlank()) {
        val registration = Registration()
        registration.withUserId(user.externalId)
        val userAttributes = UserAttributes.Builder()
            .withUserId(user.externalId)
        if (user.email.isNotBlank()) userAttributes.withEmail(user.email)
        if (user.name.isNotBlank()) userAttributes.withName(user.name)
        if (user.phone.isNotBlank()) userAttributes.withPhone(user.phone)
        intercomData?.let { if (it.isNotEmpty()) userAttributes.withCustomAttributes(it) }

        registration.withUserAttributes(userAttributes.build())
        if (user.email.isNotBlank()) registration.withEmail(user.email)
        registerIdentifiedUser(registration)
    }
}
