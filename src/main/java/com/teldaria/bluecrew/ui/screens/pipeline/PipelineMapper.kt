/*
 * Turns each Pipeline into one PipelineItem page. Every page starts with a banner, a job info row
 * and a schedule row. Location, dress code and description rows follow only when their text is
 * non-empty or non-blank. Row ids are fixed per row kind, so a missing optional row leaves a gap
 * in the ids. The distance text depends on the view's user address, which is read on every toItems
 * call.
 */
package com.teldaria.bluecrew.ui.screens.pipeline

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.models.Coordinates
import com.teldaria.bluecrew.data.models.Pipeline
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.services.Gps
import com.teldaria.bluecrew.ui.base.extensions.coordinates
import com.teldaria.bluecrew.ui.base.items.ButtonItem
import com.teldaria.bluecrew.ui.base.items.DefaultItem
import com.teldaria.bluecrew.ui.base.items.JobInfoItem
import com.teldaria.bluecrew.ui.base.items.WeekItem
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

class PipelineMapper(private val view: PipelineContract.View) {

    fun toItems(pipelines: List<Pipeline>) =
        pipelines.map { pipeline ->
            val coords: Coordinates? = pipeline.address.coordinates
            val items = mutableListOf<RvItem>()
            // Each row kind is added at most once per page, so these ids (1 to 6) are unique
            // within a page.
            items += DefaultItem(
                1,
                bgColor = color(R.color.pipeline_purple),
                iconStartRes = R.drawable.ic_lightbulb_outline_24dp,
                isBanner = true,
                text = string(R.string.pipeline_future_opening),
                tintColor = color(R.color.white)
            )
            // A blank wage gives an empty string. Otherwise the wage is formatted through
            // per_hour, for example wage "15" becomes that resource filled with "15".
            items += JobInfoItem(
                2,
                companyLogo = pipeline.logo,
                companyName = pipeline.companyName,
                jobTitle = pipeline.title,
                wage = if (pipeline.wage.isBlank()) "" else string(R.string.per_hour, pipeline.wage)
            )
            // Builds four lines joined by newlines. Codes 0 to 2 pick a text, and any other code
            // picks the unknown text. For example, hours 1, shiftType 2, length 0 and startType 5
            // give part-time, graveyard, temporary and unknown start.
            items += WeekItem(
                3,
                when (pipeline.hours) {
                    0 -> string(R.string.pipeline_hours_0_fulltime)
                    1 -> string(R.string.pipeline_hours_1_parttime)
                    2 -> string(R.string.pipeline_hours_2_variable)
                    else -> string(R.string.pipeline_hours_unknown)
                } + '\n' + when (pipeline.shiftType) {
                    0 -> string(R.string.pipeline_shifttype_0_day)
                    1 -> string(R.string.pipeline_shifttype_1_evening)
                    2 -> string(R.string.pipeline_shifttype_2_graveyard)
                    else -> string(R.string.pipeline_shifttype_unknown)
                } + '\n' + when (pipeline.length) {
                    0 -> string(R.string.pipeline_length_0_temporary)
                    1 -> string(R.string.pipeline_length_1_temptohire)
                    2 -> string(R.string.pipeline_length_2_placement)
                    else -> string(R.string.pipeline_length_unknown)
                } + '\n' + when (pipeline.startType) {
                    0 -> string(R.string.pipeline_starttype_0_asap)
                    1 -> string(R.string.pipeline_starttype_1_weeks)
                    2 -> string(R.string.pipeline_starttype_2_months)
                    else -> string(R.string.pipeline_starttype_unknown)
                },
                listOf(pipeline.isWeekend, true, true, true, true, true, pipeline.isWeekend)
            )
            // Distance is measured from the user's address, falling back to the current GPS location
            pipeline.address.displayAddress(
                view.user.address.coordinates ?: Gps.currentLocation?.coordinates,
                string(R.string.miles_away)
            ).run {
                // this@run is the address text. The button row is added only when displayAddress
                // returned something non-empty.
                if (isNotEmpty()) items += ButtonItem(4, iconStartRes = R.drawable.ic_place_24dp, text = this@run)
            }
            // With no address row and a blank dress code, ids jump from 3 straight to 6.
            if (pipeline.dressCode.isNotBlank()) {
                items += DefaultItem(
                    5,
                    iconStartRes = R.drawable.ic_accessibility_24dp,
                    text = pipeline.dressCode
                )
            }
            if (pipeline.description.isNotBlank()) {
                items += DefaultItem(
                    6,
                    iconStartRes = R.drawable.ic_assignment_24dp,
                    text = pipeline.description
                )
            }
            // The externalId becomes pipelineId, whose hash is the page's itemId.
            PipelineItem(coords, items, pipeline.externalId)
        }
}
