// Stand-in for the app's bug reporting service (domain.services.Bugsee has no implementation in the
// project, and the service is not rebuilt here). It keeps the current user and every logged
// exception in memory; it adds no interceptor, sends nothing and shows no report dialog.
package com.teldaria.bluecrew.stubs

import android.app.Application
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.services.Bugsee
import okhttp3.OkHttpClient
import java.util.Collections

class PlainBugsee : Bugsee {

    @Volatile
    var user: User? = null
        private set

    /** Every exception logged, oldest first. */
    val exceptions: MutableList<Throwable> = Collections.synchronizedList(mutableListOf())

    /** How many times a report dialog was asked for. */
    @Volatile
    var reportDialogsShown = 0
        private set

    var launched = false
        private set

    override fun setUser(user: User) {
        this.user = user
    }

    override fun showReportDialog() {
        reportDialogsShown++
    }

    override fun logException(e: Throwable) {
        exceptions.add(e)
    }

    override fun clearAllAttributes() {
        user = null
    }

    override fun addOkhttpInterceptor(clientBuilder: OkHttpClient.Builder) {
    }

    override fun launch(app: Application) {
        launched = true
    }
}
