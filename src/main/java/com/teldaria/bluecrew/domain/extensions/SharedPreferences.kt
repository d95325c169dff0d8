/*
 * Keeps app-wide settings in one private preferences file named "BlueCrew". The file is opened
 * lazily on the first use of prefs, and that first use also registers a listener. The listener
 * forwards each changed key to a single callback that can be replaced at any time. The typed get
 * and save helpers choose the storage call by the value's runtime type. Doubles are stored as
 * their raw bits in a Long slot, so they must be read back with getDouble.
 */
package com.teldaria.bluecrew.domain.extensions

import android.content.Context
import android.content.SharedPreferences
import com.teldaria.bluecrew.appContext

const val VIDEO_INTERVIEW_USER_ID = "VIDEO_INTERVIEW_USER_ID"
const val LAST_SCREEN_SAVED_QUESTION_ID = "LAST_SCREEN_SAVED_QUESTION_ID"
const val INTERVIEW_RESULTS_COMPLETE = "INTERVIEW_RESULTS_COMPLETE"
const val SHOW_ONBOARDING_ON_LOAD = "SHOW_ONBOARDING_ON_LOAD"

const val SAVED_USER_INTERNAL_ID = "SAVED_USER_INTERNAL_ID"
const val SAVED_USER_EXTERNAL_ID = "SAVED_USER_EXTERNAL_ID"
const val SAVED_AUTH_TOKEN = "USER_AUTHTOKEN"
const val SAVED_DEVICE_ID = "SAVED_DEVICE_ID"
const val SAVED_PUSH_TOKEN = "SAVED_PUSH_TOKEN"
const val SAVED_ENVIRONMENT = "SAVED_ENVIRONMENT"
const val SAVED_TERMINAL = "SAVED_TERMINAL"
const val SAVED_CREATE_ID = "SAVED_CREATE_ID"
const val SAVED_PIPELINE_VIEWED = "SAVED_PIPELINE_VIEWED"
const val SAVED_POSTPONE_APP_UPDATE = "SAVED_POSTPONE_APP_UPDATE"
const val SAVED_RECOMMENDED_JOB_IDS = "SAVED_RECOMMENDED_JOB_IDS"
const val SAVED_PING = "SAVED_PING"
const val SAVED_RATE_TIMES_OPENED = "SAVED_RATE_TIMES_OPENED"

const val SAVED_RATED_APP = "SAVED_RATED_APP"
const val SAVED_RATE_APP_SNOOZE = "SAVED_RATE_APP_SNOOZE"

const val UNREAD_SUPPORT_CONVERSATIONS = "UNREAD_SUPPORT_CONVERSATIONS"
const val SHOW_SUPPORT_CONVERSATION = "SHOW_SUPPORT_CONVERSATION"

const val SAVED_DETAIL_JOB_ID = "SAVED_DETAIL_JOB_ID"

const val SAVED_PHOTO_SETUP = "SAVED_PHOTO_SETUP"
const val SAVED_LOGIN_HISTORY = "SAVED_LOGIN_HISTORY"

const val SAVED_GOOD_SHIFT_REVIEW = "SAVED_GOOD_SHIFT_REVIEW"
const val SAVED_PW_PREFIX = "SAVED_PW_PREFIX"

const val DID_IDENTIFY_SEGMENT_USER = "DID_IDENTIFY_SEGMENT_USER"

const val SAVED_DETAIL_SHIFT = "SAVED_DETAIL_SHIFT"

// Split treatment keys
const val SPLIT_TREATMENT_ZENDESK = "SPLIT_TREATMENT_ZENDESK"
const val SPLIT_TREATMENT_REFERRAL_TYPE = "SPLIT_TREATMENT_REFERRAL_TYPE"
const val SPLIT_TREATMENT_NEW_HIRE_I9_FLOW = "SPLIT_TREATMENT_NEW_HIRE_I9_FLOW"
const val SPLIT_TREATMENT_IAM = "SPLIT_TREATMENT_IAM"

const val SPLIT_TREATMENT_BROWSE_JOBS_RESKIN = "SPLIT_TREATMENT_BROWSE_JOBS_RESKIN"
const val SPLIT_TREATMENT_REMOTE_INTERVIEWS = "SPLIT_TREATMENT_REMOTE_INTERVIEWS_STRING"

/**
 * This listener is held in a top-level property because SharedPreferences keeps registered
 * listeners only through weak references. It starts receiving changes only once prefs has been
 * accessed for the first time.
 */
private val prefListener: SharedPreferences.OnSharedPreferenceChangeListener by lazy {
    SharedPreferences.OnSharedPreferenceChangeListener { _, key -> prefsChangeListener?.invoke(key) }
}

/**
 * Registration happens inside the lazy block, so the listener is added exactly once, on first
 * access.
 */
val prefs: SharedPreferences by lazy {
    appContext.getSharedPreferences("BlueCrew", Context.MODE_PRIVATE).also {
        it.registerOnSharedPreferenceChangeListener(prefListener)
    }
}

/**
 * When this is null, change notifications are received but dropped.
 */
private var prefsChangeListener: ((key:String?) -> Unit)? = null

/**
 * There is one slot: setting replaces the previous callback, and null stops forwarding.
 */
fun setPrefsChangeListener(listener: ((key:String?) -> Unit)?) {
    prefsChangeListener = listener
}

/**
 * The getter is picked from the default's runtime type, and a null default is returned as is
 * without reading the key. Example: get(key, 0L) calls getLong. An Enum written by save was stored
 * as its name, so it must be read with a String default.
 */
inline fun <reified T> SharedPreferences.get(key: String, defaultValue: T): T = if (defaultValue != null) {
    when(defaultValue) {
        is String -> getString(key, defaultValue) as T
        is Int -> getInt(key, defaultValue) as T
        is Float -> getFloat(key, defaultValue) as T
        is Boolean -> getBoolean(key, defaultValue) as T
        is Long -> getLong(key, defaultValue) as T
        is Double -> getDouble(key, defaultValue) as T
        is MutableSet<*> -> getStringSet(key, defaultValue as MutableSet<String>) as? T ?: defaultValue
        else -> throw IllegalArgumentException("Invalid SharedPreferences type: $defaultValue")
    }
} else defaultValue

/**
 * Returns null when the key is absent.
 */
fun SharedPreferences.getString(key: String):String? = getString(key, null)

/**
 * All pairs go into one editor and are committed together with the asynchronous apply(). Example:
 * save("A" to 1, "B" to null) puts Int 1 under A and removes B in the same batch. Set elements are
 * cast to String without a check.
 */
fun SharedPreferences.save(vararg params: Pair<String, Any?>) {
    edit().apply {
        for ( (key, value) in params) {
            when (value) {
                null -> remove(key)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                is Long -> putLong(key, value)
                is Double -> putDouble(key, value)
                is Set<*> -> putStringSet(key, value as Set<String>)
                is Enum<*> -> putString(key, value.name)
                else -> throw IllegalArgumentException("Param $key has invalid type ${value::class.java.name}")
            }
        }
    }.apply()
}

/**
 * With no keys given, this empties the whole file; otherwise it removes only the listed keys.
 */
fun SharedPreferences.clear(vararg params: String) {
    edit().apply {
        if (params.isNotEmpty()) {
            for (key in params) {
                remove(key)
            }
        } else {
            clear()
        }
    }.apply()
}

fun SharedPreferences.Editor.putDouble(key: String, value: Double): SharedPreferences.Editor {
    // Storing the IEEE 754 bit pattern keeps the full precision; for example, 1.0 is stored as the
    // Long 4607182418800017408.
    return putLong(key, value.toRawBits())
}

fun SharedPreferences.getDouble(key: String, defaultValue: Double): Double {
    // The contains check is required because the fallback of 0 would decode to 0.0 instead of
    // returning defaultValue.
    if (!contains(key)) return defaultValue
    return Double.fromBits(getLong(key, 0))
}
