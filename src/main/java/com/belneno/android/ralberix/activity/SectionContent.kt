/*
 * Provides tappable 48 dp full-width areas whose behaviour depends on kind and which share their
 * caller's state. Kinds 17 to 19 highlight themselves when the shared index matches and write
 * their index on tap. Any other kind closes a dialog by clearing a Boolean. A separate row-scope
 * function binds a borderless text field to a note state.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One section of a row, bound to the state its caller shares: kinds 17, 18 and 19 are the three
 * equal sections of DividerRowContent (a tap selects section kind - 17), kind 21 the dialog
 * section of DialogContentWrapper (a tap closes the dialog). The trailing call draws it.
 */
class SectionContent(
    @JvmField val state: MutableState<*>,
    @JvmField val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // The state's value type must match the branch: Int for kinds 17 to 19 and Boolean
        // otherwise. Otherwise reading or writing it fails at run time.
        when (kind) {
            17, 18, 19 -> {
                val selected = state as MutableState<Int>
                // For example, kind 18 gives index 1: this section turns pale orange while the
                // shared value is 1 and sets it to 1 when tapped.
                val index = kind - 17
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(if (selected.value == index) Color(0xFFFCEBE4) else Color.Transparent)
                        .clickable { selected.value = index }
                )
            }
            else -> {
                // Every kind outside 17 to 19 lands here, not only 21, and a tap sets the flag to
                // false.
                val visible = state as MutableState<Boolean>
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clickable { visible.value = false }
                )
            }
        }
    }
}

/** The note field of the checkout dialog: the text the user types goes into [note]. */
@Composable
fun RowScope.SectionContent(note: MutableState<String>) {
    // weight(1f) lets the field take the row's remaining width. Each edit writes the whole new
    // text back into the shared state.
    BasicTextField(
        value = note.value,
        onValueChange = { note.value = it },
        modifier = Modifier.weight(1f).padding(vertical = 8.dp),
        textStyle = TextStyle(color = Color(0xFF333333), fontSize = 14.sp),
    )
}
