/*
 * Builds a centred white card with a bold title, a message and a full-width confirm button, all
 * drawn from two string states. The Compose content reads those states on each recomposition, so
 * title and message may be set before or after the dialog is shown. Tapping the confirm button
 * dismisses the dialog.
 */
package app.dialogs

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dialog.BaseDialog

/**
 * A message dialog: an optional title, the message and a confirm button that closes it. Title and
 * message are states, so setting them updates an open dialog.
 */
class MessageDialog(context: Context) : BaseDialog(context) {
    /**
     * Both states start empty. An empty message still draws an empty text line.
     */
    val title = mutableStateOf("")
    val message = mutableStateOf("")

    override fun setupContent() {
        setComposeContent {
            // The full-size box centres the 280 dp card inside the dialog's window.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(
                    Modifier
                        .width(280.dp)
                        .background(Color.White, RoundedCornerShape(10.dp))
                        .padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // An empty title drops both the title text and its 12 dp spacer, so the
                    // message starts at the card's top padding.
                    if (title.value.isNotEmpty()) {
                        Text(title.value, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        Spacer(Modifier.height(12.dp))
                    }
                    Text(message.value, color = Color(0xFF333333), fontSize = 14.sp, textAlign = TextAlign.Center)
                    Spacer(Modifier.height(20.dp))
                    // clickable comes before padding, so the vertical padding is part of the tap
                    // area. The tap only dismisses and calls nothing else.
                    Text(
                        "确定",
                        color = Color.White,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color(0xFFFF2423), RoundedCornerShape(20.dp))
                            .clickable { dismiss() }
                            .padding(vertical = 10.dp),
                    )
                }
            }
        }
    }
}
