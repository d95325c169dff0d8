/*
 * Transformer that rebuilds the sorted item list whenever either the upstream mapper or the
 * sort-type stream f1 emits.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

class SortedItemsTransformer<Upstream, Downstream> (
    private val f1: Flowable<*>
) : FlowableTransformer<Upstream, Downstream> {
    override fun apply(f0: Flowable<Upstream>): Publisher<Downstream> {
        // combineLatest emits nothing until both streams have emitted at least once, then reuses
        // each stream's most recent value.
        return Flowable.combineLatest(f0, f1, SortedItemsCombiner<Upstream, Any?, Downstream>())
    }
}
