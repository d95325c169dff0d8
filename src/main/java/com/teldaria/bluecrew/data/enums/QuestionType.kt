/*
 * Kinds of question, named only and holding no data; the trailing comma after the last constant is
 * valid Kotlin.
 */
package com.teldaria.bluecrew.data.enums

enum class QuestionType {
    INFO, INFO_TEXT, INPUT, JOB, LIST, GRID, INTERVIEW, PIPELINE, PHONE_NUMBER, VERIFICATION_CODE, SNEAK_PEEK, UPLOAD, ZIPCODE, SKILLS, FINISHED, LIST_LONG, SETUP, BASICS, PENDING_RESULTS,
}
