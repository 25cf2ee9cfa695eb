/*
 * Base for dialogs whose content is Compose UI. The final onCreate dims what lies behind to a
 * quarter, then calls setupContent, where subclasses pass their UI to setComposeContent. That
 * method installs the UI in a fresh ComposeView.
 */
package dialog

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.belneno.android.ralberix.R

abstract class BaseDialog(context: Context) : ComponentDialog(context, R.style.Fill_Screen_Dialog) {

    abstract fun setupContent()

    /** Content given as a compiled composable body (a Function2 of composer and changed bits). */
    fun setComposeContent(content: Any) {
        @Suppress("UNCHECKED_CAST")
        val body = content as Function2<androidx.compose.runtime.Composer, Int, Any?>
        // The body is invoked with the current composer and 0 as its changed bits.
        val composable: @Composable () -> Unit = { body(androidx.compose.runtime.currentComposer, 0) }
        setComposeContent(composable)
    }

    fun setComposeContent(content: @Composable () -> Unit) {
        setContentView(ComposeView(context).apply {
            setContent { content() }
        })
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.attributes?.dimAmount = 0.25f
        setupContent()
    }
}
