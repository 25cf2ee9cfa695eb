package app.utils

import android.content.res.Resources

/** Screen unit conversions with the display density. */
object ScreenUtils {
    /** Pixels as dp, rounded. */
    @JvmStatic
    fun toDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
