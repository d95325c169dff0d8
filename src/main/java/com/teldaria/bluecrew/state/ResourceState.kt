/*
 * Closed set of three load states a Resource can carry.
 */
package com.teldaria.bluecrew.state

sealed class ResourceState {
    object LOADING : ResourceState()
    object SUCCESS : ResourceState()
    object ERROR : ResourceState()
}
