/*
 * Draws the decoration around a text field's editable area: a rounded pill with a magnifier icon,
 * the input area with a placeholder shown while the query is empty, and a search button at its
 * end. It takes the form of a Function3 that receives the inner text field, a Composer and a
 * changed Int, and invoke passes the composer to runComposable with Content as the body. The query
 * text lives in queryState, which the caller owns. The button reads it when clicked and hands it
 * to onSearch, so searching happens only on that tap.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.R
import kotlin.collections.listOf

class SearchFieldContent(val queryState: MutableState<String>,
                         val onSearch: (String) -> Unit
        ) : Function3<@Composable () -> Unit, androidx.compose.runtime.Composer, Int, Unit> {
        override fun invoke(innerTextField: @Composable () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) = androidx.compose.foundation.runComposable(composer) { Content(innerTextField) }
        @Composable
        fun Content(innerTextField: @Composable () -> Unit) {
            // A 30dp height with a 15dp corner radius gives fully round ends, since the radius is
            // half the height.
            Box(
                modifier = Modifier
                    .height(30.dp)
                    .background(
                        Color(android.graphics.Color.parseColor("#F6F6F6")),
                        RoundedCornerShape(15.dp)
                    )
            ) {
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(7.5.dp))
                    Image(
                        painter = painterResource(id = R.mipmap.ic_magnifier),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // Weight 1f with fill makes this area take all the row width left after the
                    // icon and the 7.5dp and 6dp spacers, which places the end-aligned button at
                    // the field's right edge.
                    Box(
                        modifier = Modifier
                            .weight(weight = 1f, fill = true)
                            .fillMaxHeight()
                            .align(Alignment.CenterVertically),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // Reading queryState.value here recomposes this Box on every edit, so the
                        // placeholder disappears with the first typed character and returns when
                        // the text is cleared.
                        if (queryState.value.isEmpty()) {
                            Text(
                                "搜索位置",
                                color = Color(android.graphics.Color.parseColor("#999999")),
                                fontSize = 12.sp
                            )
                        }
                        // Children of a Box are drawn in call order, so the editable text sits
                        // over the placeholder and the button after it sits over both.
                        innerTextField()
                        // search button at the end of the input area
                        Box(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .height(25.dp)
                                .padding(end = 3.dp)
                                .background(
                                    Brush.horizontalGradient(
                                        listOf(
                                            Color(android.graphics.Color.parseColor("#FF423F")),
                                            Color(android.graphics.Color.parseColor("#FF1919"))
                                        )
                                    ),
                                    shape = RoundedCornerShape(15.dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The 25dp button inside the 30dp field leaves 2.5dp above and below.
                            // Its end padding comes before the background, so the gradient stops
                            // 3dp short of the edge. Here padding is applied before clickable, so
                            // the 10.5dp side margins are inside the button but outside the
                            // clickable area.
                            Text(
                                "搜索",
                                color = Color.Unspecified,
                                fontSize = 12.sp,
                                modifier = Modifier
                                    .padding(horizontal = 10.5.dp)
                                    .clickable {
                                        // The query is read when the tap happens, not when this
                                        // composes, so onSearch always gets the text as it stands
                                        // at click time.
                                        onSearch(queryState.value)
                                    }
                            )
                        }
                    }
                }
            }
        }
}
