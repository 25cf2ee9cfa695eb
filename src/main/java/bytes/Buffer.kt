package bytes

/** Okio's buffer, under the name the sign interceptor uses. */
typealias Buffer = okio.Buffer

/** Reads one UTF-8 code point (okio's readUtf8CodePoint). */
fun okio.Buffer.readCodePoint(): Int = readUtf8CodePoint()
