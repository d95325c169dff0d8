/*
 * Holds one work-history entry: company, title, length, optional end date and integer skill ids.
 */
package com.teldaria.bluecrew.domain.models.bodies

class AddWorkHistoryBody(
    val company_name: String,
    val title: String,
    val length: String,
    val end_date: String?,
    val skills: Array<Int>,
)
