/*
 * Maps work history responses to domain models, either one response or a whole array.
 */
@file:JvmName("WorkHistoryModelKt")

package com.teldaria.bluecrew.domain.models

import com.teldaria.bluecrew.domain.models.responses.WorkHistoryResponse

fun WorkHistoryResponse.toModel() =
    WorkHistoryModel(
        id = this.id,
        companyName = this.company_name,
        positionName = this.title,
        jobDuration = this.length,
        dateLeft = this.end_year,
        currentlyWorksHere = this.end_year == null,
        responsibilitiesList = this.skillsArr.map { it.id }.toTypedArray(),
        skillsArr = this.skillsArr.toModel()
    )

fun Array<WorkHistoryResponse>.toModel() =
    this.map {
        it.toModel()
    }
