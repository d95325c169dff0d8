/*
 * Pairs each thumb rating with an integer score; fromInt maps any score but 5 or 2, such as 3, to
 * UNRATED.
 */
package com.teldaria.bluecrew.data.enums

enum class ThumbRating(val rating: Int) {
    UNRATED(0),
    RATING_GOOD(5),
    RATING_BAD(2);

    companion object {
        fun fromInt(rating: Int): ThumbRating {
            return when(rating) {
                5 -> RATING_GOOD
                2 -> RATING_BAD
                else -> UNRATED
            }
        }
    }
}
