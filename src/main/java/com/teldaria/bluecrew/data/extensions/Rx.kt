package com.teldaria.bluecrew.data.extensions

import com.teldaria.bluecrew.data.AppDatabase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.functions.Function9
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

object Rx {
    /**
     * Each new subscriber first receives the latest value, starting with o.
     */
    fun <T> behaviorSubject(o: T): BehaviorSubject<T> = BehaviorSubject.createDefault(o)
}

/**
 * do work on the main thread (ie observeOn(mainThread))
 */
fun Completable.observeOnMain() = observeOn(AndroidSchedulers.mainThread())!!

/**
 * do work in an io-safe thread. will wrap [f] in a db transaction.
 */
fun Completable.sql(db: AppDatabase, f: AppDatabase.() -> Unit) = observeOn(Schedulers.io())!!.doOnComplete {
    // An exception thrown by f here is turned into onError downstream instead of completion.
    db.runInTransaction {
        f(db)
    }
}

/**
 * ensures the emitted event is generated in an io thread. will NOT ensure that downstream
 * recipients run in an io thread
 */
fun Completable.subscribeIo() = subscribeOn(Schedulers.io())!!

/**
 * combine two streams and emit a single sequence
 */
fun <T0, T1, R> Flowable<T0>.combineLatest(f1: Flowable<T1>, combiner: (T0, T1) -> R): Flowable<R> =
    compose(FlowableTransformer<T0, R> { f0 ->
        Flowable.combineLatest(f0, f1, BiFunction<T0, T1, R> { t0, t1 -> combiner(t0, t1) })
    })

/**
 * combine with 3 other flows
 */
fun <T0, T1, T2, T3, R> Flowable<T0>.combineLatest(
    f: (T0) -> Flow3<T1, T2, T3>,
    combiner: (T0, T1, T2, T3) -> R
) = flatMap {
    // flatMap keeps every inner combination alive, so after a new upstream item the flows built
    // for earlier items keep emitting too.
    val flow = f(it)
    // Nothing is emitted for an item until each of f1..f3 has emitted at least once. Flowable.just
    // pins that item as t0.
    Flowable.combineLatest(
        Flowable.just(it),
        flow.f1,
        flow.f2,
        flow.f3,
        Function4<T0, T1, T2, T3, R> { t0, t1, t2, t3 -> combiner(t0, t1, t2, t3) })
}

/**
 * combine with 8 other flows
 */
fun <T0, T1, T2, T3, T4, T5, T6, T7, T8, R> Flowable<T0>.combineLatest(
    f: (T0) -> Flow8<T1, T2, T3, T4, T5, T6, T7, T8>,
    combiner: (T0, T1, T2, T3, T4, T5, T6, T7, T8) -> R
) = flatMap {
    val flow = f(it)
    // As above, all eight flows must emit once before the first combined value, and one
    // never-emitting flow blocks that item forever.
    Flowable.combineLatest(
        Flowable.just(it),
        flow.f1,
        flow.f2,
        flow.f3,
        flow.f4,
        flow.f5,
        flow.f6,
        flow.f7,
        flow.f8,
        Function9<T0, T1, T2, T3, T4, T5, T6, T7, T8, R> { t0, t1, t2, t3, t4, t5, t6, t7, t8 ->
            combiner(
                t0,
                t1,
                t2,
                t3,
                t4,
                t5,
                t6,
                t7,
                t8
            )
        })
}

/**
 * do work on the main thread (ie observeOn(mainThread))
 */
fun <T> Flowable<T>.observeOnMain() = observeOn(AndroidSchedulers.mainThread())

/**
 * do work in an io-safe thread. will wrap [f] in a db transaction.
 */
fun <T> Flowable<T>.sql(db: AppDatabase, f: (db: AppDatabase, item: T) -> Unit) =
    observeOn(Schedulers.io()).doOnNext { item ->
        db.runInTransaction {
            // Each item gets its own transaction, run on the io thread before it is passed
            // downstream.
            f(db, item)
        }
    }

/**
 * do work on the main thread (ie observeOn(mainThread))
 */
fun <T> Maybe<T>.observeOnMain() = observeOn(AndroidSchedulers.mainThread())

/**
 * f runs only on success. An empty or failed Maybe passes through without touching the db.
 */
fun <T> Maybe<T>.sql(db: AppDatabase, f: (db: AppDatabase, item: T) -> Unit) =
    observeOn(Schedulers.io()).doOnSuccess {
        db.runInTransaction {
            f(db, it)
        }
    }

/**
 * Only the upstream subscription moves to io. Downstream threads are unchanged.
 */
fun <T> Maybe<T>.subscribeIo() = subscribeOn(Schedulers.io())

/** turn [f] nullable results into complete events */
fun <T : Any, R : Any> Maybe<T>.mapMaybeNull(f: (T) -> R?) = flatMap { item ->
    Maybe.create<R> { emitter: MaybeEmitter<R> ->
        f(item).apply {
            // RxJava forbids null success values, so a null result ends the Maybe empty instead of
            // failing it.
            if (this == null) {
                emitter.onComplete()
            } else {
                emitter.onSuccess(this)
            }
        }
    }
}

/**
 * do work on the main thread (ie observeOn(mainThread))
 */
fun <T> Observable<T>.observeOnMain() = observeOn(AndroidSchedulers.mainThread())

/**
 * do work in an computation aware thread. computation is operating requiring immediate attention. render 1 frame, play 1 second of audio.
 */
fun <T> Observable<T>.subscribeComputations() = subscribeOn(Schedulers.computation())

fun <T> Single<T>.observeOnMain() = observeOn(AndroidSchedulers.mainThread())!!

/**
 * do work in an io-safe thread. will wrap [f] in a db transaction.
 */
fun <T> Single<T>.sql(db: AppDatabase, f: (db: AppDatabase, item: T) -> Unit) = observeOn(Schedulers.io())!!.doOnSuccess { item ->
    db.runInTransaction {
        f(db, item)
    }
}

/**
 * do work in an computation aware thread. computation is operating requiring immediate attention. render 1 frame, play 1 second of audio.
 */
fun <T> Single<T>.subscribeComputations() = subscribeOn(Schedulers.computation())

fun <T> Single<T>.subscribeIo() = subscribeOn(Schedulers.io())
