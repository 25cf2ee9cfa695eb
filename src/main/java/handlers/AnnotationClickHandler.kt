package handlers

import androidx.compose.ui.text.AnnotatedString
import app.callbacks2.MultiLambda
import com.belneno.android.ralberix.dialog.PrivacyDialog

/**
 * The privacy guide's text click handler (PrivacyGuideColumn): the merged app.callbacks2.MultiLambda
 * with kind 11 (the "Click" annotation under the offset opens the user agreement or the privacy
 * policy page from the dialog's context), typed as the (Int) -> Unit ClickableText takes.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun AnnotationClickHandler(kind: Int, text: AnnotatedString, dialog: PrivacyDialog): (Int) -> Unit =
    MultiLambda(kind, text, dialog) as (Int) -> Unit
