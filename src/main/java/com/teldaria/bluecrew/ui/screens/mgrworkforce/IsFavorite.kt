/*
 * Predicate that is true only when an item's favorite field equals Favorite.FAVORITE.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.data.enums.Favorite

internal object IsFavorite : (MgrWorkforceItem) -> Boolean {

    override fun invoke(it: MgrWorkforceItem): Boolean {
        return it.favorite == Favorite.FAVORITE
    }

}
