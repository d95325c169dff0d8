package com.teldaria.bluecrew.domain.extensions

import com.teldaria.bluecrew.common.CrashlyticsWrapper

/**
 * Only code points needing a surrogate pair are replaced, e.g. U+1F600 becomes "0X1f600".
 * Characters in the basic plane pass through unchanged.
 */
fun String.escapeEmojis(): String {
    val builder = StringBuilder(length)
    var offset = 0
    while (offset < length) {
        val codePoint = codePointAt(offset)
        val charArray = Character.toChars(codePoint)
        if (charArray.size > 1) {
            builder.append("0X" + Integer.toString(codePoint, 16))
        } else {
            builder.append(charArray)
        }
        offset += charArray.size
    }
    return builder.toString()
}

fun String.unescapeEmojis(): String {
    val crashlyticsWrapper = CrashlyticsWrapper()
    val builder = StringBuilder(length)
    var position = 0
    // Any "0x" or "0X" with at least five more characters is read as exactly five hex digits, even
    // in plain text. On a parse failure those seven characters are kept as they are.
    while (position in 0 until length) {
        if (this[position] == '0' &&
                position + 6 < length &&
                (this[position + 1] == 'X' || this[position + 1] == 'x')
        ) {
            val value = "0x" + subSequence(position + 2, position + 7)
            position += 7
            try {
                val charArray = Character.toChars(Integer.decode(value).toInt())
                builder.append(String(charArray))
            } catch (e: NumberFormatException) {
                builder.append(subSequence(position - 7, position))
                if (e.isReportable()) crashlyticsWrapper.logException(e)
            }
        } else {
            builder.append(this[position++])
        }
    }
    return builder.toString()
}
