/*
 * Pairs a custom message with contacts, each a nested name and phone pair.
 */
package com.teldaria.bluecrew.domain.models.bodies

class SmsSentBody(val customMsg: String, val contacts: Array<Contact>) {
    class Contact(val name: String, val phone: String)
}
