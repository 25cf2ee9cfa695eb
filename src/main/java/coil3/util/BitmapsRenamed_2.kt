@file:OptIn(coil3.annotation.InternalCoilApi::class)

package coil3.util

import android.graphics.Bitmap

/** Coil's bitmap helpers (BitmapsKt) under their compiled facade name. */
object f {
    /** Bitmap.Config.isHardware. */
    @JvmStatic
    fun e(config: Bitmap.Config): Boolean = config.isHardware
}
