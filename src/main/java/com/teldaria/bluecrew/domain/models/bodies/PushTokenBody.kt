/*
 * Pairs a device type string with a push token string.
 */
package com.teldaria.bluecrew.domain.models.bodies

class PushTokenBody(val deviceType: String, val token: String)
