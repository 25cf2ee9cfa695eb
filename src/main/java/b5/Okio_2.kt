package b5

import okio.BufferedSink
import okio.BufferedSource

/** Okio's buffered source under its compiled name (RealBufferedSource, held as its interface). */
typealias z_2 = BufferedSource

/** Okio's buffered sink under its compiled name (RealBufferedSink, held as its interface). */
typealias y_2 = BufferedSink

/** BufferedSource.readUtf8LineStrict(limit) under its compiled name. */
fun BufferedSource.v(limit: Long): String = readUtf8LineStrict(limit)

/** BufferedSink.writeDecimalLong(v) under its compiled name. */
fun BufferedSink.j0(v: Long): BufferedSink = writeDecimalLong(v)

/** BufferedSink.writeUtf8(string) under its compiled name. */
fun BufferedSink.F(string: String): BufferedSink = writeUtf8(string)
