/*
 * Describes one past job, with skills given both as plain strings and as
 * QuestionResponse.SkillItem entries.
 */
package com.teldaria.bluecrew.domain.models.responses

class WorkHistoryResponse(val id : Int,
						  val company_name : String,
						  val title: String,
						  val length : String,
						  val end_year : String?,
						  val skills: Array<String>,
						  val skillsArr : List<QuestionResponse.SkillItem>)
