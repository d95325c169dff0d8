/*
 * Requests the next question without taking any question id from the caller, and returns the
 * server's QuestionResponse as a Single.
 */
package com.teldaria.bluecrew.domain.usecase.signup

import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.models.responses.QuestionResponse

import io.reactivex.Single

import javax.inject.Inject

class SignupNextQuestionUseCase @Inject constructor() {

    fun execute(): Single<QuestionResponse> {
        return RestAdapter.nextQuestion()
    }
}
