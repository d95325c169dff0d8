/*
 * Holds three strings: bio, employerIntent and intent.
 */
package com.teldaria.bluecrew.domain.models.bodies

class UserSkillsBody(val bio: String, val employerIntent: String, val intent: String)
