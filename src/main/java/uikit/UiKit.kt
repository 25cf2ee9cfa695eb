/*
 * Compose UI adapters. Two objects forward composer-carrying calls to CompiledForms for the title
 * bar and a square spacer. A helper remembers a Coil painter for a URI. A dialog shows a resource
 * image full screen. The dialog enters composition only while visible is true, and a tap, a back
 * press or, when enabled, an outside tap runs onDismiss.
 */
package uikit

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil3.compose.rememberAsyncImagePainter
import widget.CompiledForms
import util.clickableNoRipple
import widget.WidgetCore

/** The screen title bar as compiled callers call it (see [CompiledForms.titleBar]). */
object ComposeTextKit {
    /**
     * Nothing is converted here; titleBar interprets the packed colour longs and the default bit
     * mask.
     */
    @JvmStatic
    fun Text(
        title: String?, modifier: Modifier?, style: Int, showBack: Boolean, background: Brush?,
        onTitleClick: Function0<*>?, backgroundColor: Long, contentColor: Long, actions: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = CompiledForms.titleBar(
        title, modifier, style, showBack, background, onTitleClick, backgroundColor, contentColor, actions,
        composer, changed, default,
    )
}

/**
 * Only size, modifier and composer reach squareSpacer; the changed mask stops here.
 */
object ComposeButtonKit {
    /** A square spacer of size dp, as compiled callers call it. */
    @JvmStatic
    fun SpacerSize(size: Int, modifier: Modifier?, composer: Composer, changed: Int) =
        CompiledForms.squareSpacer(size, modifier, composer)
}

/** A painter for the image at uri (a picked photo). */
@Composable
fun rememberUriPainter(uri: Uri?): Painter = rememberAsyncImagePainter(uri)

/**
 * A full-screen dialog showing one guide image while visible is true; a tap on it or a back press
 * runs onDismiss.
 */
@Composable
fun GuideImageDialog(
    visible: Boolean,
    dismissOnClickOutside: Boolean,
    imageRes: Int,
    onDismiss: () -> Unit = {},
) {
    // Returning before Dialog removes the dialog window entirely when it is hidden, instead of
    // drawing it invisibly.
    if (!visible) return
    // The back press, the outside tap and the image tap all share one lambda, so each of these
    // events runs onDismiss exactly once.
    val close = { onDismiss() }
    // usePlatformDefaultWidth set to false lets the Box fill the whole screen instead of the
    // platform's narrower dialog width.
    Dialog(
        onDismissRequest = close,
        properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside, usePlatformDefaultWidth = false),
    ) {
        // The clickable box fills the screen, so a tap anywhere dismisses the dialog, not only a
        // tap on the image.
        Box(Modifier.fillMaxSize().clickableNoRipple(close), contentAlignment = Alignment.Center) {
            WidgetCore.ResImage(imageRes, Modifier, ContentScale.Fit)
        }
    }
}
