/*
 * Holds one paycheck's id, amount and date as a parcelable value.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import zendesk.support.CustomField

@Parcelize
data class PaycheckDomainModel(val paycheckId: Int, val paycheckAmount: Double,
                               val paycheckDate: String): Parcelable {

    /**
     * Each call builds a new, empty mutable list, so the caller can add fields to it.
     */
    fun generateCustomFields(): MutableList<CustomField>{
        return arrayListOf<CustomField>()
    }

    companion object {

        val PAYCHECK_ID = 111111111_111111L
    }
}
