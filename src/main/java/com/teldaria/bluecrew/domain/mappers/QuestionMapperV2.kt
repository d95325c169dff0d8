/*
 * Turns one QuestionResponse into a QuestionDomainModel, which pairs a per-type screen model with
 * progress counts and the title lines as recruiter messages. The response's type string decides
 * which PrequestionModel fields get filled. An unknown or missing type, or an id of -1, leaves the
 * item null, but the outer model is still built. The optional user is read only for the upload
 * screen's profile picture. The mapper keeps no state beyond its two constructor values.
 */
package com.teldaria.bluecrew.domain.mappers

import com.teldaria.bluecrew.data.enums.QuestionType
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.extensions.unescapeEmojis
import com.teldaria.bluecrew.domain.models.ChoiceModel
import com.teldaria.bluecrew.domain.models.PrequestionModel
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.domain.models.SignupRecruiterMessageModel
import com.teldaria.bluecrew.domain.models.toModel
import com.teldaria.bluecrew.domain.models.toModels
import com.teldaria.bluecrew.domain.models.responses.QuestionResponse

class QuestionMapperV2(
    private val response: QuestionResponse,
    val user: User?
) {
    /**
     * Builds the result in two steps: first the typed screen item from the when below, then the
     * wrapper fields that every type shares.
     */
    fun toQuestion(): QuestionDomainModel {
        // Enum valueOf throws IllegalArgumentException for any name not declared in QuestionType,
        // and a null type becomes the empty string, which also throws; both cases end as a null
        // type that reaches the else branch.
        val questionType: QuestionType? = try {
            QuestionType.valueOf(response.type ?: "")
        } catch (error: IllegalArgumentException) {
            null
        }
        // Every type other than INFO, a null type included, counts as intermediate and is passed
        // on as isCollapsed = true.
        val isIntermediate = questionType != QuestionType.INFO
        val id = response.id
        // The position is one-based: with question_array [7, 12, 30] and id 12, indexOf gives 1
        // and the number is 2, while an id absent from the array gives -1 + 1 = 0.
        val currentQuestionNumber = response.question_array.indexOf(response.id) + 1
        val totalQuestionCount = response.question_array.size
        // An id of -1 yields no item, whatever the type.
        val currentQuestion: PrequestionModel? = if (id == -1) {
            null
        } else {
            when (questionType) {
                QuestionType.BASICS -> {
                    // title.get(0) needs a non-empty title, and a null title turns into the text
                    // "null" through toString; the prompt is the second entry only when title
                    // holds exactly two entries, otherwise it is empty.
                    PrequestionModel(
                        questionId = response.id,
                        questionType = QuestionType.BASICS,
                        screenTitle = response.title?.get(0).toString(),
                        screenPrompt = response.title?.takeIf { it.size == 2 }?.get(1) ?: "",
                        currentQuestionProgress = currentQuestionNumber,
                        totalQuestionProgress = totalQuestionCount,
                        isBackEnabled = response.show_back_button,
                        imageUrl = response.imageUrl,
                        videoUrl = response.videoUrl,
                        buttonText = response.buttonText
                    )
                }

                // Unlike BASICS, the prompt reads get(1) directly, so the title must hold at least
                // two entries. Options are copied into new ChoiceModel objects in a mutable list
                // and choices into a mutable list; each is null when its response array is null.
                QuestionType.LIST_LONG -> {
                    PrequestionModel(
                        questionId = id,
                        questionType = QuestionType.LIST_LONG,
                        screenTitle = response.title?.get(0).toString(),
                        screenPrompt = response.title?.get(1).toString(),
                        isOptional = response.isOptional,
                        isMultiChoice = response.isMultipleChoice,
                        currentQuestionProgress = currentQuestionNumber,
                        totalQuestionProgress = totalQuestionCount,
                        isBackEnabled = response.show_back_button,
                        options = response.optionsArr?.mapTo(mutableListOf()) {
                            ChoiceModel(
                                id = it.id,
                                answer = it.answer
                            )
                        },
                        choices = response.choicesArr?.toMutableList(),
                        isLongQuestion = true,
                    )
                }

                // Skill options come from skillsArr turned into a list and passed to toModel; no
                // image, video or button text is carried.
                QuestionType.JOB -> {
                    PrequestionModel(
                        questionId = response.id,
                        questionType = QuestionType.JOB,
                        screenTitle = response.title?.get(0).toString(),
                        screenPrompt = response.title?.get(1).toString(),
                        currentQuestionProgress = currentQuestionNumber,
                        totalQuestionProgress = totalQuestionCount,
                        isBackEnabled = response.show_back_button,
                        skillOptions = response.skillsArr?.toList()?.toModel()
                    )
                }

                // Carries only title, prompt, progress and the back button; the prompt again needs
                // two title entries.
                QuestionType.ZIPCODE -> {
                    PrequestionModel(
                        questionId = response.id,
                        questionType = QuestionType.ZIPCODE,
                        screenTitle = response.title?.get(0).toString(),
                        screenPrompt = response.title?.get(1).toString(),
                        currentQuestionProgress = currentQuestionNumber,
                        totalQuestionProgress = totalQuestionCount,
                        isBackEnabled = response.show_back_button,
                    )
                }

                // Sets no progress numbers, so currentQuestionProgress and totalQuestionProgress
                // keep PrequestionModel's defaults.
                QuestionType.FINISHED -> {
                    PrequestionModel(
                        questionId = response.id,
                        questionType = QuestionType.FINISHED,
                        screenTitle = response.title?.get(0).toString(),
                        screenPrompt = response.title?.takeIf { it.size == 2 }?.get(1) ?: "",
                        isBackEnabled = response.show_back_button,
                    )
                }

                // Fills the same fields as BASICS; it differs from the other types only through
                // isCollapsed, which is false for INFO alone.
                QuestionType.INFO -> {
                    PrequestionModel(
                        questionId = response.id,
                        questionType = QuestionType.INFO,
                        screenTitle = response.title?.get(0).toString(),
                        screenPrompt = response.title?.takeIf { it.size == 2 }?.get(1) ?: "",
                        currentQuestionProgress = currentQuestionNumber,
                        totalQuestionProgress = totalQuestionCount,
                        isBackEnabled = response.show_back_button,
                        imageUrl = response.imageUrl,
                        videoUrl = response.videoUrl,
                        buttonText = response.buttonText
                    )
                }

                // Like INFO, but without a video URL.
                QuestionType.INFO_TEXT -> {
                    PrequestionModel(
                        questionId = response.id,
                        questionType = QuestionType.INFO_TEXT,
                        screenTitle = response.title?.get(0).toString(),
                        screenPrompt = response.title?.takeIf { it.size == 2 }?.get(1) ?: "",
                        currentQuestionProgress = currentQuestionNumber,
                        totalQuestionProgress = totalQuestionCount,
                        isBackEnabled = response.show_back_button,
                        imageUrl = response.imageUrl,
                        buttonText = response.buttonText
                    )
                }

                // The prompt uses the size-two check as in BASICS, and the input field is seeded
                // from the response text.
                QuestionType.INPUT -> {
                    PrequestionModel(
                        questionId = response.id,
                        questionType = QuestionType.INPUT,
                        screenTitle = response.title?.get(0).toString(),
                        screenPrompt = response.title?.takeIf { it.size == 2 }?.get(1) ?: "",
                        currentQuestionProgress = currentQuestionNumber,
                        totalQuestionProgress = totalQuestionCount,
                        isBackEnabled = response.show_back_button,
                        isOptional = response.isOptional,
                        input = response.text.toString(),
                        buttonText = response.buttonText
                    )
                }

                // Same mapping as LIST_LONG, except that the prompt uses the size-two check, a
                // video URL is carried and isLongQuestion is false.
                QuestionType.LIST -> {
                    PrequestionModel(
                        questionId = response.id,
                        questionType = QuestionType.LIST,
                        screenTitle = response.title?.get(0).toString(),
                        screenPrompt = response.title?.takeIf { it.size == 2 }?.get(1) ?: "",
                        isOptional = response.isOptional,
                        isMultiChoice = response.isMultipleChoice,
                        currentQuestionProgress = currentQuestionNumber,
                        totalQuestionProgress = totalQuestionCount,
                        videoUrl = response.videoUrl,
                        isBackEnabled = response.show_back_button,
                        options = response.optionsArr?.mapTo(mutableListOf()) {
                            ChoiceModel(
                                id = it.id,
                                answer = it.answer
                            )
                        },
                        choices = response.choicesArr?.toMutableList(),
                        isLongQuestion = false,
                    )
                }

                // Sets no progress numbers, but the remaining time in milliseconds is passed
                // through unchanged.
                QuestionType.PENDING_RESULTS -> {
                    PrequestionModel(
                        questionId = response.id,
                        questionType = QuestionType.PENDING_RESULTS,
                        screenTitle = response.title?.get(0).toString(),
                        screenPrompt = response.title?.get(1).toString(),
                        isBackEnabled = response.show_back_button,
                        timeRemainingInMilliSeconds = response.timeRemainingInMilliSeconds
                    )
                }

                // Plain title, prompt and progress; the prompt needs at least two title entries.
                QuestionType.PHONE_NUMBER -> {
                    PrequestionModel(
                        questionId = response.id,
                        questionType = QuestionType.PHONE_NUMBER,
                        screenTitle = response.title?.get(0).toString(),
                        screenPrompt = response.title?.get(1).toString(),
                        currentQuestionProgress = currentQuestionNumber,
                        totalQuestionProgress = totalQuestionCount,
                        isBackEnabled = response.show_back_button
                    )
                }

                // Sets no prompt, so the title may hold a single entry; jobs are converted with
                // toModels and stay null when sneak_peek_jobs is null.
                QuestionType.SNEAK_PEEK -> {
                    PrequestionModel(
                        questionId = response.id,
                        questionType = QuestionType.SNEAK_PEEK,
                        screenTitle = response.title?.get(0).toString(),
                        currentQuestionProgress = currentQuestionNumber,
                        totalQuestionProgress = totalQuestionCount,
                        isBackEnabled = response.show_back_button,
                        sneakpeek = response.sneak_peek_jobs?.toModels()
                    )
                }

                // profileUrl comes from the user, so it is null when the mapper was built without
                // one.
                QuestionType.UPLOAD -> {
                    PrequestionModel(
                        questionId = response.id,
                        questionType = QuestionType.UPLOAD,
                        screenTitle = response.title?.get(0).toString(),
                        screenPrompt = response.title?.get(1).toString(),
                        currentQuestionProgress = currentQuestionNumber,
                        totalQuestionProgress = totalQuestionCount,
                        isBackEnabled = response.show_back_button,
                        profileUrl = user?.profileUrl
                    )
                }

                // Built the same way as PHONE_NUMBER, with only the type changed.
                QuestionType.VERIFICATION_CODE -> {
                    PrequestionModel(
                        questionId = response.id,
                        questionType = QuestionType.VERIFICATION_CODE,
                        screenTitle = response.title?.get(0).toString(),
                        screenPrompt = response.title?.get(1).toString(),
                        currentQuestionProgress = currentQuestionNumber,
                        totalQuestionProgress = totalQuestionCount,
                        isBackEnabled = response.show_back_button
                    )
                }
                else -> {
                    // Reached for a null type and for any QuestionType not listed above.
                    null
                }
            }
        }
        // Missing num_answered and num_questions become -1. Progress is a fraction scaled to a
        // whole percent and truncated, so 0.456 gives 45 and a missing value gives 0. Every title
        // line becomes a recruiter message keyed by its index with emojis unescaped, and
        // screenName repeats the first title line.
        return QuestionDomainModel(
            isCollapsed = isIntermediate,
            item = currentQuestion,
            numAnswered = response.num_answered ?: -1,
            numQuestions = response.num_questions ?: -1,
            progress = ((response.progress ?: 0.0f) * 100).toInt(),
            recruiterMessages = response.title?.mapIndexed { index, title ->
                SignupRecruiterMessageModel(index, title.unescapeEmojis())
            } ?: emptyList(),
            screenName = response.title?.get(0).toString()
        )
    }
}
