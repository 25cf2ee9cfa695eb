/*
 * A dialog that chooses its content by which constructor built it. The Context constructor sets
 * type 0 with state-backed title and content, and ScreenContent renders it as a tip dialog. The
 * activity constructor sets type 1 with plain strings, which DialogContent renders through
 * setComposeContent.
 */
package app.compose

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.belneno.android.ralberix.activity.BaseActivity
import com.belneno.android.ralberix.dialog.DialogContent
import dialog.BaseDialog

class ComposeDialog: BaseDialog {
    val type: Int
    /**
     * Typed Any? because type 0 stores MutableState<String> and type 1 stores String;
     * ScreenContent casts them back for type 0.
     */
    @JvmField val content: Any?
    @JvmField val title: Any?

    constructor(context: Context): super(context){
        type = 0
        title = mutableStateOf("提示")
        content = mutableStateOf("")
    }

    constructor(activity: BaseActivity, title: String, content: String): super(activity){
        type = 1
        this.title = title
        this.content = content
    }
    override fun setupContent() = when(type){
        0 -> setContentView(
            ComposeView(context).apply { setContent { ScreenContent(type, this@ComposeDialog) } }
        )
        else -> setComposeContent { DialogContent(this@ComposeDialog) }
    }
}
