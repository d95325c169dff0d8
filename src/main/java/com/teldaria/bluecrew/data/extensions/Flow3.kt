/*
 * Groups three Flowables so one function can return them together.
 */
package com.teldaria.bluecrew.data.extensions

import io.reactivex.Flowable

data class Flow3<T1, T2, T3>(
    val f1: Flowable<T1>,
    val f2: Flowable<T2>,
    val f3: Flowable<T3>)
