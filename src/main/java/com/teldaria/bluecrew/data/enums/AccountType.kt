/*
 * Nine account kinds, with no data attached beyond each name.
 */
package com.teldaria.bluecrew.data.enums

enum class AccountType {
    ADMIN, BLUECREW, CLIENT, CLIENT_ADMIN, DEMO, DEMO_ADMIN, MANAGER, PAYROLL, RECRUITER
}
