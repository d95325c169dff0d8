package com.teldaria.bluecrew.data.enums

/**
 * A worker preference held as the integer fav.
 */
enum class Favorite(val fav: Int) {
    DEFAULT(0), FAVORITE(1), DONT_SEND_BACK(-1);

    companion object {
        /**
         * Any value other than 1 or -1, such as 0 or 5, maps to DEFAULT.
         */
        fun fromInt(fav: Int) = when (fav) {
            1 -> FAVORITE
            -1 -> DONT_SEND_BACK
            else -> DEFAULT
        }
    }
}
