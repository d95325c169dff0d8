/*
 * Five formats that an answer field can take.
 */
package com.teldaria.bluecrew.data.enums

enum class QuestionInputType {
    TEXT, NUMBER, EMAIL, NAME, PHONE
}
