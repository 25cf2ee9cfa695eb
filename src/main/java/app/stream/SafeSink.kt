/*
 * A Sink whose behaviour depends on which constructor built it: each method branches on mode and
 * casts owner and delegate to the types that constructor stored. In mode 0, write checks bounds
 * and forwards to owner.sink. In that mode, close detaches and clears the wrapped timeout and sets
 * the owner's state without closing owner.sink. In mode 1, every call goes to the wrapped sink,
 * and any IOException is routed to the callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.stream

import app.callbacks.DispatchLambda
import buffer.CouponLoadBlock
import buffer.FrameSource
import buffer.TimeoutWrapper
import okio.Sink
import java.io.IOException

// Mode 0 writes through the owner's sink; mode 1 wraps a sink and reports IOExceptions to a callback instead of throwing.
internal class SafeSink private constructor(
  private val mode: Int,
  private val owner: Any,
  private val delegate: Any,
) : Sink {
  /**
   * In mode 0 this flag is set only by close. In mode 1 it is set by the first IOException, and
   * from then on writes discard their bytes.
   */
  private var closed: Boolean = false

  /**
   * The delegate is a TimeoutWrapper around the inner sink's timeout, and timeout() later returns
   * this same wrapper object.
   */
  constructor(streamOwner: StreamOwner) : this(0, streamOwner, TimeoutWrapper(streamOwner.sink.sink.timeout()))

  /**
   * Here owner holds the callback and delegate holds the sink, which is the reverse of the mode 0
   * layout.
   */
  constructor(sink: Sink, onError: DispatchLambda) : this(1, onError, sink)

  override fun write(source: FrameSource, byteCount: Long) {
    when (mode) {
      0 -> {
        check(!closed) { "closed" }
        val size = source.size
        // The bounds check rejects negative counts and counts larger than the source. For example,
        // with size 10 a byteCount of 12 throws, while 10 passes.
        if (byteCount < 0L || 0L > size || size < byteCount) {
          throw ArrayIndexOutOfBoundsException()
        }
        (owner as StreamOwner).sink.write(source, byteCount)
      }

      else -> {
        if (closed) {
          // After a failure, the bytes are still consumed from source, so the caller's buffer
          // drains as if the write had succeeded.
          source.skip(byteCount)
        } else {
          try {
            (delegate as Sink).write(source, byteCount)
          } catch (e: IOException) {
            // The flag is set before the callback runs, so a write made from inside the callback
            // takes the skip path.
            closed = true
            (owner as DispatchLambda).invoke(e)
          }
        }
      }
    }
  }

  override fun flush() {
    when (mode) {
      0 -> {
        // After close, flush does nothing in this mode.
        if (!closed) {
          (owner as StreamOwner).sink.flush()
        }
      }

      else -> {
        // Flush does not check closed, so each flush reaches the delegate, and each new failure
        // invokes the callback again.
        try {
          (delegate as Sink).flush()
        } catch (e: IOException) {
          closed = true
          (owner as DispatchLambda).invoke(e)
        }
      }
    }
  }

  override fun timeout(): CouponLoadBlock {
    when (mode) {
      0 -> {
        return delegate as TimeoutWrapper
      }

      else -> {
        return (delegate as Sink).timeout()
      }
    }
  }

  override fun close() {
    when (mode) {
      0 -> {
        // Repeated close calls return here, so the timeout detaching and the state write happen
        // only once.
        if (closed) {
          return
        }
        closed = true
        val streamOwner = owner as StreamOwner
        // Detach the wrapped timeout so it no longer applies to the underlying sink.
        val wrapper = delegate as TimeoutWrapper
        val timeout = wrapper.timeout
        wrapper.timeout = CouponLoadBlock.NONE
        // The wrapper is switched to NONE first; the original timeout is then cleared, so no
        // deadline or timeout set through the wrapper remains on it.
        timeout.clearDeadline()
        timeout.clearTimeout()
        streamOwner.state = 3
      }

      else -> {
        // Close is not guarded by closed in this mode, so each call reaches the delegate.
        try {
          (delegate as Sink).close()
        } catch (e: IOException) {
          closed = true
          (owner as DispatchLambda).invoke(e)
        }
      }
    }
  }
}
