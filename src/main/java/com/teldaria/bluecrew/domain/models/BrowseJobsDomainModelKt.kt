/*
 * Returns a copy storing the chosen sort type with a job list the caller has already sorted.
 */
package com.teldaria.bluecrew.domain.models

import com.teldaria.bluecrew.ui.screens.browsejobs.sort.SortItem

fun BrowseJobsDomainModel.sortJobList(
    sortedJobList: MutableList<BrowseJobsModel>,
    sortType: SortItem.SortType
) = copy(selectedSortType = sortType, sortedJobsList = sortedJobList)
