/*
 * Groups the many fields of one question record with the small nested holder types its arrays and
 * objects use. Most fields are nullable or carry defaults, so only a few must be passed when
 * constructing it.
 */
package com.teldaria.bluecrew.domain.models.responses

import com.teldaria.bluecrew.domain.models.bodies.Answer
import java.util.Date

/**
 * question_array, show_back_button and buttonText have no defaults and must always be passed;
 * buttonText may still be null.
 */
class QuestionResponse(
    val id: Int = -1,
    val message: String? = null,
    val gridOptions: Array<GridOptionResponse>? = null,
    val imageUrl: String? = null,
    val inputType: String? = null,
    val interviews: Array<InterviewResponse>? = null,
    val isMultipleChoice: Boolean = false,
    val isOptional: Boolean = false,
    val maxChars: Int? = null,
    val minChars: Int? = null,
    val num_answered: Int? = null,
    val num_questions: Int? = null,
    val options: Array<String>? = null,
    val optionsArr: Array<ChoiceItem>? = null,
    val pipelines: Array<PipelineResponse>? = null,
    val progress: Float? = null,
    val referralBonus: String? = null,
    val skills: Array<String>? = null,
    val title: Array<String>? = null,
    val type: String? = null,
    val videoUrl: String? = null,
    val choices: Array<String>? = null,
    val choicesArr: Array<Int>? = null,
    val interviewId: String? = null,
    val job: Answer.JobHistory? = null,
    val pipelineIds: Array<String>? = null,
    val text: String? = null,
    val skillsArr: Array<SkillItem>? = null,
    val question_array: Array<Int>,
    val sneak_peek_jobs: SneakpeekJobsResponse? = null,
    val show_back_button: Boolean,
    val buttonText: String?,
    val timeRemainingInMilliSeconds: Long = 0L
) {
    class GridOptionResponse(
        val name: String? = null,
        val url: String? = null
    )

    /**
     * Coordinates default to 0.0 rather than null, so a missing position cannot be told apart from
     * zero.
     */
    class InterviewResponse(
        val id: String? = null,
        val city: String? = null,
        val endTime: Date? = null,
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val startTime: Date? = null,
        val title: String? = null
    )

    /**
     * This nested name shadows the package-level PipelineResponse inside QuestionResponse, so the
     * pipelines field holds this narrower type, with -1 defaults for hours and shiftType.
     */
    class PipelineResponse(
        val id: String? = null,
        val city: String? = null,
        val companyName: String? = null,
        val hours: Int = -1,
        val logo: String? = null,
        val shiftType: Int = -1,
        val title: String? = null,
        val wage: String? = null
    )

    class SkillItem(
        val id: Int = -1,
        val name: String? = null
    )

    /**
     * isSelected is the only mutable property, so selection state can change after construction.
     */
    class ChoiceItem(
        val id: Int = -1,
        val answer: String? = null,
        var isSelected: Boolean = false
    )

    /**
     * All three fields are required and non-nullable.
     */
    class SneakpeekJobsResponse(
        val userCoordinates: UserCoordinatesResponse,
        val availableJobs: Array<JobResponse<String>>,
        val recentJobs: Array<JobResponse<String>>
    )
    class UserCoordinatesResponse(
        val latitude: Double,
        val longitude: Double
    )
}
