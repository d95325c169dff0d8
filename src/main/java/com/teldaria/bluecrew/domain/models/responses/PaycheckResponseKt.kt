/*
 * Maps each paycheck response to its domain model, keeping array order; an empty array yields an
 * empty list.
 */
@file:JvmName("PaycheckResponseKt")

package com.teldaria.bluecrew.domain.models.responses

import com.teldaria.bluecrew.domain.models.PaycheckDomainModel

fun Array<PaycheckResponse>.toModels(): List<PaycheckDomainModel> {
    val list = arrayListOf<PaycheckDomainModel>()
    this.forEach { list.add(it.toPaycheckModel()) }

    return list
}
