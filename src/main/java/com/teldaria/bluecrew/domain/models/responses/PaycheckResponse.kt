/*
 * Carries a paycheck's id, net pay and period end. It converts to PaycheckDomainModel by passing
 * the end date through formatDate(true).
 */
package com.teldaria.bluecrew.domain.models.responses

import com.teldaria.bluecrew.data.extensions.formatDate
import com.teldaria.bluecrew.domain.models.PaycheckDomainModel

import java.util.Date

class PaycheckResponse(
    val id: Int,
    val net_pay: Double,
    val pay_period_end: Date
) {
    /**
     * id and net_pay are copied as they are; only the date is transformed.
     */
    fun toPaycheckModel(): PaycheckDomainModel {
        return PaycheckDomainModel(
            id,
            net_pay,
            pay_period_end.formatDate(true)
        )
    }
}
