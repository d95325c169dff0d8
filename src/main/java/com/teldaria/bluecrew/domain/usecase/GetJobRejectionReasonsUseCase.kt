/*
 * Supplies the fixed list of reasons a user can pick when rejecting a job: five localized strings
 * in a set order, wrapped in a Single.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.string
import io.reactivex.Single
import javax.inject.Inject

class GetJobRejectionReasonsUseCase @Inject constructor() {

    fun execute(): Single<List<String>> = Single.just(loadRejectReasons())

    private fun loadRejectReasons(): List<String> {
        val reasonList = mutableListOf<String>().apply {
            add(string(R.string.reject_reason_schedule))
            add(string(R.string.reject_reason_wage))
            add(string(R.string.reject_reason_location))
            add(string(R.string.reject_reason_company))
            add(string(R.string.reject_reason_work_type))
        }
        // toList returns a read-only copy, so callers cannot add to the builder list.
        return reasonList.toList()
    }
}
