package com.teldaria.bluecrew.domain.extensions

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Every Date travels as ISO-8601 in UTC, e.g. "2024-05-01T13:30:00.000Z", both in requests and in
 * responses. The server uses the same pattern.
 */
private object IsoDateAdapter : TypeAdapter<Date>() {
    // SimpleDateFormat is not thread-safe, and requests are parsed on several io threads, so every
    // use holds its lock.
    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun write(out: JsonWriter, value: Date) {
        out.value(synchronized(format) { format.format(value) })
    }

    override fun read(reader: JsonReader): Date = reader.nextString().let {
        synchronized(format) { format.parse(it)!! }
    }
}

/**
 * The one Gson of the app: Retrofit's converter and the JSON kept in prefs both use it. Nulls are
 * left out when writing.
 */
val gson: Gson = GsonBuilder()
    .registerTypeAdapter(Date::class.java, IsoDateAdapter.nullSafe())
    .create()
