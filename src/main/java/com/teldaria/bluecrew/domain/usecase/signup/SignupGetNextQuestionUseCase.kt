/*
 * Fetches a question through the adapter's answer3 call using the given question id, and returns
 * the QuestionResponse as a Single.
 */
package com.teldaria.bluecrew.domain.usecase.signup

import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.models.responses.QuestionResponse

import io.reactivex.Single

import javax.inject.Inject

class SignupGetNextQuestionUseCase @Inject constructor() {

    fun execute(questionId: Int): Single<QuestionResponse> {
        return RestAdapter.answer3( questionId )
    }
}
