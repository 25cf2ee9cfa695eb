package formatting

import util.fullUrlOf

/** A full URL for a path on the image host; absolute URLs stay as they are. */
fun String.toImageUrl(): String = fullUrlOf(this)
