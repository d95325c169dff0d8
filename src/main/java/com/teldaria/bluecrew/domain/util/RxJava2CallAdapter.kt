/*
 * Wraps Retrofit's RxJava2 call adapter: the Factory asks the stock scheduler-bound factory for an
 * adapter and, when it gets one, wraps it so the adapted Single, Maybe or Completable maps its
 * error through wrap before subscribers see it.
 */
package com.teldaria.bluecrew.domain.util

import com.teldaria.bluecrew.domain.exceptions.NetworkException
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Retrofit's RxJava2 adapter with one change: an HTTP error reaches the subscriber as a
 * NetworkException, which carries the server's "reason". Other errors pass through unchanged.
 */
class RxJava2CallAdapter<R>(private val delegate: CallAdapter<R, Any>) : CallAdapter<R, Any> {

    override fun responseType(): Type = delegate.responseType()

    /**
     * Only Single, Maybe and Completable get error mapping; any other adapted type, such as an
     * Observable or Flowable, is returned untouched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<R>): Any = when (val adapted = delegate.adapt(call)) {
        is Single<*> -> (adapted as Single<Any>).onErrorResumeNext(
            Function<Throwable, SingleSource<Any>> { Single.error(wrap(it)) }
        )
        is Maybe<*> -> (adapted as Maybe<Any>).onErrorResumeNext(
            Function<Throwable, MaybeSource<Any>> { Maybe.error(wrap(it)) }
        )
        is Completable -> adapted.onErrorResumeNext(
            Function<Throwable, CompletableSource> { Completable.error(wrap(it)) }
        )
        else -> adapted
    }

    /**
     * Non-2xx responses surface as retrofit2 HttpException, so only those become NetworkException;
     * a dropped connection stays an IOException.
     */
    private fun wrap(throwable: Throwable): Throwable =
        if (throwable is HttpException) NetworkException(throwable) else throwable

    /**
     * Every call is subscribed on the given scheduler.
     */
    class Factory(scheduler: Scheduler) : CallAdapter.Factory() {
        private val delegate = RxJava2CallAdapterFactory.createWithScheduler(scheduler)

        /**
         * Returns null when the stock factory cannot adapt the return type, so Retrofit goes on to
         * the next registered factory.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
            delegate.get(returnType, annotations, retrofit)?.let { RxJava2CallAdapter(it as CallAdapter<Any, Any>) }
    }
}
