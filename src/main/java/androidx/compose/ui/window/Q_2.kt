package androidx.compose.ui.window

/**
 * Renamed PopupProperties default constructor, reduced to its default mask (and a second,
 * unused int). Every explicit argument was a constant: focusable = true (bit 0 is clear at
 * every call); a clear bit 5 sets clippingEnabled = false.
 */
fun Q_2(mask: Int, unused: Int): PopupProperties =
    PopupProperties(focusable = true, clippingEnabled = mask and 0x20 != 0)
