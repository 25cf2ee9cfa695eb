package dialog

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.belneno.android.ralberix.R

abstract class BaseDialog(context: Context) : ComponentDialog(context, R.style.Fill_Screen_Dialog) {

    abstract fun setupContent()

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
