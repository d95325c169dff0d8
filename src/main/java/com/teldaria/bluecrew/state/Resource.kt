/*
 * Pairs a load state with optional data and an error message.
 */
package com.teldaria.bluecrew.state

data class Resource<out T>(val state: ResourceState, val data: T? = null, val message: String? = null)
