package time

/** A time of day: hour, minute, second. */
data class TimeOfDay(val hour: Int, val minute: Int, val second: Int)
