/*
 * Supplies the rule page's top bar as a two-argument function taking a composer and changed,
 * drawing TitleBar inside runComposable.
 */
package content

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Ref
import widget.TitleBar

/**
 * The top bar of the rule page's Scaffold (ScreenComposable role 3; a shrinker-merged lambda,
 * kind 23): the title bar with the title the page captured in [titleRef].
 */
class TopBarLambda(
    @JvmField val titleRef: Ref.ObjectRef<*>,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        // The ref is read each time invoke runs. A null or non-String element gives an empty
        // title.
        TitleBar(title = titleRef.element as? String ?: "")
    }
}
