/*
 * Inverse of IsFavorite: true for any item whose favorite is not Favorite.FAVORITE.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.data.enums.Favorite

internal object IsNotFavorite : (MgrWorkforceItem) -> Boolean {
    override fun invoke(it: MgrWorkforceItem): Boolean {
        return it.favorite != Favorite.FAVORITE
    }

}
