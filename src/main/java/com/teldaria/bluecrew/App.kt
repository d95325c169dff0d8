package com.teldaria.bluecrew

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.teldaria.bluecrew.di.DaggerApplicationComponent
import com.teldaria.bluecrew.domain.services.Bugsee
import com.teldaria.bluecrew.stubs.PlainBugsee
import com.teldaria.bluecrew.ui.base.util.Notifications
import com.teldaria.bluecrew.ui.screens.detail.ClockedOutJob
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.split.android.client.SplitClient
import javax.inject.Inject

/**
 * Set once in App.onCreate, before anything else in the app runs.
 */
lateinit var appContext: Context
    private set

lateinit var analytics: FirebaseAnalytics
    private set

lateinit var bugsee: Bugsee
    private set

lateinit var facebookLogger: AppEventsLogger
    private set

/**
 * The application: sets the app-wide values above, then builds the dependency graph and injects
 * itself, so activities and fragments find their injectors here.
 */
class App : Application(), HasAndroidInjector {

    companion object {
        var splitClient: SplitClient? = null
        var userHasConfirmedEOSS = false
        var clockedOutJob: ClockedOutJob? = null
    }

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var supportfragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun onCreate() {
        super.onCreate()
        appContext = this

        // There is no google-services file in this build, so Firebase gets placeholder options.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("AIzaPlaceholderKeyNotARealKey0000000000")
                    .setProjectId("placeholder-project")
                    .build())
        }
        analytics = FirebaseAnalytics.getInstance(this)
        facebookLogger = AppEventsLogger.newLogger(this)
        bugsee = PlainBugsee()
        bugsee.launch(this)

        Notifications.createChannels(this)

        DaggerApplicationComponent.builder().build().inject(this)
    }

    /**
     * Fragments go through the support fragment injector, everything else (activities, the
     * schedule presenter) through the activity injector.
     */
    @Suppress("UNCHECKED_CAST")
    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { instance ->
        if (instance is Fragment) supportfragmentInjector.inject(instance)
        else (activityInjector as AndroidInjector<Any>).inject(instance)
    }
}
