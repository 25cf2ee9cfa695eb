/*
 * A BaseDialog subclass whose setupContent makes the dialog non-cancelable and sets a compose card
 * with a spinner and text.
 */
package dialog

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A modal progress dialog showing [text] on a rounded card of colour [color]. */
class LoadingDialog(context: Context, private val text: String, private val color: Color) : BaseDialog(context) {
    /**
     * Overrides BaseDialog's content hook; the card's colour and text come from the constructor.
     */
    override fun setupContent() {
        // A back press cannot dismiss it, so the code that shows it must also dismiss it.
        setCancelable(false)
        // The content is set through BaseDialog's setComposeContent.
        setComposeContent {
            // background comes before padding, so the card colour also fills the 24dp inset.
            Column(
                modifier = Modifier
                    .background(color, RoundedCornerShape(10.dp))
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The spinner colour is fixed and does not follow the color parameter.
                CircularProgressIndicator(modifier = Modifier.size(36.dp), color = Color(0xFFFF4441))
                Spacer(Modifier.height(12.dp))
                // The text is always dark grey, whatever the card colour.
                Text(text, color = Color(0xFF333333), fontSize = 14.sp)
            }
        }
    }
}
