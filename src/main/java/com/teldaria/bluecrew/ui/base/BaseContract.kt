/*
 * Defines what screens and their presenters must provide to each other. A view exposes the
 * database, an Rx subscription container, display metrics and an optional swipe-refresh control,
 * and it carries out dialogs, navigation, keyboard and permission requests. A presenter holds its
 * view and a database. Default parameter values let callers leave out titles, callbacks and extra
 * arguments.
 */
package com.teldaria.bluecrew.ui.base

import android.net.Uri
import android.util.Size

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.enums.OnboardType
import com.teldaria.bluecrew.data.models.Address
import com.teldaria.bluecrew.data.models.Coordinates
import com.teldaria.bluecrew.domain.models.Ping
import com.teldaria.bluecrew.domain.util.Permission
import com.teldaria.bluecrew.ui.base.models.TransientMessage

import io.reactivex.disposables.CompositeDisposable

import org.json.JSONObject

interface BaseContract {
    interface View {
        val db: AppDatabase
        /**
         * A single container that collects Rx subscriptions so they can be disposed together.
         */
        val disposables: CompositeDisposable
        val screenSize: Size
        val displayDensity: Float
        /**
         * May be null, and BasePresenter.isRefreshing reads null as not refreshing.
         */
        val swipeRefresh: SwipeRefreshLayout?

        fun alertError(msg: Int, title: Int = 0, throwable: Throwable, retry: (() -> Unit)? = null, doOnPositiveButton: (() -> Unit)? = null)
        /**
         * A string counterpart of the Int overload, where a missing title is null instead of 0;
         * the throwable is required in both.
         */
        fun alertError(msg: String, title: String? = null, throwable: Throwable, retry: (() -> Unit)? = null, doOnPositiveButton: (() -> Unit)? = null)
        /**
         * Reports the outcome through result rather than a return value, so callers continue
         * inside the callback.
         */
        fun checkPermissions(permissions: Array<Permission>, result: (Boolean) -> Unit)
        fun finish()
        fun handleBack(): Boolean
        fun hideKeyboard()
        fun initBranch(handleParams: (JSONObject) -> Unit)
        fun logout()
        fun navBrowser(url: String)
        fun navCamera()
        fun navCrop(authToken: String? = null)
        fun navFAQ()
        fun navGallery()
        fun navIntercom(initialMessage: String? = null)
        fun navInterviewResults()
        fun navLogin()
        fun navMap(address: Address)
        fun navMessaging(text: String): Boolean
        fun navObfuscatedMap(coords: Coordinates)
        fun navOnboard(type: OnboardType)
        fun navPhone(number: String)
        fun navPlayStore()
        fun navReportBug()
        fun navSchedule(showDrawer: Boolean = false, ping: Ping? = null, pingResponse: String? = null)
        fun navSettings(action: String, dataUri: Uri? = null)
        fun navSupport()
        fun navSupportHoursAdjust()
        fun navSupportPayroll()
        fun navSupportTimeOff()
        fun navWorkHistory()
        fun promptRating()
        fun show(msg: TransientMessage)
        fun showDialog(msg: String, title: String? = null, doOnPositiveButton: (() -> Unit)? = null)
        fun showInternalErrorDialog()
        fun showKeyboard(v: android.view.View)
    }

    interface Presenter {
        /**
         * BasePresenter takes db from this view, so the view must be available before db is read.
         */
        val view: View
        val db: AppDatabase
    }
}
