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

/**
 * Builds a QuestionDomainModel from one QuestionResponse; the user is read only for the UPLOAD
 * profile picture.
 */
class QuestionMapperV2(
    private val response: QuestionResponse,
    val user: User?
) {
    fun toQuestion(): QuestionDomainModel {
        // A missing or unrecognised type name ends as null rather than throwing, and a null type
        // later yields no current question.
        val questionType: QuestionType? = try {
            QuestionType.valueOf(response.type ?: "")
        } catch (error: IllegalArgumentException) {
            null
        }
        // Every type other than INFO counts as intermediate, including a null or unrecognised
        // type.
        val isIntermediate = questionType != QuestionType.INFO
        val id = response.id
        // One-based position of this id in question_array: for [4, 7, 9] and id 7 this is 2 of 3.
        // An id absent from the array gives 0.
        val currentQuestionNumber = response.question_array.indexOf(response.id) + 1
        val totalQuestionCount = response.question_array.size
        // An id of -1 always means there is no current question, whatever the type.
        val currentQuestion: PrequestionModel? = if (id == -1) {
            null
        } else {
            when (questionType) {
                QuestionType.BASICS -> {
                    // In every branch a null title list becomes the text "null" through the
                    // nullable toString, and an empty list throws on get(0). Here the subtitle is
                    // read only when there are exactly two entries, else it is "".
                    PrequestionModel(
                        id = response.id,
                        type = QuestionType.BASICS,
                        title = response.title?.get(0).toString(),
                        subtitle = response.title?.takeIf { it.size == 2 }?.get(1) ?: "",
                        questionNumber = currentQuestionNumber,
                        totalQuestions = totalQuestionCount,
                        showBackButton = response.show_back_button,
                        thumbnailURL = response.imageUrl,
                        videoURL = response.videoUrl,
                        answerText = response.buttonText
                    )
                }

                // Unlike the BASICS-style branches, this one reads title[1] directly, so it throws
                // on a single-entry title list. JOB, ZIPCODE, PENDING_RESULTS, PHONE_NUMBER,
                // UPLOAD and VERIFICATION_CODE share this precondition.
                QuestionType.LIST_LONG -> {
                    PrequestionModel(
                        id = id,
                        type = QuestionType.LIST_LONG,
                        title = response.title?.get(0).toString(),
                        subtitle = response.title?.get(1).toString(),
                        isOptional = response.isOptional,
                        isCheckbox = response.isMultipleChoice,
                        questionNumber = currentQuestionNumber,
                        totalQuestions = totalQuestionCount,
                        showBackButton = response.show_back_button,
                        choices = response.optionsArr?.map {
                            // Choices come from optionsArr and logic targets from choicesArr, and
                            // the two arrays are mapped independently. A null optionsArr leaves
                            // choices null rather than empty.
                            ChoiceModel(
                                id = it.id,
                                value = it.answer
                            )
                        },
                        logicTargets = response.choicesArr?.toList(),
                        isLongList = true,
                    )
                }

                QuestionType.JOB -> {
                    PrequestionModel(
                        id = response.id,
                        type = QuestionType.JOB,
                        title = response.title?.get(0).toString(),
                        subtitle = response.title?.get(1).toString(),
                        questionNumber = currentQuestionNumber,
                        totalQuestions = totalQuestionCount,
                        showBackButton = response.show_back_button,
                        skills = response.skillsArr?.toList()?.toModel()
                    )
                }

                QuestionType.ZIPCODE -> {
                    PrequestionModel(
                        id = response.id,
                        type = QuestionType.ZIPCODE,
                        title = response.title?.get(0).toString(),
                        subtitle = response.title?.get(1).toString(),
                        questionNumber = currentQuestionNumber,
                        totalQuestions = totalQuestionCount,
                        showBackButton = response.show_back_button,
                    )
                }

                // No question number or total is set, so the model's defaults apply for this
                // screen. PENDING_RESULTS does the same.
                QuestionType.FINISHED -> {
                    PrequestionModel(
                        id = response.id,
                        type = QuestionType.FINISHED,
                        title = response.title?.get(0).toString(),
                        subtitle = response.title?.takeIf { it.size == 2 }?.get(1) ?: "",
                        showBackButton = response.show_back_button,
                    )
                }

                QuestionType.INFO -> {
                    PrequestionModel(
                        id = response.id,
                        type = QuestionType.INFO,
                        title = response.title?.get(0).toString(),
                        subtitle = response.title?.takeIf { it.size == 2 }?.get(1) ?: "",
                        questionNumber = currentQuestionNumber,
                        totalQuestions = totalQuestionCount,
                        showBackButton = response.show_back_button,
                        thumbnailURL = response.imageUrl,
                        videoURL = response.videoUrl,
                        answerText = response.buttonText
                    )
                }

                QuestionType.INFO_TEXT -> {
                    PrequestionModel(
                        id = response.id,
                        type = QuestionType.INFO_TEXT,
                        title = response.title?.get(0).toString(),
                        subtitle = response.title?.takeIf { it.size == 2 }?.get(1) ?: "",
                        questionNumber = currentQuestionNumber,
                        totalQuestions = totalQuestionCount,
                        showBackButton = response.show_back_button,
                        thumbnailURL = response.imageUrl,
                        answerText = response.buttonText
                    )
                }

                // A null text becomes the placeholder "null" through the nullable toString.
                QuestionType.INPUT -> {
                    PrequestionModel(
                        id = response.id,
                        type = QuestionType.INPUT,
                        title = response.title?.get(0).toString(),
                        subtitle = response.title?.takeIf { it.size == 2 }?.get(1) ?: "",
                        questionNumber = currentQuestionNumber,
                        totalQuestions = totalQuestionCount,
                        showBackButton = response.show_back_button,
                        isOptional = response.isOptional,
                        placeHolder = response.text.toString(),
                        answerText = response.buttonText
                    )
                }

                // Matches LIST_LONG except for isLongList, and it also carries videoURL.
                QuestionType.LIST -> {
                    PrequestionModel(
                        id = response.id,
                        type = QuestionType.LIST,
                        title = response.title?.get(0).toString(),
                        subtitle = response.title?.takeIf { it.size == 2 }?.get(1) ?: "",
                        isOptional = response.isOptional,
                        isCheckbox = response.isMultipleChoice,
                        questionNumber = currentQuestionNumber,
                        totalQuestions = totalQuestionCount,
                        videoURL = response.videoUrl,
                        showBackButton = response.show_back_button,
                        choices = response.optionsArr?.map {
                            ChoiceModel(
                                id = it.id,
                                value = it.answer
                            )
                        },
                        logicTargets = response.choicesArr?.toList(),
                        isLongList = false,
                    )
                }

                QuestionType.PENDING_RESULTS -> {
                    PrequestionModel(
                        id = response.id,
                        type = QuestionType.PENDING_RESULTS,
                        title = response.title?.get(0).toString(),
                        subtitle = response.title?.get(1).toString(),
                        showBackButton = response.show_back_button,
                        timeRemainingInMilliSeconds = response.timeRemainingInMilliSeconds
                    )
                }

                QuestionType.PHONE_NUMBER -> {
                    PrequestionModel(
                        id = response.id,
                        type = QuestionType.PHONE_NUMBER,
                        title = response.title?.get(0).toString(),
                        subtitle = response.title?.get(1).toString(),
                        questionNumber = currentQuestionNumber,
                        totalQuestions = totalQuestionCount,
                        showBackButton = response.show_back_button
                    )
                }

                QuestionType.SNEAK_PEEK -> {
                    PrequestionModel(
                        id = response.id,
                        type = QuestionType.SNEAK_PEEK,
                        title = response.title?.get(0).toString(),
                        questionNumber = currentQuestionNumber,
                        totalQuestions = totalQuestionCount,
                        showBackButton = response.show_back_button,
                        sneakPeekJobs = response.sneak_peek_jobs?.toModels()
                    )
                }

                // With no user, the profile picture URL is null.
                QuestionType.UPLOAD -> {
                    PrequestionModel(
                        id = response.id,
                        type = QuestionType.UPLOAD,
                        title = response.title?.get(0).toString(),
                        subtitle = response.title?.get(1).toString(),
                        questionNumber = currentQuestionNumber,
                        totalQuestions = totalQuestionCount,
                        showBackButton = response.show_back_button,
                        profilePictureURL = user?.profileUrl
                    )
                }

                QuestionType.VERIFICATION_CODE -> {
                    PrequestionModel(
                        id = response.id,
                        type = QuestionType.VERIFICATION_CODE,
                        title = response.title?.get(0).toString(),
                        subtitle = response.title?.get(1).toString(),
                        questionNumber = currentQuestionNumber,
                        totalQuestions = totalQuestionCount,
                        showBackButton = response.show_back_button
                    )
                }
                else -> {
                    // Types parsed but not listed above, and a null type, give no current
                    // question.
                    null
                }
            }
        }
        // Missing answered or total counts become -1. Progress is a fraction scaled to a truncated
        // percent: 0.456 gives 45, and a missing value gives 0. Every title entry becomes an
        // indexed message with emojis unescaped, and jobTitle is the first entry.
        return QuestionDomainModel(
            isIntermediateQuestion = isIntermediate,
            currentQuestion = currentQuestion,
            currentPoints = response.num_answered ?: -1,
            maxPoints = response.num_questions ?: -1,
            progress = ((response.progress ?: 0.0f) * 100).toInt(),
            messages = response.title?.mapIndexed { index, title ->
                SignupRecruiterMessageModel(index, title.unescapeEmojis())
            } ?: emptyList(),
            jobTitle = response.title?.get(0).toString()
        )
    }
}
