/*
 * Merges nine upstream values into one MgrWorkforceMapper, so the combining stream emits a single
 * object per update.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.data.models.Day
import io.reactivex.functions.Function9

/**
 * Combines all nine data sources into a single [MgrWorkforceMapper] object.
 */
class MgrWorkforceCombiner : Function9<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any> {    
    
    @Suppress("UNCHECKED_CAST")
    override fun apply(
        first : Any,
        second : Any,
        third : Any,
        fourth : Any,
        fifth : Any,
        sixth : Any,
        seventh : Any,
        eighth : Any,
        ninth : Any) : Any {
        // Arguments are cast by position: six lists, then a String, a Tabs value and a Day; a
        // source in the wrong slot throws ClassCastException here.
        return MgrWorkforceMapper(
            first as List<Nothing>,
            second as List<Nothing>,
            third as List<Nothing>,
            fourth as List<Nothing>,
            fifth as List<Nothing>,
            sixth as List<Nothing>,
            seventh as String,
            eighth as MgrWorkforcePresenter.Tabs,
            ninth as Day
        )
    }

}
