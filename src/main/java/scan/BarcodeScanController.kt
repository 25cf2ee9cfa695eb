/*
 * Abstract base whose two fields mean different things depending on which constructor ran: a
 * decoder and its input, a reusable two-slot range array, or a delegate that owns a broadcast
 * receiver. setup and cleanup register and unregister the receiver through the delegate, so they
 * rely on the delegate constructor. getRange relies on the no-argument one, and getText needs
 * state to hold a String. Subclasses supply the intent filter, scan mode, reset and decode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package scan
import androidx.appcompat.app.q

import android.content.IntentFilter
import androidx.appcompat.app.A_2
import androidx.compose.ui.platform.AccessibilityIterators
import com.google.zxing.e_2
import com.google.zxing.i_2
import decoding.InputDecoder
import input.EncodedInput
import receivers.CallbackReceiver

abstract class BarcodeScanController : AccessibilityIterators.TextSegmentIterator {
    // Decoder, reusable range buffer or owning delegate, depending on the constructor.
    @JvmField
    val target: Any

    // Input data, registered receiver or segment text, depending on the constructor.
    @JvmField
    var state: Any? = null

    constructor(input: EncodedInput) {
        this.state = input
        target = InputDecoder(input)
    }

    constructor() {
        target = IntArray(2)
    }

    constructor(delegate: A_2) {
        this.target = delegate
    }

    open fun cleanup() {
        val receiver = state as CallbackReceiver?
        if (receiver != null) {
            // If the receiver is not registered, unregisterReceiver throws
            // IllegalArgumentException, which is caught here, and state is still cleared
            // afterwards.
            try {
                (target as A_2).q.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // receiver was not registered
            }
            state = null
        }
    }

    abstract fun createIntentFilter(): IntentFilter

    abstract fun getScanMode(): Int

    open fun getRange(start: Int, end: Int): IntArray? {
        // Returns a range only when both ends are non-negative and unequal. (5, 2) is stored in
        // that order, while (3, 3) or (-1, 4) give null. The same array is returned on every call,
        // so a kept result is overwritten by the next one.
        if (start >= 0 && end >= 0 && start != end) {
            val range = target as IntArray
            range[0] = start
            range[1] = end
            return range
        }
        return null
    }

    open fun getText(): String {
        val text = state as String?
        if (text == null) {
            throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        }
        return text
    }

    abstract fun reset()

    @Throws(e_2::class, i_2::class)
    abstract fun decode(): String?

    open fun setup() {
        // Calling cleanup first unregisters a receiver left by an earlier setup. If the filter has
        // no actions, setup returns before registering anything.
        cleanup()
        val filter = createIntentFilter()
        if (filter.countActions() == 0) {
            return
        }
        // cleanup has just cleared any earlier receiver, so this normally creates a new
        // CallbackReceiver bound to this controller.
        if (state as CallbackReceiver? == null) {
            state = CallbackReceiver(this, 1)
        }
        (target as A_2).q.registerReceiver(state as CallbackReceiver, filter)
    }
}
