/*
 * Asks for the question before the current one as a Maybe. The Maybe can complete empty instead of
 * emitting, so callers must handle both outcomes.
 */
package com.teldaria.bluecrew.domain.usecase.signup

import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.models.responses.QuestionResponse

import io.reactivex.Maybe

import javax.inject.Inject

class SignupPreviousQuestionUseCase @Inject constructor() {

    fun execute( currentQuestionId: Int): Maybe<QuestionResponse> {
        return RestAdapter.questionPrev( currentQuestionId )
    }
}
