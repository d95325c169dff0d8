/*
 * Pairs a user's nullable status and phone, with no defaults.
 */
package com.teldaria.bluecrew.domain.models.responses

class UserDetailsResponse(val status : String?, val phone : String?)
