/*
 * Shows pipeline jobs as pages in a view pager with a circle indicator, driven by
 * PipelinePresenter. onAttach starts the presenter's observation, and the presenter pushes lists
 * back through updatePipelineJobs. Button clicks are matched to an item through the button's tag.
 * They are then passed to the presenter as accept or reject, or they open a map alert. An optional
 * pipeline id in the arguments scrolls the pager to that item once and is then removed. An empty
 * list shows a short refresh spinner and then closes the screen.
 */
package com.teldaria.bluecrew.ui.screens.pipeline

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.domain.extensions.array
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.dp
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.ui.base.WorkerController
import com.teldaria.bluecrew.ui.base.models.Alert
import com.teldaria.bluecrew.ui.base.widgets.adapters.ViewPagerAdapter
import com.teldaria.bluecrew.ui.base.widgets.listeners.OnPageSelectedListener
import kotlinx.android.synthetic.main.controller_pipeline.view.*

class PipelineController(bundle: Bundle? = null) : WorkerController(bundle),
    PipelineContract.View, View.OnClickListener, OnPageSelectedListener {
    override val layoutId = R.layout.controller_pipeline
    override val presenter = PipelinePresenter(this)
    private val adapter = ViewPagerAdapter<PipelineItem>(this)

    companion object {
        const val ITEM_BANNER_PIPELINE = 1
        const val ITEM_JOB_INFO = 2
        const val ITEM_WEEK = 3
        const val ITEM_JOB_LOCATION = 4
        const val ITEM_DRESS_CODE = 5
        const val ITEM_DESCRIPTION = 6
    }

    // The id stays in the arguments until updatePipelineJobs reads it and removes it.
    constructor(pipelineId: String?) : this(bundleOf("BUNDLE_PIPELINE_ID" to pipelineId))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        setNavigationBarColor(color(R.color.primary_600))
        view.viewPager.adapter = adapter
        // The controller listens to page changes so it can move the indicator and resize the pager
        // margins. The listeners are cleared again in onDestroyView.
        view.viewPager.addOnPageChangeListener(this)
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        setCurrentScreen("pipeline", "PipelineController")
        presenter.observePipeline()
    }

    override fun onDestroyView(view: View) {
        view.viewPager.clearOnPageChangeListeners()
        super.onDestroyView(view)
    }

    override fun onClick(v: View) {
        // The tag holds either the item id as an Int or a Pair whose first element is that Int.
        // For example, a tag of Pair(7, x) matches the item with itemId 7. A click with no
        // matching item does nothing.
        val item = adapter.items.find {
            (v.tag is Int && it.itemId == v.tag) || (v.tag is Pair<*, *> && (v.tag as Pair<*, *>).first is Int && it.itemId == (v.tag as Pair<*, *>).first)
        } ?: return

        when (v.id) {
            com.teldaria.terminal.R.id.bAccept -> {
                logEvent(FirebaseEvent.PIPELINE_ACCEPT)
                // The flag passed to the presenter is false only when the button's text color
                // equals black_t19.
                presenter.acceptPipeline(item, (v as TextView).currentTextColor != color(R.color.black_t19))
            }
            com.teldaria.terminal.R.id.bReject -> {
                logEvent(FirebaseEvent.PIPELINE_REJECT)
                show(Alert(title = R.string.alert_reject_title) {
                    // The remove button starts disabled and is enabled once a reason is picked.
                    // This ensures rejectPipeline receives a reason from alert_cancel_reasons
                    // rather than the initial empty string.
                    var selected = ""
                    singleChoiceItems(R.array.alert_cancel_reasons) { _, i ->
                        positiveEnabledIf(true)
                        selected = array(R.array.alert_cancel_reasons)[i]
                    }
                    positiveEnabledIf(false)
                    negativeButton(R.string.btn_back)
                    positiveButton(R.string.btn_remove) { presenter.rejectPipeline(item, selected) }
                })
            }
            com.teldaria.terminal.R.id.map -> {
                // Items without coordinates ignore map clicks.
                item.coords?.let { location ->
                    show(Alert(R.string.alert_location_approx_msg, R.string.alert_location_approx_title) {
                        negativeButton()
                        positiveButton(R.string.btn_go) { navObfuscatedMap(location) }
                    })
                }
            }
        }
    }

    override fun updatePipelineJobs(items: List<PipelineItem>) {
        view?.let { view ->
            view.circleIndicator.count = items.size

            // The adapter keeps its old items here. The spinner runs for 200 ms, and then the
            // controller calls finish(). Exceptions from finish() are recorded only if
            // isReportable() returns true and are otherwise swallowed.
            if (items.isEmpty()) {
                val refresh = view.swipeRefresh
                refresh?.isRefreshing = true

                Handler(Looper.getMainLooper()).postDelayed({
                    refresh?.isRefreshing = false
                    try {
                        finish()
                    } catch (e: Exception) {
                        val crashlytics = CrashlyticsWrapper()
                        if (e.isReportable()) crashlytics.recordException(e)
                    }
                }, 200)
            } else adapter.items = items

            // Set position after adapter set items
            view.circleIndicator?.position = view.viewPager.currentItem

            // The id is removed even when no item matches (index -1). Later updates therefore
            // never jump back to it.
            val pipelineId = getArgs().getString("BUNDLE_PIPELINE_ID")
            pipelineId?.let {
                val index = items.indexOfFirst { item -> item.pipelineId == it }
                if (index != -1) view.viewPager.setCurrentItem(index, true)
                getArgs().remove("BUNDLE_PIPELINE_ID")
            }
        }
    }

    private fun updatePagerMargins() {
        view?.swipeRefresh?.let { view ->
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // The bottom margin is 24 dp when there are two or more pages and 0 otherwise. The
            // other margins are kept as they are.
            val margin = if (adapter.items.size > 1) dp(24) else 0
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin)
            view.layoutParams = params
        }
    }

    override fun onPageSelected(position: Int) {
        // The margins are recomputed here because the adapter's item count may have changed since
        // the last page change.
        view?.circleIndicator?.position = position
        updatePagerMargins()
    }
}
