/*
 * Builds a full-screen tutorial page in three parts. A white header adds the status-bar inset to
 * 45dp of height and holds a back icon that finishes the hosting Activity, plus a centred title. A
 * middle area takes all leftover height and plays videoUrl through videoPlayer. An 85dp white
 * footer holds a gradient Button. videoPlayer builds a media3 PlayerView and an ExoPlayer once per
 * composition and starts playback as soon as it is ready. It then hands both objects to a
 * DisposableEffect and to an AndroidView factory, each built from a remembered callback object.
 */
@file:JvmName("TutorialScreens")

package com.belneno.android.ralberix.activity
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.text.font.h

import android.app.Activity
import android.graphics.Color as AndroidColor
import android.widget.FrameLayout
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.l_2
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import util.onClick
import app.util.compiledForm
import app.callbacks.DispatchLambda
import app.callbacks2.MultiLambda
import units.pxToDp
import widgets.ComposeButtonKit

@Composable
fun newbieTutorialSection(videoUrl: String) {
    // Top inset of the status bar, in pixels
    val bottom = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // The inset is read again on every composition and written into the state, so the header
    // follows whatever inset the latest composition sees.
    bottom.intValue = WindowInsets.statusBars.getTop(density)
    // This is a non-null cast, so composing this outside an Activity throws.
    val activity = LocalActivity.current as Activity
    Column(modifier = Modifier.fillMaxSize()) {
        // The height includes the inset, and the top padding equals it, so the icon and title are
        // centred in the 45dp strip below the status bar. For example, a 24dp inset gives a 69dp
        // box.
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(Color.White)
                .height(pxToDp(bottom.intValue) + 45.dp)
                .padding(15.dp, pxToDp(bottom.intValue), 15.dp, 0.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            ComposeButtonKit.ColorFilteredResourceImage(
                resId = 2131689482,
                modifier = Modifier.onClick(remember(activity) { { activity.finish() } }),
                tint = Color.Black,
            )
            Text(
                "新手教程视频",
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = LocalTextStyle.current.copy(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = l_2.h,
                ),
            )
        }
        // Weight 1 gives the video all the height left after the header and footer. On an 800dp
        // screen with a 24dp inset, that is 800 − 69 − 85 = 646dp.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            videoPlayer(videoUrl)
        }
        val context = LocalContext.current
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(85.dp)
                .background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            Button(
                onClick = remember(context, activity) { DeferredAction(0, context, activity) as () -> Unit },
                modifier = Modifier.padding(horizontal = 12.dp)
                    .background(
                        Brush.linearGradient(
                            listOf(
                                Color(AndroidColor.parseColor("#FF4A47")),
                                Color(AndroidColor.parseColor("#FF2423")),
                            )
                        ),
                        RoundedCornerShape(22.5.dp),
                    )
                    .fillMaxWidth(),
                content = ComposableLambdaHolderFour.lambda.compiledForm(),
            )
        }
    }
}

@Composable
fun videoPlayer(videoUrl: String) {
    val context = LocalContext.current
    // Neither remember has a key, so the view and player are created once with the context and
    // videoUrl seen at first composition. Recomposing with a different URL does not change what
    // plays.
    val playerView = remember {
        PlayerView(context, null).apply {
            // Fill mode stretches the video to the view's bounds and ignores its aspect ratio. The
            // white shutter matches the white header and footer until the first frame appears.
            setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
            setLayoutParams(
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
            )
            setShutterBackgroundColor(AndroidColor.WHITE)
        }
    }
    val player: ExoPlayer = remember {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(videoUrl))
            prepare()
            // Because prepare has already been called, setting playWhenReady makes playback start
            // as soon as enough media is buffered, with no extra call needed.
            playWhenReady = true
        }
    }
    // The Unit key makes the effect run once when this enters composition, and its disposal result
    // runs once when it leaves. Both the body and the disposal come from the remembered
    // MultiLambda, which holds the view and the player.
    DisposableEffect(Unit, remember(playerView, player) { MultiLambda(10, playerView, player) as DisposableEffectScope.() -> DisposableEffectResult })
    AndroidView(
        factory = remember(playerView) { DispatchLambda(playerView, 10) as (android.content.Context) -> android.view.View },
        modifier = Modifier.fillMaxSize(),
    )
}
