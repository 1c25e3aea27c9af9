/*
 * Room type converters that turn a Date into epoch milliseconds and back, passing null through
 * unchanged.
 */
package com.norsavel.globalcharge.model

import androidx.room.TypeConverter
import java.util.Date

class Converters {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
