/*
 * Builds the checklist a worker confirms: one line saying the interview or job details were read,
 * followed by the given requirements in order.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.string

import io.reactivex.Single

import javax.inject.Inject

class AcceptRequirementsUseCase @Inject constructor() {

    fun execute(userIsOnInterview: Boolean, requirements: List<String>) : Single<List<String>> {
        // The list is built when execute is called, not on subscription; empty requirements give a
        // one-item list.
        return Single.just(loadRequirements(userIsOnInterview, requirements))
    }

    private fun loadRequirements(userIsOnInterview: Boolean, requirements: List<String>) : List<String> {
        val list = mutableListOf<String>()

        if (userIsOnInterview) {
            list.add(string(R.string.have_read_interview_details))
        } else {
            list.add(string(R.string.have_read_job_details))
        }

        list.addAll(requirements)
        return list
    }
}
