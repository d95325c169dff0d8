/*
 * Holds a user account record whose constructor fields default to empty strings, zeros, null or
 * fixed enum values. It derives status flags from accountType and status. Each flag is a lazy
 * property, computed on first read and then cached. The Transient target is each lazy delegate
 * field, so serializers that skip transient fields leave those fields out.
 */
package com.teldaria.bluecrew.data.models

import com.teldaria.bluecrew.data.enums.AccountStatus
import com.teldaria.bluecrew.data.enums.AccountType

/**
 * Only constructor properties take part in equals, hashCode, toString and copy. The lazy flags
 * live in the class body, so a copy with a new status computes its own flags.
 */
data class User(
    val accountType: AccountType = AccountType.BLUECREW,
    val address: Address = Address(
        city = "",
        latitude = 0.0,
        longitude = 0.0,
        state = "",
        street = "",
        street2 = null,
        zipcode = ""
    ),
    val authToken: String = "",
    val companyId: Int = 0,
    val companyLogoUrl: String? = null,
    val companyName: String = "",
    val email: String = "",
    val externalId: String = "",
    val firstName: String = "",
    val internal_id: Int = 0,
    val lastName: String = "",
    val phone: String = "",
    val pointsLevel: Int = 0,
    val pointsTotal: Int = 0,
    val profileUrl: String? = null,
    val referralCode: String = "",
    val status: AccountStatus = AccountStatus.ELIGIBLE,

    ) {
    @delegate:Transient
    val isDemo by lazy {
        accountType == AccountType.DEMO || accountType == AccountType.DEMO_ADMIN
    }

    @delegate:Transient
    val isDisabled by lazy {
        when (status) {
            // FAILED_INTERVIEW counts as disabled here and also as interview complete below, so
            // one status can set several flags at once.
            AccountStatus.SUSPENDED,
            AccountStatus.FIRED,
            AccountStatus.FAILED_INTERVIEW,
            AccountStatus.NO_SHOW_INTERVIEW,
            AccountStatus.DOUBLE_PROFILE,
            AccountStatus.PAUSED_PROFILE -> true
            else -> false
        }
    }

    @delegate:Transient
    val isInactive by lazy {
        when (status) {
            // This is the isDisabled set plus STARTED_SIGN_UP and PENDING, so every disabled user
            // is also inactive.
            AccountStatus.STARTED_SIGN_UP,
            AccountStatus.FAILED_INTERVIEW,
            AccountStatus.NO_SHOW_INTERVIEW,
            AccountStatus.PENDING,
            AccountStatus.SUSPENDED,
            AccountStatus.FIRED,
            AccountStatus.DOUBLE_PROFILE,
            AccountStatus.PAUSED_PROFILE -> true
            else -> false
        }
    }

    @delegate:Transient
    val isManager by lazy {
        when (accountType) {
            AccountType.ADMIN,
            AccountType.MANAGER,
            AccountType.CLIENT,
            AccountType.CLIENT_ADMIN,
            AccountType.DEMO_ADMIN -> true
            else -> false
        }
    }

    @delegate:Transient
    val isInSignup by lazy {
        // Because this reads isManager, a MANAGER in STARTED_SIGN_UP is not in signup, while a
        // BLUECREW user with that status is.
        !isManager && status == AccountStatus.STARTED_SIGN_UP
    }

    @delegate:Transient
    val isOnInterview by lazy {
        status == AccountStatus.ENTERED_INTERESTS || status == AccountStatus.FOLLOW_UP_INTERVIEW
    }

    @delegate:Transient
    val needsCompleteOnboarding by lazy {
        status == AccountStatus.PASSED_INTERVIEW || status == AccountStatus.NEEDS_CREWMEMBER_I9
    }

    @delegate:Transient
    val needsCompleteAgentI9 by lazy {
        status == AccountStatus.NEEDS_I9_AGENT
    }

    @delegate:Transient
    val isInterviewComplete by lazy {
        when (status) {
            AccountStatus.PASSED_INTERVIEW,
            AccountStatus.FAILED_INTERVIEW -> true
            else -> false
        }
    }

    @delegate:Transient
    val isPending by lazy {
        when (status) {
            // STARTED_SIGN_UP is both pending and inactive, while the PENDING status itself is not
            // in this list.
            AccountStatus.STARTED_SIGN_UP,
            AccountStatus.ENTERED_INTERESTS,
            AccountStatus.ENTERED_GENERAL_INFO,
            AccountStatus.SIGNED_CONTRACT,
            AccountStatus.ENTERED_TAX_INFO,
            AccountStatus.RUNNING_BACKGROUND_CHECK,
            AccountStatus.ENTERED_CLIENT_INFO -> true
            else -> false
        }
    }

    @delegate:Transient
    val name by lazy { "$firstName $lastName"}
}
