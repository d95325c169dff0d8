/*
 * Builds the scrolling list for the signup sneak-peek screen from one SneakpeekModel. It always
 * shows a title, a subtitle and a spacer, then optional "available now" and "recent" sections,
 * with one job row per entry, and a closing note when few jobs exist. TypedEpoxyController runs
 * buildModels each time setData receives a model. Each row's click is sent to the listener passed
 * to the constructor.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.sneakpeek

import com.airbnb.epoxy.TypedEpoxyController
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.models.SneakpeekJobModel
import com.teldaria.bluecrew.domain.models.SneakpeekModel
import com.teldaria.bluecrew.ui.views.bubbleTextView
import com.teldaria.bluecrew.ui.views.largeTextHeaderView
import com.teldaria.bluecrew.ui.views.mediumTextHeaderView
import com.teldaria.bluecrew.ui.views.smallTextView
import com.teldaria.bluecrew.ui.views.sneakpeekJobView
import com.teldaria.bluecrew.ui.views.spaceView

class SneakPeekEpoxyController(val jobClickListener: SneakPeekJobClickListener): TypedEpoxyController<SneakpeekModel>() {

    override fun buildModels(data: SneakpeekModel) {
        largeTextHeaderView {
            id("textViewSneakPeekTitle")
            text(string(R.string.sneak_peek_title))
            textColor(R.color.slate)
        }

        smallTextView {
            id("textViewSneakPeekSubtitle")
            text(string(R.string.sneak_peek_subtitle))
            textColor(R.color.platinum)
        }

        spaceView {
            id("headerSpaceOne")
        }

        // An empty list drops the whole section, header and trailing spacer included, so no bare
        // heading is shown.
        if (data.availableJobsList.isNotEmpty()) {
            mediumTextHeaderView {
                id("textViewAvailableJobs")
                text(string(R.string.jobs_available_now))
                textColor(R.color.slate)
            }

            data.availableJobsList.forEach { job ->
                sneakpeekJobView {
                    // Rows use the job's id rather than a fixed string, so Epoxy can tell rows
                    // apart and keep them across rebuilds.
                    id(job.jobId)
                    companyAndDistance(job.nameAndDistanceString)
                    title(job.title)
                    wagePreview(job.wagePreview)
                    popularity(job.popularityString)
                    logo(job.logo)
                    clickListener { _ -> jobClickListener.onJobClicked(job) }
                }
            }

            spaceView {
                id("headerSpaceTwo")
            }
        }

        // No spacer follows this section because the list either ends here or goes on to the
        // bubble note.
        if (data.recentJobsList.isNotEmpty()) {
            mediumTextHeaderView {
                id("textViewRecentJobs")
                text(string(R.string.recent_jobs))
                textColor(R.color.slate)
            }

            data.recentJobsList.forEach { job ->
                sneakpeekJobView {
                    id(job.jobId)
                    companyAndDistance(job.nameAndDistanceString)
                    title(job.title)
                    wagePreview(job.wagePreview)
                    popularity(job.popularityString)
                    logo(job.logo)
                    clickListener { _ -> jobClickListener.onJobClicked(job) }
                }
            }
        }

        // The note counts both lists together: 1 available plus 1 recent is 2, so it shows, while
        // 2 plus 1 is 3 and hides it. With both lists empty it shows under the header alone.
        if (data.availableJobsList.size + data.recentJobsList.size < 3) {
            bubbleTextView {
                id("newToAreaBubbleText")
                text(string(R.string.psst_were_new_to_area))
            }
        }
    }

    /**
     * The host receives the clicked row's own model, captured by the row's click lambda.
     */
    interface SneakPeekJobClickListener {
        fun onJobClicked(job: SneakpeekJobModel)
    }

}
