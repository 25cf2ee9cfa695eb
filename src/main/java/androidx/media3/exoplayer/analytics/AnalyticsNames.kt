package androidx.media3.exoplayer.analytics

/** DefaultAnalyticsCollector under its compiled name. */
typealias f = DefaultAnalyticsCollector

/** AnalyticsListener.EventTime under its compiled name. */
typealias a_2 = AnalyticsListener.EventTime
