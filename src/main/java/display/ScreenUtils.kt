package display

import android.content.res.Resources

/** This screen's metrics. */
object ScreenUtils {
    /** Pixels per dp. */
    @JvmStatic
    fun getDensity(): Float = Resources.getSystem().displayMetrics.density
}
