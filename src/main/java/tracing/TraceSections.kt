/*
 * Forwards a trace-section start to androidx.core's TraceCompat for Java and Kotlin callers.
 */
package tracing

/** androidx.core's TraceCompat.beginSection under a made-up name. */
object TraceSections {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun beginSection(sectionName: String) = androidx.core.os.TraceCompat.beginSection(sectionName)
}
