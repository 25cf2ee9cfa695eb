package ext

import android.content.res.Resources
import util.fullUrlOf

/** A full URL for a path on the image host; absolute URLs stay as they are. */
fun String.urlOf(): String = fullUrlOf(this)

/** The image URL to load (the full URL on the image host). */
fun String.optimizationS(): String = fullUrlOf(this)

/** Pixels as dp on this screen. */
fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).toInt()
