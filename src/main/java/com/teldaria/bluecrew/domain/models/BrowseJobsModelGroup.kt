/*
 * Pairs a start-date header string with the job listings under it.
 */
package com.teldaria.bluecrew.domain.models

data class BrowseJobsModelGroup(
    val groupStartDateHeader: String,
    val jobModelList: List<BrowseJobsModel>
)
