/*
 * Converts pipeline responses into Pipeline models. Only entries with a weekend flag and a
 * non-blank pipeline id are kept, and that id becomes the externalId.
 */
package com.teldaria.bluecrew.domain.mappers

import com.teldaria.bluecrew.data.models.Address
import com.teldaria.bluecrew.data.models.Pipeline
import com.teldaria.bluecrew.domain.models.responses.PipelineResponse

class PipelineResponseMapper(private val pipelineResponses: Array<PipelineResponse>) {

    fun toPipelines(): List<Pipeline> = pipelineResponses.mapNotNull {
        val isWeekend = it.isWeekend
        val pipeline_id = it.pipelineId
        // isBlank also rejects an id made only of whitespace. The fields are copied into locals
        // first so the null checks apply to the later uses.
        if(isWeekend == null || pipeline_id == null || pipeline_id.isBlank()) return@mapNotNull null
        // Missing numeric fields fall back to -1, missing coordinates to 0.0 and missing text to
        // an empty string. The two unnamed Address arguments are always an empty string and null.
        Pipeline(
            address = Address(
                city = it.city.orEmpty(),
                latitude = it.latitude ?: 0.0,
                longitude = it.longitude ?: 0.0,
                state = it.state.orEmpty(),
                "",
                null,
                zipcode = it.zipcode.orEmpty()
            ),
            companyId = it.companyId.orEmpty(),
            companyName = it.companyName.orEmpty(),
            description = it.description.orEmpty(),
            dressCode = it.dressCode.orEmpty(),
            externalId = pipeline_id,
            hours = it.hours ?: -1,
            isWeekend = isWeekend,
            length = it.length ?: -1,
            logo = it.logo,
            shiftType = it.shiftType ?: -1,
            startType = it.startType ?: -1,
            title = it.title.orEmpty(),
            wage = it.wage.orEmpty()
        )
    }
}
