/*
 * Loads a remote image with Coil's AsyncImage and uses one placeholder painter for the loading,
 * error and null-url states. RemoteImage makes exactly the same call under another name.
 */
package util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/** An image loaded from url, with the placeholder shown while loading and on error. */
@Composable
fun NetworkImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // Passing the placeholder as error and fallback keeps a failed load or a null url from leaving
    // an empty box. With no placeholder, all three states stay empty.
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
        contentScale = contentScale,
    )
}

@Composable
fun RemoteImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    contentScale: ContentScale = ContentScale.Crop,
) = NetworkImage(url, contentDescription, modifier, placeholder, contentScale)
