/*
 * Reads a date's wall-clock time in the device zone and treats that wall time as Asia/Shanghai
 * time. It then shifts the result to the device's default zone. convertLocalZone formats the
 * shifted time, while convertLocalZoneToInstant returns it as an Instant.
 */
package com.norsavel.globalcharge.util

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone

class GlobalDateUtils {

    companion object {
        val sourceTimeZone = ZoneId.of("Asia/Shanghai")
        /**
         * Captured once at class load, while ZoneId.systemDefault below is read on each call.
         */
        private val targetTimeZone = ZoneId.of(TimeZone.getDefault().id)

        fun convertLocalZone(date: Date, format: DateTimeFormatter): String {
            val sourceDateTime = LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault())
            // Example: on a UTC device, a date showing 10:00 becomes 10:00 in Shanghai (UTC+8),
            // which is 02:00 UTC.
            val sourceZonedDateTime = ZonedDateTime.of(sourceDateTime, sourceTimeZone)
            val targetZonedDateTime = sourceZonedDateTime.withZoneSameInstant(targetTimeZone)
            return format.format(targetZonedDateTime)
        }

        fun convertLocalZoneToInstant(date: Date): Instant {
            val sourceDateTime = LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault())
            val sourceZonedDateTime = ZonedDateTime.of(sourceDateTime, sourceTimeZone)
            val targetZonedDateTime = sourceZonedDateTime.withZoneSameInstant(targetTimeZone)
            return targetZonedDateTime.toInstant()
        }
    }
}
