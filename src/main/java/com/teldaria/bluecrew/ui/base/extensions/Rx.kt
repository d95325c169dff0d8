/*
 * Ties a SwipeRefreshLayout spinner to the lifetime of an Rx stream, and also adds disposables to
 * a CompositeDisposable. Each refresh overload calls the supplier once when the stream is built.
 * If that call returns null, the stream is returned unchanged. Otherwise, subscribing turns the
 * spinner on, and termination turns it off 600 ms later on the main looper. The supplier is called
 * again inside each callback, so the view is looked up at that moment rather than captured when
 * the stream is built.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.os.Handler
import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.domain.extensions.isReportable
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Returns the same disposable after adding it, so the call can end a subscription chain.
 */
inline fun Disposable.disposeBy(
    disposables: CompositeDisposable,
): Disposable = also {
    disposables.add(it)
}
/**
 * Sets the flag directly when already on the main thread; from any other thread it posts the
 * change to the main looper.
 */
private fun startRefresh(swipeRefresh: SwipeRefreshLayout?) {
    if (isOnMainThread()) {
        swipeRefresh?.isRefreshing = true
    } else {
        Handler(Looper.getMainLooper()).post {
            swipeRefresh?.isRefreshing = true
        }
    }
}

private fun stopRefresh(swipeRefresh: SwipeRefreshLayout?) {
    // Always posts with a 600 ms delay, even from the main thread. A failure while clearing the
    // flag is recorded only when isReportable says so.
    Handler(Looper.getMainLooper()).postDelayed({
        try {
            swipeRefresh?.isRefreshing = false
        } catch (e: Exception) {
            with(CrashlyticsWrapper()) {
                if (e.isReportable()) recordException(e)
            }
        }
    }, 600)
}

fun Completable.refresh(
    swipeRefresh: () -> SwipeRefreshLayout?
): Completable = if (swipeRefresh() != null) {
    doOnSubscribe {
        startRefresh(swipeRefresh())
    }.doAfterTerminate {
        stopRefresh((swipeRefresh()))
    }
} else this

fun <T> Flowable<T>.refresh(
    swipeRefresh: () -> SwipeRefreshLayout?
): Flowable<T> = if (swipeRefresh() != null) {
    doOnSubscribe {
        startRefresh(swipeRefresh())
    }.doAfterTerminate {
        stopRefresh((swipeRefresh()))
    }
} else this

fun <T> Maybe<T>.refresh(
    swipeRefresh: () -> SwipeRefreshLayout?
): Maybe<T> = if (swipeRefresh() != null) {
    doOnSubscribe {
        startRefresh(swipeRefresh())
    }.doAfterTerminate {
        stopRefresh((swipeRefresh()))
    }
} else this

fun <T> Observable<T>.refresh(
    swipeRefresh: () -> SwipeRefreshLayout?
): Observable<T> = if (swipeRefresh() != null) {
    doOnSubscribe {
        startRefresh(swipeRefresh())
    }.doAfterTerminate {
        stopRefresh((swipeRefresh()))
    }
} else this

fun <T> Single<T>.refresh(
    swipeRefresh: () -> SwipeRefreshLayout?
): Single<T> = if (swipeRefresh() != null) {
    doOnSubscribe {
        startRefresh(swipeRefresh())
    }.doAfterTerminate {
        stopRefresh((swipeRefresh()))
    }
} else this
