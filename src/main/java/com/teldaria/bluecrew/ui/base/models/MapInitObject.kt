/*
 * Bundles nullable coordinates with a target width and height defaulting to zero.
 */
package com.teldaria.bluecrew.ui.base.models

import com.teldaria.bluecrew.data.models.Coordinates

data class MapInitObject (val coords: Coordinates?, val targetWidth: Int = 0, val targetHeight: Int = 0)
