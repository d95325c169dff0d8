/*
 * Submits an answer for the question with the given id through the adapter's answer2 call. The
 * returned Single emits the QuestionResponse that the server sends back for that answer.
 */
package com.teldaria.bluecrew.domain.usecase.signup

import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.models.bodies.Answer
import com.teldaria.bluecrew.domain.models.responses.QuestionResponse

import io.reactivex.Single

import javax.inject.Inject

class SignupAnswerQuestionUseCase @Inject constructor() {

    fun execute(questionId: Int, answer: Answer): Single<QuestionResponse> {
        return RestAdapter.answer2( questionId, answer )
    }
}
