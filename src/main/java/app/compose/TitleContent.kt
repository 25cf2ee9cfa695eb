/*
 * Draws a full-size box containing a padded, centered column with a progress spinner above a 12 sp
 * caption. The spinner and the caption take their color from viewModel.filterState, and the
 * caption text comes from viewModel.locationState. Both are read through .value, so the view
 * recomposes when either state changes.
 */
package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.O0_2
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TitleContent(
    viewModel: LoadingDialog
){
    Box(
        modifier = O0_2.q(Modifier.fillMaxSize(), 2)
    ) {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(color = viewModel.filterState.value)
                // The 8 dp spacer separates the spinner from its caption.
                Spacer(modifier = Modifier.height(8.dp))
                // locationState.value is cast to String, so any other value throws during
                // composition.
                Text(
                    text = viewModel.locationState.value as String,
                    color = viewModel.filterState.value,
                    fontSize = 12.sp
                )
            }
        }
    }
}
