/*
 * Converts model values to and from the plain text and integer columns that Room stores: dates as
 * UTC text, days as integers, enums by name or numeric code, and lists as '|'-separated strings.
 * Each reader is paired with a writer that produces exactly the form it parses. Workshift lists
 * use a fixed-width record per shift, written by workshiftsToString and read back by
 * stringToWorkshifts, with shift times taken in the default time zone rather than UTC. Renaming an
 * enum constant that is read back with valueOf makes rows already stored under the old name fail
 * to load.
 */
package com.teldaria.bluecrew.data

import androidx.room.TypeConverter
import com.teldaria.bluecrew.data.enums.CancelReason
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.ConfirmStatus
import com.teldaria.bluecrew.data.enums.Favorite
import com.teldaria.bluecrew.data.enums.HoursStatus
import com.teldaria.bluecrew.data.enums.ThumbRating
import com.teldaria.bluecrew.data.extensions.addDays
import com.teldaria.bluecrew.data.extensions.day
import com.teldaria.bluecrew.data.extensions.hourOfDay
import com.teldaria.bluecrew.data.extensions.minute
import com.teldaria.bluecrew.data.extensions.month
import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.data.models.MgrWorkshift
import com.teldaria.bluecrew.data.models.Workshift
import com.teldaria.bluecrew.data.util.SparseArray
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Room calls these methods only from its generated code, so nothing else references them.
 */
@Suppress("unused")
class RoomTypeConverters {

  /**
   * Dates are stored as UTC text, the form SQLite's date() and datetime() read, so the DAO queries
   * that filter with them, or compare with date(current_timestamp), see the stored time.
   */
  @TypeConverter
  fun stringToDate(value: String?): Date? = value?.let { sqlDateFormat().parse(it) }

  @TypeConverter
  fun dateToString(date: Date?): String? = date?.let { sqlDateFormat().format(it) }

  /**
   * A new formatter is built on each call, so no SimpleDateFormat instance, which is not
   * thread-safe, is shared between Room's threads.
   */
  private fun sqlDateFormat() =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

  @TypeConverter
  fun dayToInt(day: Day): Int = day.toDayInt()

  @TypeConverter
  fun intToDay(dayInt: Int): Day = Day(dayInt)

  @TypeConverter
  fun stringToStringList(string: String): List<String> =
    if (string.isEmpty()) {
      // Splitting an empty string would give one empty element, so "" is mapped to an empty list,
      // matching what stringListToString writes for an empty list.
      listOf()
    } else {
      string.split("|")
    }

  @TypeConverter
  fun stringListToString(list: List<String>): String =
    buildString {
      list.forEach {
        append(it)
        append('|')
      }
      // Drops the trailing separator, so ["a", "b"] is stored as "a|b".
      if (length > 1) {
        deleteCharAt(lastIndex)
      }
    }

  @Suppress("BooleanMethodIsAlwaysInverted")
  @TypeConverter
  fun stringToWorkshifts(string: String): List<Workshift> {
    val calendar = Calendar.getInstance()
    // The calendar is in the default time zone, and zeroing milliseconds means every decoded time
    // has a millisecond value of zero.
    calendar.set(Calendar.MILLISECOND, 0)

    val workshifts: MutableList<Workshift> = mutableListOf()

    var i = 0

    var previousStartTime: Date? = null
    // Assume string length long enough (rather than checking i < string.length all over)
    // Prefix '=' keeps the shift's day, '+' / '-' shift it by one day, anything else means no date
    fun parseDate(): Date? {
      val dayOffset = when (string[i]) {
        '=' -> 0
        '+' -> 1
        '-' -> -1
        else -> {
          // An empty slot is still five characters wide, so the cursor moves past it.
          i += 5
          return null
        }
      }
      calendar.hourOfDay = string.substring(i + 1, i + 3).toInt()
      calendar.minute = string.substring(i + 3, i + 5).toInt()
      i += 5
      return if (dayOffset == 0) {
        calendar.time
      } else if (calendar.day == 31) {
        calendar.addDays(dayOffset)
        calendar.time.also {
          calendar.addDays(-dayOffset)
        }
      } else if (previousStartTime != null) {
        var time = calendar.time
        if (previousStartTime!!.after(calendar.time)) {
          calendar.addDays(dayOffset)
          time = calendar.time
          calendar.addDays(-dayOffset)
        }
        time
      } else {
        calendar.time
      }
    }

    var delim = string.indexOf('|', i)
    // A single record with no separator is still parsed, and an empty string skips the loop and
    // yields an empty list.
    if (delim == -1 && string.isNotEmpty()) {
      delim = string.length
    }
    while (delim != -1) {

      // The day occupies exactly seven characters, so dayToInt must produce a seven-digit number
      // for records to line up.
      val day = intToDay(string.substring(i, i + 7).toInt())
      calendar.set(
        day.year,
        day.month - 1,
        day.day,
        string.substring(i + 7, i + 9).toInt(),
        string.substring(i + 9, i + 11).toInt(),
        0,
      )
      i += 11
      val startTime = calendar.time

      previousStartTime = calendar.time

      val endTime = parseDate()
      val clockIn = parseDate()
      val clockOut = parseDate()

      val lunch = string.substring(i, i + 3).toInt()
      i += 3
      val shift = string.substring(i, i + 3).toInt()
      i += 3
      val status = HoursStatus.fromAbbr(string[i])
      i++
      val confirmed = try {
        string.substring(i, i + 1).toInt().also { i++ } == 1
      } catch (e: Exception) {
        true
      }
      delim = string.indexOf('|', i)
      // Pay is whatever lies between the fixed fields and the next '|' or the end; an empty
      // remainder becomes null.
      val pay = run {
        val endIndex = if (delim == -1) string.length else delim
        if (endIndex > i) {
          string.substring(i, endIndex)
        } else {
          null
        }
      }
      workshifts +=
        Workshift(
          endTime = endTime!!,
          clockIn = clockIn,
          clockOut = clockOut,
          day = day,
          lunch = lunch,
          pay = pay,
          shift = shift,
          startTime = startTime,
          status = status,
          isTimestampsConfirmed = confirmed,
        )
      // After the last record delim is -1, which ends the loop.
      i = delim + 1
    }

    return workshifts
  }

  @TypeConverter
  fun workshiftsToString(workshifts: List<Workshift>): String {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.MILLISECOND, 0)

    var workshift: Workshift? = null

    // Pads to two digits, so 7 becomes "07" and an hour plus minute always take four characters.
    fun StringBuilder.appendFormatted(i: Int) {
      if (i < 10) {
        append(0)
      }
      append(i)
    }

    fun StringBuilder.appendDate(date: Date?, day: Int) {
      if (date != null) {
        // The calendar still holds the previous time here; when adding a day to it changes the
        // month and the shift ends at 23:59:59 or later, '+' is written.
        if (calendar.month != calendar.addDays(1).month &&
          workshift?.endTime?.hours == 23 &&
          workshift?.endTime?.minutes == 59 &&
          workshift?.endTime?.seconds!! > 58
        ) {
          append('+')
          calendar.time = date
        } else {
          calendar.time = date
          // '=' means the same day of month as the shift's day, '-' a time before the shift start,
          // and '+' any other day.
          append(
            if (calendar.day == day) {
              '='
            } else if (date.before(workshift?.startTime ?: date)) {
              '-'
            } else {
              '+'
            },
          )
        }

        appendFormatted(calendar.hourOfDay)
        appendFormatted(calendar.minute)
      } else {
        // Five underscores keep a null slot at the same width as a filled one.
        append("_____")
      }
    }

    return buildString {
      workshifts.forEach {
        append(dayToInt(it.day))

        calendar.time = it.startTime
        appendFormatted(calendar.hourOfDay)
        appendFormatted(calendar.minute)

        workshift = it
        appendDate(it.endTime, it.day.day)
        appendDate(it.clockIn, it.day.day)
        appendDate(it.clockOut, it.day.day)

        // Values from 0 to 999 are zero-padded to three digits, e.g. lunch 45 becomes "045";
        // negatives and values of 1000 or more are written as "000".
        when {
          it.lunch < 0 -> {
            append("000")
          }
          it.lunch < 10 -> {
            append("00")
            append(it.lunch)
          }
          it.lunch < 100 -> {
            append(0)
            append(it.lunch)
          }
          it.lunch < 1000 -> {
            append(it.lunch)
          }
          else -> {
            append("000")
          }
        }
        when {
          it.shift < 0 -> {
            append("000")
          }
          it.shift < 10 -> {
            append("00")
            append(it.shift)
          }
          it.shift < 100 -> {
            append(0)
            append(it.shift)
          }
          it.shift < 1000 -> {
            append(it.shift)
          }
          else -> {
            append("000")
          }
        }
        append(it.status?.abbr ?: '_')

        // Null and false both store 0, so a null confirmation reads back as false.
        var timestampsConfirmed = if (it.isTimestampsConfirmed == true) 1 else 0
        if (it.isTimestampsConfirmed == null) {
          timestampsConfirmed = 0
        }
        append(timestampsConfirmed)

        if (it.pay != null) {
          append(it.pay)
        }

        append('|')
      }
      // Removes the separator after the last record; an empty list gives "".
      if (length > 0) {
        deleteCharAt(lastIndex)
      }
    }
  }

  @TypeConverter
  fun stringToWorkshiftOffsite(string: String): List<MgrWorkshift.Offsite> =
    if (string.isEmpty()) {
      emptyList()
    } else {
      // Each item is "id/NAME"; a non-numeric id or an unknown enum name throws, which makes the
      // whole row fail to load.
      string.split("|").map {
        MgrWorkshift.Offsite(
          it.substringBefore("/").toInt(),
          it.substringAfter("/").let(CancelReason::valueOf),
        )
      }
    }

  @TypeConverter
  fun workshiftOffsiteToString(list: List<MgrWorkshift.Offsite>): String =
    list.joinToString("|") { "${it.id}/${it.reason.name}" }

  @TypeConverter
  fun stringToWorkshiftScheduled(string: String): List<MgrWorkshift.Scheduled> =
    if (string.isEmpty()) {
      emptyList()
    } else {
      string.split("|").map {
        MgrWorkshift.Scheduled(
          it.substringBefore("/").toInt(),
          it.substringAfter("/").let(ConfirmStatus::valueOf),
        )
      }
    }

  @TypeConverter
  fun workshiftScheduledToString(list: List<MgrWorkshift.Scheduled>): String =
    list.joinToString("|") { "${it.id}/${it.confirmed.name}" }

  @TypeConverter
  fun stringToIntList(string: String): List<Int> =
    if (string.isEmpty()) {
      emptyList()
    } else {
      // An empty string gives an empty list, and any non-numeric item makes toInt throw.
      string.split("|").map(String::toInt)
    }

  @TypeConverter
  fun intListToString(list: List<Int>): String = list.joinToString("|")

  @TypeConverter
  fun charToHoursStatus(c: Char): HoursStatus? = HoursStatus.fromAbbr(c)

  @TypeConverter
  fun hoursStatusToChar(status: HoursStatus): Char = status.abbr

  @TypeConverter
  fun intToFavorite(i: Int): Favorite = Favorite.fromInt(i)

  @TypeConverter
  fun favoriteToInt(fav: Favorite): Int = fav.fav

  @TypeConverter
  fun intToThumbRating(i: Int): ThumbRating = ThumbRating.fromInt(i)

  @TypeConverter
  fun thumbRatingToInt(rating: ThumbRating): Int = rating.rating

  @TypeConverter
  fun stringToClockType(string: String) = string.let(ClockType::valueOf)

  @TypeConverter
  fun clockTypeToString(type: ClockType) = type.name

  @TypeConverter
  fun stringToRatingsMap(string: String): SparseArray<ThumbRating> = SparseArray<ThumbRating>().also { sparseArray ->
    string.split("|").forEach {
      // Entries are "key+rating"; an item without a numeric rating, including the single empty
      // item from an empty string, is skipped instead of failing.
      it.substringAfter('+').toIntOrNull()?.let(ThumbRating::fromInt)?.let { thumbRating ->
        sparseArray.append(it.substringBefore('+').toInt(), thumbRating)
      }
    }
  }

  @TypeConverter
  fun ratingsMapToString(ratings: SparseArray<ThumbRating>): String = buildString {
    // Writes pairs in the array's index order, and the trailing '|' is removed below.
    for (i in 0 until ratings.size()) {
      append("${ratings.keyAt(i)}+${ratings.valueAt(i).rating}|")
    }
    if (length > 1) {
      deleteCharAt(length - 1)
    }
  }

  @TypeConverter
  fun booleanListToString(booleanList: ArrayList<Boolean>?): String = buildString {
    // A null list is stored as "", which reads back as an empty list rather than null.
    booleanList?.forEach {
      append("$it|")
    }
    if (length > 1) {
      deleteCharAt(length - 1)
    }
  }

  @TypeConverter
  fun stringToBooleanList(string: String): ArrayList<Boolean> =
    ArrayList<Boolean>().also { booleanList ->
      if (string.isNotEmpty()) {
        string.split("|").forEach {
          // toBoolean gives true only for "true", ignoring case, so any other text reads as false.
          booleanList.add(it.toBoolean())
        }
      }
    }
}
