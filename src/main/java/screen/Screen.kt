package screen

import android.content.res.Resources

/** Pixels per dp on this screen. */
fun densityScale(): Float = Resources.getSystem().displayMetrics.density
