/*
 * Adds platform and version headers, a Bearer Authorization header when a token exists, and device
 * and advertising id headers to each outgoing request, then passes it on.
 */
package com.teldaria.bluecrew.domain

import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(private val authToken: String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val builder = request.newBuilder()
            .header("X-BlueCrew-Platform", "Android")
            .header("X-BlueCrew-Version", "100.2003.0")

        // A null token leaves Authorization off the request.
        authToken?.let {
            builder.header("Authorization", "Bearer $it")
        }

        builder.header("x-mobile-device-id", RestAdapter.uniqueID)
        builder.header("x-mobile-advertising-id", RestAdapter.adsID)

        builder.method(request.method, request.body)

        return chain.proceed(builder.build())
    }
}
