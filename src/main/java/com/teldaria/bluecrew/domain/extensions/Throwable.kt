/*
 * Classifies throwables as connectivity failures or not. isReportable uses that result: a
 * non-network error is sent to bugsee with its stack trace printed, while a network issue is only
 * logged as a message. It returns true only for non-network errors.
 */
package com.teldaria.bluecrew.domain.extensions

import com.teldaria.bluecrew.bugsee
import com.teldaria.bluecrew.domain.exceptions.BranchException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

/**
 * A BranchException counts as a network issue only when its message contains "connectivity".
 */
fun Throwable.isNetworkIssue(): Boolean = (this is ConnectException ||
        this is SocketException ||
        this is SocketTimeoutException ||
        this is SSLHandshakeException ||
        this is UnknownHostException ||
        this is TimeoutException ||
        this is BranchException && this.message?.contains("connectivity") == true)

fun Throwable.isReportable(): Boolean = this.isNetworkIssue().also {
    if (!it) {
        bugsee.logException(this)
        this.printStackTrace()
    } else {
        log("Caught exception: $this")
    }
}.not()
