/*
 * Pairs an integer id with an optional sub-item tag, compared by value.
 */
package com.teldaria.bluecrew.ui.base.widgets.adapters

data class RvIdentifier(val id: Int, val subItemTag: Any?)
