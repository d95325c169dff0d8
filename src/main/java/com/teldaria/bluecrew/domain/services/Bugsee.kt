/*
 * Interface for a reporting service: it takes the signed-in user, records exceptions, shows a
 * report dialog, clears attributes, hooks into an OkHttp client builder and starts with the
 * Application.
 */
package com.teldaria.bluecrew.domain.services

import android.app.Application
import com.teldaria.bluecrew.data.models.User
import okhttp3.OkHttpClient

interface Bugsee {
    fun setUser(user: User)
    fun showReportDialog()
    fun logException(e: Throwable)
    fun clearAllAttributes()
    fun addOkhttpInterceptor(clientBuilder: OkHttpClient.Builder)
    fun launch(app: Application)
}
