/*
 * Formats and parses times as text in the pattern yyyy-MM-dd HH:mm:ss. Both directions use the
 * device's default zone, so currentTime() parsed back by parseTime gives the current epoch second,
 * within one second because the text carries no fractions.
 */
package com.belneno.android.ralberix.ui.page

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Server times ("yyyy-MM-dd HH:mm:ss") as DispatchAction's audit countdown reads them: [parseTime]
 * gives epoch seconds, [currentTime] the current time in the same text form.
 */
object TimeUtils {
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    @JvmStatic
    fun currentTime(): String = LocalDateTime.now().format(formatter)

    /** Epoch seconds of [time]; 0 for a text that is not in the server format. */
    @JvmStatic
    fun parseTime(time: String): Long = try {
        // The text has no zone, so it is read as local time in the system default zone before
        // conversion to epoch seconds.
        LocalDateTime.parse(time, formatter).atZone(ZoneId.systemDefault()).toEpochSecond()
    } catch (e: Exception) {
        // Any parse failure, such as a missing seconds field or a different separator, returns 0
        // rather than throwing.
        0L
    }
}
