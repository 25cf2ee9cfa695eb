package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil3.compose.rememberAsyncImagePainter
import util.fullUrlOf

/** A full URL for a path on the image host; absolute URLs stay as they are. */
fun imageUrl(path: String?): String = fullUrlOf(path)

/** A painter for an image model (Uri, URL, resource id or an ImageRequest), loaded with Coil. */
@Composable
fun rememberImagePainter(model: Any?): Painter = rememberAsyncImagePainter(model)
