package com.teldaria.bluecrew.domain.extensions

import androidx.lifecycle.MutableLiveData

import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState

/**
 * Builder method for setting the value SUCCESS state
 */
fun <T> MutableLiveData<Resource<T>>.setSuccess(data: T) {
    // postValue is safe from any thread, but observers see the value only after the main thread
    // runs it.
    this.postValue(Resource(ResourceState.SUCCESS, data))
}

/**
 * Builder method for setting the value LOADING state
 */
fun <T> MutableLiveData<Resource<T>>.setLoading() {
    // The last data is kept so observers can still show it while loading or after an error.
    val resource = Resource<T>(ResourceState.LOADING, value?.data)
    this.postValue(resource)
}

/**
 * Builder method for setting the value ERROR state
 */
fun <T> MutableLiveData<Resource<T>>.setError(message: String? = null) {
    this.postValue(Resource(ResourceState.ERROR, value?.data, message))
}
