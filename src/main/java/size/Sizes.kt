/*
 * These are aliases only: values stay Coil's own types, with no conversion.
 */
package size

/** Coil's size, precision and scale types, under the names the decoder code uses. */
typealias ImageSize = coil3.size.Size
typealias PrecisionMode = coil3.size.Precision
typealias ScaleMode = coil3.size.Scale
