package com.teldaria.bluecrew.data.util

import androidx.collection.SparseArrayCompat

/**
 * Just an extension on top of Android's SparseArray from AndroidX.
 */
class SparseArray<E>(initialCapacity: Int = 10) : SparseArrayCompat<E>(initialCapacity) {
    /**
     * Only another SparseArray can be equal, not a plain SparseArrayCompat. It must have the same
     * size, and each key of this array must map to an equal value in the other.
     */
    override fun equals(other: Any?): Boolean {
        return other is SparseArray<*> &&
                this.size() == other.size() &&
                (0 until this.size()).fold(true, { result, i ->
                    val key = this.keyAt(i)

                    // The fold does not stop early, so every key is visited even after a mismatch.
                    // Values are compared with ==, which also handles null.
                    return@fold result && this.get(key) == other.get(key)
                })
    }

    /**
     * Keys are visited in index order, so two equal arrays produce the same hash. An empty array
     * hashes to 1.
     */
    override fun hashCode(): Int {
        return (0 until this.size()).fold(1, { result, i ->
            val key = this.keyAt(i)
            val value = this.get(key)

            // For example, one entry with key 2 gives 31 * (31 * 1 + 2) + h = 1023 + h. A null
            // value counts as 0.
            return@fold 31 * (31 * result + key) + value.hashCode()
        })
    }

    /**
     * Apply a closure to every element.
     */
    fun forEach(f: (key: Int, value: E) -> Unit) {
        (0 until this.size()).forEach { i ->
            val key = this.keyAt(i)
            val value = this.valueAt(i)

            f(key, value)
        }
    }

    /**
     * Map over every element, returning a list. This is not the same as a SparseArray.
     */
    fun <R> map(f: (key: Int, value: E) -> R): List<R> {
        return (0 until this.size()).map { i ->
            val key = this.keyAt(i)
            val value = this.valueAt(i)

            return@map f(key, value)
        }
    }
}
