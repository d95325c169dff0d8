/*
 * Wraps a Retrofit HttpException so that the request URL, the raw error body text and a "reason"
 * field parsed from that body stay available. It also builds a message that joins all three. The
 * body is read once, in the constructor. A read failure leaves the text empty, and a missing key
 * or a body that is not a JSON object leaves the reason empty.
 */
package com.teldaria.bluecrew.domain.exceptions

import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.domain.extensions.isReportable
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

class NetworkException(e: HttpException) : HttpException(e.response()) {
    val crashlytics = CrashlyticsWrapper()
    val url: HttpUrl = e.response()!!.raw().request.url
    private val errorBody: ResponseBody? = e.response()!!.errorBody()
    private val errorBodyString: String = try {
        errorBody?.string() ?: ""
    } catch (ex: IOException) {
        if (ex.isReportable()) {
            crashlytics.recordException(ex)
        }

        ""
    }

    val reason: String = try {
        JSONObject(errorBodyString).optString("reason") ?: ""
    } catch (e1: JSONException) {
        ""
    }
    override val message: String = "HttpException: url: $url, message: ${e.message()}, errorBody: $errorBodyString"
}
