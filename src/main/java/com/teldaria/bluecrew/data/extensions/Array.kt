package com.teldaria.bluecrew.data.extensions

/**
 * Creates a new array whose values are determined by applying the [transform] function to each element.
 *
 * This method is very similar to [kotlin.collections.map] but this outputs an array.
 *
 * @return A new array containing the transformed values.
 */
inline fun <T, reified R> Array<T>.mapToArray(transform: (T) -> R): Array<R> {
    // R must be reified because creating an Array<R> needs its element class at runtime.
    return Array(size) { transform(this[it]) }
}

/**
 * Returns an array containing all the items from the original array except those equal to [item].
 *
 * If the array doesn't contain the [item] then the original array is returned.
 * @param item The element to remove.
 */
inline operator fun <reified T> Array<T>.minus(item: T): Array<T> {
    // When item is absent the same instance is returned, so writing into the result also changes
    // the original.
    if(!contains(item)) return this

    // Every element equal to item is dropped, not just the first.
    return filter{ it != item }.toTypedArray()
}

/**
 * Returns a new array containing all the values from the original array except the elements contained in
 * the given [items] collection.
 *
 * @param items A collection with elements to remove.
 */
inline operator fun <reified T> Array<T>.minus(items: Collection<T>): Array<T> = filter{ !items.contains(it) }.toTypedArray()

/**
 * Returns a new array containing all the values from the original array except for the values contained in [items].
 *
 * @param items An array with elements to remove.
 */
inline operator fun <reified T> Array<T>.minus(items: Array<T>): Array<T> = filter { !items.contains(it) }.toTypedArray()
