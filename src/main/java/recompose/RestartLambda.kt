/*
 * Holds the arguments a composable was first called with, so Compose can call it again when its
 * scope is invalidated; invoke picks the call by kind.
 */
package recompose

import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.activity.WebViewActivity

/**
 * A recompose scope's restart block (a shrinker-merged lambda; [kind] picks the composable): it
 * re-enters the composable with the same arguments and the force bit set.
 * Kind 15: WebViewActivity.WebPageContent(url).
 */
class RestartLambda(
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : (Composer, Int) -> Unit {
    /**
     * The Int the composer passes in is not read; the stored changed value is used instead.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // The OR alters only bit 0, so every other bit of the caller's changed value carries
            // over. Any kind but 15 throws IllegalStateException naming that kind.
            15 -> (target as WebViewActivity).WebPageContent(argument as String, composer, changed or 1)
            else -> throw IllegalStateException("RestartLambda kind $kind")
        }
    }
}
