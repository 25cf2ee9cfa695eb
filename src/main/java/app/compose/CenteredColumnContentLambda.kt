/*
 * Adapts the column content so it can be passed where a (ColumnScope, Composer, Int) function is
 * expected. Each call forwards the three captured values to the CenteredColumnContent extension,
 * run with the given composer.
 */
package app.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The Column content of ContentSection.renderSection as its compiled caller builds it
 * (`new CenteredColumnContent(callback, title, content)`, handed to rememberComposableLambda):
 * runs [CenteredColumnContent] in the column's scope.
 */
class CenteredColumnContent(
    private val callback: () -> Unit,
    private val title: MutableState<String>,
    private val content: MutableState<String>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = runComposable(composer) {
        // The call goes through the received scope, so the content gets this column's own scope
        // and its alignment and weight modifiers apply here.
        scope.CenteredColumnContent(callback, title, content)
    }
}
