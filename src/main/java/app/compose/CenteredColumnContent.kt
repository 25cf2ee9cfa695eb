/*
 * Shows a white card with rounded 15 dp corners holding the current title and content text, then a
 * 15 dp gap, then a drawable image that calls onUpdate when tapped. Title and content are read
 * through MutableState.value, so the card recomposes whenever either string changes.
 */
package app.compose
import androidx.compose.ui.graphics.d

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.unit.dp
import app.ui.cards.ComposableLayouts
import com.belneno.android.ralberix.R

@Composable
fun ColumnScope.CenteredColumnContent(
    onUpdate: () -> Unit,
    title: MutableState<String>,
    content: MutableState<String>
) {
    val modifier = Modifier.fillMaxWidth()
    ComposableLayouts.Column(
        modifier = modifier.background(androidx.compose.ui.graphics.Color.White, RoundedCornerShape(15.dp)).padding(15.dp)
    ){
        Text(text = title.value)
        Text(text = content.value)
    }
    ComposableLayouts.VerticalSpacer(15.dp, null)
    // The click lambda is remembered with onUpdate as its key, so a new lambda is built only when
    // the caller passes a different callback.
    ComposableLayouts.ResourceImage(
        modifier = Modifier.clickable(onClick = remember(onUpdate) { { onUpdate() } }),
        resId = R.drawable.gengduo
    )
}
