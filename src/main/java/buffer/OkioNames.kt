/*
 * Aliases okio's Buffer and Timeout; each name is the okio class itself.
 */
package buffer

/**
 * okio classes under the made-up package `buffer` (names the shrinker left in
 * app/stream/SafeSink.kt and EofAwareSource.kt): each joins the real okio class.
 */
typealias FrameSource = okio.Buffer

typealias CouponLoadBlock = okio.Timeout
