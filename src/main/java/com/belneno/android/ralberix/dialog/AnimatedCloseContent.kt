/*
 * Shows a full-screen overlay, black at 90% opacity. It holds one drawable in a scrolling list, a
 * top-left close icon and, when showCloseButton is set, a red bottom button whose label counts
 * down. The class is itself the three-argument function that an AnimatedVisibility content slot
 * calls, so invoke just runs Content in the given scope. Both close controls read the shared
 * showTime state at click time: the icon goes through ClickHandler and the bottom button through
 * GuardedClickAction. This class only reads showTime, and CountdownCoroutine lowers it by one per
 * run.
 */
package com.belneno.android.ralberix.dialog

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.runComposable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import animation.AnimatableOffset
import com.belneno.android.ralberix.activity.GuardedClickAction
import com.belneno.android.ralberix.common.noRippleClickable
import widget.ResourceImage

/**
 * 全屏图片列表 + 左上角关闭图标，可选的底部倒计时「关闭」按钮
 */
class AnimatedCloseContent(
    private val animationState: Animatable<Float, AnimationVector1D>,
    @DrawableRes private val imageResId: Int,
    private val showCloseButton: Boolean,
    private val onClose: () -> Unit,
    private val showTime: MutableState<Int>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    /** The compiled form AnimatedVisibility's ComposableLambda calls with its scope. */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = runComposable(composer) { scope.Content() }

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Keyed on animationState, so recompositions reuse one provider while a new Animatable
        // gets a new one; the offset modifier reads it, which moves the whole overlay with the
        // animation.
        val offsetProvider = remember(animationState) { AnimatableOffset(animationState, 14) }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.9f))
                .offset(offsetProvider),
            contentAlignment = Alignment.Center
        ) {
            // Keyed on imageResId so the LazyColumn gets a stable content lambda; that lambda adds
            // one item, which scrolls when the image is taller than the screen.
            val listContent = remember(imageResId) { ImageListBuilder(imageResId) }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = listContent
            )

            // showTime is not a key because ClickHandler holds the state object and reads its
            // value on each click: with showCloseButton false the icon closes at once, otherwise
            // only when showTime is 0.
            val closeClick = remember(showCloseButton, onClose) { ClickHandler(showCloseButton, onClose, showTime) }
            ResourceImage(
                resId = 2131689482,
                modifier = Modifier
                    .padding(start = 12.dp, top = 40.dp)
                    .align(Alignment.TopStart)
                    .noRippleClickable(closeClick)
            )

            if (showCloseButton) {
                val clickAction = remember(onClose) { GuardedClickAction(onClose, showTime, 2) }
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 26.dp)
                        .fillMaxWidth()
                        .height(40.dp)
                        .align(Alignment.BottomCenter)
                        .background(Color(android.graphics.Color.parseColor("#FF2423")), RoundedCornerShape(10.dp))
                        .noRippleClickable(clickAction),
                    contentAlignment = Alignment.Center
                ) {
                    // Reading showTime.value here recomposes the label on each change: a value of
                    // 3 gives 观看(3)秒即可关闭, and 0 gives 关闭.
                    val text = if (showTime.value == 0) "关闭" else "观看" + "(" + showTime.value + ")" + "秒即可关闭"
                    Text(
                        text = text,
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
