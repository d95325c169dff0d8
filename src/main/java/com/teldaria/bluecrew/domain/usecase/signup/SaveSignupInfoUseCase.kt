/*
 * Saves the id of a question response to preferences as text, under a fixed key.
 */
package com.teldaria.bluecrew.domain.usecase.signup

import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.domain.models.responses.QuestionResponse

import javax.inject.Inject

class SaveSignupInfoUseCase @Inject constructor() {

    fun execute(response: QuestionResponse) {
        // Only the id is kept, and the rest of the response is dropped.
        prefs.save("LAST_SCREEN_SAVED_QUESTION_ID" to response.id.toString())
    }
}
