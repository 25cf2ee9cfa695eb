@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package streams

import java.io.InputStream
import okio.BufferedSource

/** okio.PeekSource (BufferedSource.peek()'s source) under a made-up name. */
typealias PeekingSource = okio.PeekSource

/** BufferedSource.inputStream() (the merged input stream class; kind 1 is the buffered-source one). */
fun SourceInputStream(source: BufferedSource, @Suppress("UNUSED_PARAMETER") kind: Int): InputStream = source.inputStream()
