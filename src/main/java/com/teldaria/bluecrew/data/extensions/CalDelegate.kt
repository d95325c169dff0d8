package com.teldaria.bluecrew.data.extensions

import java.util.Calendar
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads and writes one [Calendar] field, such as [Calendar.YEAR], as a property of the calendar.
 */
class CalDelegate(private val field: Int) : ReadWriteProperty<Calendar, Int> {
    override fun getValue(thisRef: Calendar, property: KProperty<*>): Int = thisRef[field]

    override fun setValue(thisRef: Calendar, property: KProperty<*>, value: Int) = thisRef.set(field, value)
}
