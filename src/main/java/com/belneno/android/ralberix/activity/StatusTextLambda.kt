/*
 * Renders one status label whose layout depends on status. Values 0 and 1 show an icon above the
 * text. Value 2 and any other value show the text, a spacer and, only when defColor is true, a
 * colored bar. In every branch, defColor chooses between two icons or two color and size schemes.
 * The secondary constructor takes the first two arguments in swapped order and forwards them.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.runtime.k
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.font.g
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.b

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.cards.ComposableLayouts
import com.belneno.android.ralberix.R

class StatusTextLambda(@JvmField val text:String, @JvmField val defColor:Boolean, @JvmField val status:Int) {

        /**
         * Has the same three values with defColor first, so a call with defColor first still
         * builds the same label.
         */
        constructor(defColor: Boolean, text: String, status: Int) : this(text, defColor, status)

        @Composable
        operator fun invoke(scope: Any) {
            // Any status other than 0, 1 or 2 falls to the else branch; for example, status 5
            // draws the #FF1A19 or #999999 text.
            when(status){
                0->{
                    // defColor true gives the verification_2 icon with white text, and false gives
                    // the assistance icon with #FF4441 text.
                    ComposableLayouts.ResourceImage(if (defColor) R.drawable.verification_2 else R.drawable.assistance,
                        androidx.compose.foundation.layout.O0_2.k(Modifier, 8.5f), androidx.compose.ui.layout.l_2.f)
                    ComposableLayouts.SpacerHeight(3f, null)
                    Text(text = text, textAlign = TextAlign.Center,
                        style = LocalTextStyle.current.copy(color = if (defColor) androidx.compose.ui.graphics.Color.White else ComposeColor(Color.parseColor("#FF4441")), fontSize = 12.sp))
                }
                1->{
                    // This branch keeps the text black at 15sp whatever defColor is; only the icon
                    // changes with it.
                    ComposableLayouts.ResourceImage(if (defColor) R.drawable.check else R.drawable.alpha)
                    ComposableLayouts.SpacerHeight(6.5F, null)
                    Text(text = text, fontSize = 15.sp, color = androidx.compose.ui.graphics.Color.Black, letterSpacing = 0.sp)
                }
                2->{
                    scope.apply {
                        // defColor true gives #FF2423 at 15sp with weight l_2.h, and false gives
                        // #666666 at 14sp with weight l_2.g.
                        Text(text, style = LocalTextStyle.current.copy(
                            color = if (defColor) ComposeColor(Color.parseColor("#FF2423")) else ComposeColor(Color.parseColor("#666666")),
                            fontSize = if (defColor) 15.sp else 14.sp,
                            fontWeight = if (defColor) androidx.compose.ui.text.font.l_2.h else androidx.compose.ui.text.font.l_2.g))
                        ComposableLayouts.SpacerSize(8.5f, null)
                        // The bar appears only for defColor true and uses the same #FF2423 as the
                        // text above it.
                        if (defColor) Box(modifier = androidx.compose.foundation.layout.O0_2.g(androidx.compose.foundation.layout.O0_2.n(Modifier, 58f), 2f)
                            .background(ComposeColor(Color.parseColor("#FF2423")), RoundedCornerShape(1.dp))) }
                }
                else ->{
                    // This mirrors status 2 with different colors and a wider spacer; the bar
                    // below again appears only when defColor is true.
                    Text(text, color = if (defColor) ComposeColor(0xFFFF1A19) else ComposeColor(0xFF999999), fontSize =  if (defColor) 15.sp else 14.sp)
                    ComposableLayouts.SpacerSize(10.0F, null)
                    if (defColor){
                        Box(modifier = androidx.compose.foundation.layout.O0_2.g(androidx.compose.foundation.layout.O0_2.n(Modifier, 23f), 2f)
                            .background(ComposeColor(0xFFFF1A19), RectangleShape)
                            .clip(RoundedCornerShape(1.dp))) }
                }
            }
        }
}
