/*
 * Declares the view and presenter pair for the pipeline screen; the presenter's view is narrowed
 * to this screen's view type.
 */
package com.teldaria.bluecrew.ui.screens.pipeline

import com.teldaria.bluecrew.ui.base.WorkerContract

interface PipelineContract {
    interface View : WorkerContract.View {
        fun updatePipelineJobs(items: List<PipelineItem>)
    }

    interface Presenter : WorkerContract.Presenter {
        override val view: View
    }
}
