/*
 * Lists error reason codes as enum constants whose names equal their code strings, so a received
 * code string can be mapped to its constant.
 */
package com.teldaria.bluecrew.domain

import android.content.Context

class NetworkErrorHandler(val context: Context) {

  enum class ErrorReason(name: String) {
    ER_HTTP_METHOD("ER_HTTP_METHOD"),
    ER_INVALID_FIELD("ER_INVALID_FIELD"),
    ER_CODE("ER_CODE"),
    ER_ATTEMPTS("ER_ATTEMPTS"),
    ER_EMAIL("ER_EMAIL"),
    ER_DUP_EMAIL("ER_DUP_EMAIL"),
    ER_PHONE("ER_PHONE"),
    ER_PHONE_NUMBER("ER_PHONE_NUMBER"),
    ER_PHONE_NUMBER_USED("ER_PHONE_NUMBER_USED"),
    ER_DUP_PHONE("ER_DUP_PHONE"),
    ER_PERMISSION("ER_PERMISSION"),
    ER_FIRST_NAME("ER_FIRST_NAME"),
    ER_LAST_NAME("ER_LAST_NAME"),
    ER_CODE_FORMAT("ER_CODE_FORMAT"),
    ER_INVALID_CODE("ER_INVALID_CODE"),
    ER_END_DATE("ER_END_DATE"),
    ER_SOURCE("ER_SOURCE"),
    ER_SOURCE_CODE("ER_SOURCE_CODE"),
    ER_REFERRERCODE("ER_REFERRERCODE"),
    ER_ZIPCODE("ER_ZIPCODE"),
    ER_ZIPCODE_ELIGIBLE("ER_ZIPCODE_ELIGIBLE");

    companion object {
      /**
       * valueOf needs an exact, case-sensitive match, so a string not listed, such as
       * "ER_UNKNOWN", throws IllegalArgumentException.
       */
      fun getString(reason: String) = valueOf(reason)
    }
  }
}
