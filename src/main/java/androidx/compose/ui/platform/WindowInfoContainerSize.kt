package androidx.compose.ui.platform

import android.content.res.Resources
import androidx.compose.ui.unit.IntSize

/**
 * WindowInfo.containerSize (compose-ui 1.8, newer than the set here), as FeedbackActivity calls
 * it: the size in pixels of the window's container, taken from the display metrics.
 */
val WindowInfo.containerSize: IntSize
    get() = Resources.getSystem().displayMetrics.let { IntSize(it.widthPixels, it.heightPixels) }
