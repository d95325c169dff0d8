package com.teldaria.bluecrew.data.extensions

/**
 * Creates a new array whose values are determined by applying the [transform] function to each element of the list.
 *
 * This is meant to correspond to [mapToArray] using lists instead of arrays.
 *
 * @return A new array containing the transformed values.
 */
inline fun <T, reified R> List<T>.mapToArray(transform: (T) -> R): Array<R> {
    return Array(size) { transform(this[it]) }
}

/**
 * Generates a new list from this one with the first value for which the predicate is true replaced by [item].
 */
inline fun <T> List<T>.replaceFirst(predicate: (T) -> Boolean, item: T): List<T> {
    // Always returns a copy; the receiver is never modified.
    return toMutableList().apply {
        val index = this.indexOfFirst { predicate(it) }

        // With no match the copy equals the original.
        if(index != -1) {
            this[index] = item
        }
    }
}

fun <K, V> MutableMap<K, MutableList<V>>.addToGroup(key: K, item: V) {
    // The first item for a key creates its list; storing it back is needed only then.
    val list = this[key]  ?: mutableListOf()
    list.add(item)

    this[key] = list
}
