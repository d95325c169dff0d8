/*
 * Constant string keys whose values equal their own names, so every key in the set is distinct and
 * reads the same wherever it appears as a raw value.
 */
package com.teldaria.bluecrew.domain.extensions

const val BUNDLE_CREATE_CREW = "BUNDLE_CREATE_CREW"
const val BUNDLE_FROM_CAMERA = "BUNDLE_FROM_CAMERA"
const val BUNDLE_USER_CREATE = "BUNDLE_USER_CREATE"
const val BUNDLE_COMPANY_ID = "BUNDLE_COMPANY_ID"
const val BUNDLE_COMPANY_NAME = "BUNDLE_COMPANY_NAME"
const val BUNDLE_PIPELINE_ID = "BUNDLE_PIPELINE_ID"
const val BUNDLE_VIDEO_URL = "BUNDLE_VIDEO_URL"
const val BUNDLE_SHOW_DRAWER = "BUNDLE_SHOW_DRAWER"
const val BUNDLE_JOB_ID = "BUNDLE_JOB_ID"
const val BUNDLE_ONBOARD = "BUNDLE_ONBOARD"
const val BUNDLE_DAY = "BUNDLE_DAY"
const val BUNDLE_START_TIME = "BUNDLE_START_TIME"
const val BUNDLE_CREW = "BUNDLE_CREW"
const val BUNDLE_PING_RESPONSE = "BUNDLE_PING_RESPONSE"
const val BUNDLE_PING = "BUNDLE_PING"
const val BUNDLE_SHIFT = "BUNDLE_SHIFT"
const val BUNDLE_PAYROLL = "BUNDLE_PAYROLL"
const val BUNDLE_CONFIRM = "BUNDLE_CONFIRM"
const val BUNDLE_MODIFIED_CREW = "BUNDLE_MODIFIED_CREW"
const val BUNDLE_SKIP = "BUNDLE_SKIP"
