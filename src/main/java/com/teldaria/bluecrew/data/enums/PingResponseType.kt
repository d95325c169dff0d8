/*
 * A three-way ping answer: negative, positive, or none given.
 */
package com.teldaria.bluecrew.data.enums

enum class PingResponseType {
    NEGATIVE, POSITIVE, NONE
}
