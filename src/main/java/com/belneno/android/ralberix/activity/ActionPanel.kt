/*
 * Draws three buttons labelled 1 to 3 across the full width, each calling one of the given
 * callbacks when tapped. It keeps no state of its own and runs inside the caller's composer, so it
 * recomposes with the caller.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.runComposable
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.viewmodel.ApiViewModel

/**
 * The three-action panel DispatchLambda2 kind 1 draws with the caller's composer ($changed 433):
 * a full-width row of three buttons, one for each of [first], [second] and [third] in that order.
 * The view model is the screen's own; the panel reads nothing from it.
 */
fun ActionPanel(
    viewModel: ApiViewModel,
    first: Function0<Unit>,
    second: Function0<Unit>,
    third: Function0<Unit>,
    composer: Composer,
    changed: Int,
) = runComposable(composer) {
    // SpaceEvenly makes the gaps before, between and after the three buttons equal.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        TextButton(onClick = first) { Text("1") }
        TextButton(onClick = second) { Text("2") }
        TextButton(onClick = third) { Text("3") }
    }
}
