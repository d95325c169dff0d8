/*
 * Holds edits for one work history entry; end_date and each skill entry may be null.
 */
package com.teldaria.bluecrew.domain.models.bodies

class EditWorkHistoryBody(val id: Int, val company_name: String, val title: String, val length: String, val end_date: String?, val skills: Array<Int?>)
