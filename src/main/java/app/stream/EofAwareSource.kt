/*
 * Reads through AbstractSource and reports end of input at most once, on the first read that
 * returns -1 or on a close that comes before such a read.
 */
package app.stream

import buffer.FrameSource

internal class EofAwareSource constructor(
  owner: StreamOwner,
) : AbstractSource(owner) {
  private var exhausted: Boolean = false

  override fun read(sink: FrameSource, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    check(!closed) { "closed" }
    if (exhausted) {
      return -1L
    }

    val bytesRead = super.read(sink, byteCount)
    if (bytesRead != -1L) {
      return bytesRead
    }

    exhausted = true
    endOfInput()
    return -1L
  }

  override fun close() {
    if (closed) {
      return
    }
    // This is skipped once a read has seen -1, because endOfInput() already ran on that path.
    if (!exhausted) {
      endOfInput()
    }
    closed = true
  }
}
