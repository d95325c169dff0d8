/*
 * Models a login reply and turns it into the app's User through toUser. userInfo may be null, so
 * every field read in toUser falls back to an empty string, zero or an enum default. The result
 * carries a placeholder Address rather than a real one.
 */
package com.teldaria.bluecrew.domain.models.responses

import com.teldaria.bluecrew.data.enums.AccountStatus
import com.teldaria.bluecrew.data.enums.AccountType
import com.teldaria.bluecrew.data.models.Address
import com.teldaria.bluecrew.data.models.User

import java.util.HashMap

class LoginResponse(
    val authToken: String,
    val intercom: HashMap<String, Any>? = null,
    val userInfo: UserInfo? = null,
) {
    /**
     * Field names mix snake_case and camelCase and are kept as they stand; numeric fields default
     * to 0.
     */
    class UserInfo(
        val id: String? = null,
        val internal_id: Int = 0,
        val type: String? = null,
        val status: String? = null,
        val points: Int = 0,
        val phone_number: String? = null,
        val username: String? = null,
        val name: String? = null,
        val profilePictureUrl: String? = null,
        val company_id: Int = 0,
        val companyLogoUrl: String? = null,
        val companyName: String? = null
    )

    fun toUser(): User {
        /**
         * valueOf throws IllegalArgumentException for any name that matches no constant, including
         * the empty string used when userInfo or type is null. The catch turns that into null and
         * the elvis picks BLUECREW; for example, a missing type yields BLUECREW.
         */
        val accountType = try {
            AccountType.valueOf(userInfo?.type ?: "")
        } catch (e: IllegalArgumentException) {
            null
        } ?: AccountType.BLUECREW

        /**
         * Same pattern as the account type: a missing or unmatched status becomes ELIGIBLE instead
         * of failing the conversion.
         */
        val accountStatus = try {
            AccountStatus.valueOf(userInfo?.status ?: "")
        } catch (e: IllegalArgumentException) {
            null
        } ?: AccountStatus.ELIGIBLE

        /**
         * Login carries no address, so User gets this one, built from empty strings and 0.0
         * coordinates.
         */
        val tempAddress = Address("", 0.0, 0.0, "", "", "", "")

        /**
         * Arguments before pointsTotal are positional, so their order must match User's constructor.
         */
        return User(
            accountType,
            tempAddress,
            authToken,
            userInfo?.company_id ?: 0,
            userInfo?.companyLogoUrl,
            userInfo?.companyName ?: "",
            userInfo?.username ?: "",
            userInfo?.id ?: "",
            "",
            userInfo?.internal_id ?: 0,
            "",
            userInfo?.phone_number ?: "",
            pointsTotal = userInfo?.points ?: 0,
            profileUrl = userInfo?.profilePictureUrl,
            status = accountStatus
        )
    }
}
