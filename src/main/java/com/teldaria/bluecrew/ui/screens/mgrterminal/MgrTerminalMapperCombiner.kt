/*
 * RxJava Function4 that takes four emitted lists, namely workshifts, jobs, workers and timestamps
 * in that order, and wraps them in a MgrTerminalMapper.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

import com.teldaria.bluecrew.data.models.MgrJob
import com.teldaria.bluecrew.data.models.MgrTimestamp
import com.teldaria.bluecrew.data.models.MgrWorker
import com.teldaria.bluecrew.data.models.MgrWorkshift
import io.reactivex.functions.Function4

class MgrTerminalMapperCombiner<T1, T2, T3, T4, R> : Function4<T1, T2, T3, T4, R> {
    /**
     * Each argument must be a List in this order; a non-List throws ClassCastException, while
     * wrong element types fail only once read.
     */
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R
            = MgrTerminalMapper(t1 as List<MgrWorkshift>, t2 as List<MgrJob>, t3 as List<MgrWorker>, t4 as List<MgrTimestamp>) as R
}
