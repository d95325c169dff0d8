/*
 * Supplies fixed numeric field and form ids to injected callers; each property getter returns its
 * matching _PROD constant from the companion object, so a caller reading the properties always
 * gets the _PROD value.
 */
package com.teldaria.bluecrew.data.repository

import javax.inject.Inject

class ZendeskFieldsRepository @Inject constructor() {
    
    val jobIdField: Long
        get() = JOB_IDS_PROD

    val companyNameField: Long
        get() = COMPANY_NAME_PROD

    val companyIdField: Long
        get() = COMPANY_ID_PROD

    val mobileForm: Long
        get() = MOBILE_FORM_PROD
    

    /**
     * Constants come in _PROD and _DEV pairs, one pair per property.
     */
    companion object {
        const val JOB_IDS_PROD = 360024821211L
        const val JOB_IDS_DEV = 360023776412L

        const val COMPANY_NAME_PROD = 360020519531L
        const val COMPANY_NAME_DEV = 360028153211L

        const val COMPANY_ID_PROD = 360020519511L
        const val COMPANY_ID_DEV = 360028153231L

        const val MOBILE_FORM_PROD = 360000589652L
        const val MOBILE_FORM_DEV = 360000563291L
    }
}
