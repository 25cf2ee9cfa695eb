/*
 * Draws a small vertical marker whose look depends on three flags. When loading is false, it
 * stacks a 10dp round dot over a 1.5dp-wide bar, both tinted by highlighted. When loading is true,
 * a highlighted marker shows a 16dp icon picked by selected, and any other marker shows only a
 * 10dp dot tinted by selected.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.foundation.layout.a

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.cards.ScaledResourceImage
import androidx.compose.ui.graphics.Color as ComposeColor

class HCenterColumnsContent(
    val loading: Boolean,
    val highlighted: Boolean,
    val selected: Boolean,
) : Function3<ColumnScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int) = androidx.compose.foundation.runComposable(composer) { Content(scope) }
    @Composable
    fun Content(scope: ColumnScope): Unit {
        // Backgrounds are painted with RectangleShape; the dots come out round only because
        // clip(CircleShape) comes before background in the modifier chain.
        val shape = RectangleShape
        val modifier = Modifier
        if (!loading) {
            // Colors are parsed with android.graphics.Color.parseColor and wrapped by the Compose
            // Color constructor that takes a packed ARGB Int.
            Spacer(modifier = modifier.size(10.dp).clip(CircleShape).background(if (highlighted) ComposeColor(Color.parseColor("")) else ComposeColor(Color.parseColor("")), shape))
            // Only the bar's width is fixed here; any other sizing comes from whatever scope.a
            // adds to the modifier. A highlighted bar is tinted "#FFDADA".
            Spacer(modifier = scope.a(modifier.background(if (highlighted) ComposeColor(Color.parseColor("#FFDADA")) else ComposeColor(Color.parseColor("")), shape)).width(1.5.dp))
        } else {
            if (highlighted) {
                // In this case the dot colors are not used: selected switches between the ic_bxt
                // and ic_bwxt mipmaps, drawn at 16dp instead of the 10dp dot size.
                ScaledResourceImage(resId = if (selected) com.belneno.android.ralberix.R.mipmap.ic_bxt else com.belneno.android.ralberix.R.mipmap.ic_bwxt, modifier = modifier.size(16.dp), contentScale = androidx.compose.ui.layout.l_2.f)
            } else {
                Spacer(modifier = modifier.size(10.dp).clip(CircleShape).background(if (selected) ComposeColor(Color.parseColor("")) else ComposeColor(Color.parseColor("")), shape))
            }
        }
    }
}
