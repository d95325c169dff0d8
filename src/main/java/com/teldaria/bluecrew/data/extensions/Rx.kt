package com.teldaria.bluecrew.data.extensions

import io.reactivex.subjects.BehaviorSubject

object Rx {
    /**
     * Each new subscriber first receives the latest value, starting with o.
     */
    fun <T> behaviorSubject(o: T): BehaviorSubject<T> = BehaviorSubject.createDefault(o)
}
