/*
 * Groups unrelated static helpers. Some are thin forwards to stdlib listOf, jsoup's Validate and
 * coil-gif. The others are three date and time builders that read the device clock and the default
 * locale on every call, so their results change across midnight and with the locale.
 */
package kotlin.collections

import android.graphics.Movie
import coil3.decode.ImageSource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A class the shrinker merged: stdlib listOf, jsoup's Validate checks, coil-gif's frame-delay
 * source wrapping, and the app's date/time option helpers of the activity-plan pickers.
 */
object p_2 {
    /** listOf(vararg). */
    @JvmStatic
    fun <T> v(elements: Array<out T>): List<T> = listOf(*elements)

    /** listOf(element). */
    @JvmStatic
    fun <T> u(element: T): List<T> = listOf(element)

    /** org.jsoup.helper.Validate.notEmpty(String). */
    @JvmStatic
    fun y(string: String?) = org.jsoup.helper.Validate.notEmpty(string)

    /** org.jsoup.helper.Validate.notNull(Object). */
    @JvmStatic
    fun A(obj: Any?) = org.jsoup.helper.Validate.notNull(obj)

    /** coil-gif's maybeWrapImageSourceToRewriteFrameDelay(source, enforceMinimumFrameDelay). */
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun w(source: ImageSource, enforceMinimumFrameDelay: Boolean): ImageSource =
        coil3.gif.internal.maybeWrapImageSourceToRewriteFrameDelay(source, enforceMinimumFrameDelay)

    /** Today plus [days], as yyyy-MM-dd in the device's zone. */
    @JvmStatic
    fun n(days: Int): String {
        // Calendar.add rolls the month and year over. For example, adding 3 days to the
        // second-to-last day of the year lands on the 2nd of the next year. Negative days go back.
        val instance = Calendar.getInstance()
        instance.add(Calendar.DAY_OF_YEAR, days)
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(instance.time)
    }

    /** The date options of the plan pickers: the next seven days from today, as yyyy-MM-dd. */
    @JvmStatic
    fun p(): ArrayList<String> {
        val dates = ArrayList<String>()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // Today is the first entry. Starting on the 30th of a 31-day month, the list runs to the
        // 5th of the next month.
        for (i in 0 until 7) {
            dates.add(sdf.format(calendar.time))
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return dates
    }

    /** The time-of-day options of the plan pickers, as HH:mm, from 00:00 to 24:00 by the hour. */
    @JvmStatic
    fun l(): ArrayList<String> {
        val times = ArrayList<String>()
        // The range includes 24, so there are 25 entries, 00:00 through 24:00. Formatting uses the
        // default locale, unlike formatSeconds, which uses Locale.ROOT.
        for (hour in 0..24) {
            times.add(String.format(Locale.getDefault(), "%02d:00", hour))
        }
        return times
    }
}
