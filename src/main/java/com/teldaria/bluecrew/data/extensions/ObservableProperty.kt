/*
 * Property delegates that ignore assignments of an equal value: react reports real changes after
 * they happen, while reactBefore lets its callback veto one by returning false.
 */
package com.teldaria.bluecrew.data.extensions

import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> react(initialValue: T, onChange: (T, T) -> Unit): ReadWriteProperty<Any?, T> =
        object : ObservableProperty<T>(initialValue) {
            override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
                if (oldValue != newValue) onChange(oldValue, newValue)
            }
        }

fun <T> reactBefore(initialValue: T, onChange: (T, T) -> Boolean): ReadWriteProperty<Any?, T> =
        object : ObservableProperty<T>(initialValue) {
            // Equal values are always accepted without calling onChange.
            override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T) =
                    if (oldValue != newValue) onChange(oldValue, newValue) else true
        }
