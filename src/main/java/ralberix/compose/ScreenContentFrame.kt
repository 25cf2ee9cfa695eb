/*
 * Lets composable code wrap its content in the activity frame that ScreenContent builds.
 */
package ralberix.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.f
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Wraps [content] the way BaseComposeActivity.setContent does: kind 0 of [ScreenContent], which
 * provides the current activity as the local activity and applies the app theme.
 */
@Composable
fun ScreenContent(content: @Composable () -> Unit) {
    // The current context is what the frame receives as its activity.
    val activity = LocalContext.current
    // Remembered on content, so the same lambda instance is kept across recompositions and a new
    // one is made only when content changes.
    val body = remember(content) { composableLambdaInstance(1837473621, true, content) as f }
    // Builds the frame and runs it at once with the current composer and a changed mask of 0.
    ScreenContent(0, activity, body).invoke(currentComposer, 0)
}
