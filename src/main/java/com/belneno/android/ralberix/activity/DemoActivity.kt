/*
 * Shows a screen that plays a video bundled as a raw resource in a media3 PlayerView, with a back
 * button and a Compose layer laid over the bottom. All setup happens in initContent: it inflates
 * the layout, wires the views, builds the player, gives it a media item that points at the raw
 * resource, and then configures and starts it. onDestroy uses the same player, so initContent must
 * have run before the activity is destroyed.
 */
package com.belneno.android.ralberix.activity

import android.net.Uri
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.media3.ui.PlayerView
import app.dispatch.ActivityClickListener
import com.belneno.android.ralberix.R
import java.util.Collections

class DemoActivity : BaseEventActivity() {
    /**
     * Assigned only in initContent. If onDestroy runs before that, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var player: androidx.media3.exoplayer.z_2

    override fun onDestroy() {
        super.onDestroy()
        player.a()
    }

    override fun initContent() {
        setContentView(R.layout.activity_demo)

        // The `!!` makes a missing view fail here, before any player work starts.
        val playerView = findViewById<PlayerView>(R.id.player_view)!!
        val floatLayout = findViewById<ComposeView>(R.id.float_bottom_layout)!!
        val backButton = findViewById<ImageView>(R.id.back)!!

        backButton.setOnClickListener(
            ActivityClickListener(
                this,
                9
            )
        )

        floatLayout.setContent(
            content = DemoComposables.floatBottomContent
        )

        // The player is built from this builder, so any flag on the builder has to be set before
        // z_2 is constructed on the next lines.
        val playerBuilder = androidx.media3.exoplayer.l_2(this)
        androidx.media3.common.util.a_2.j(!playerBuilder.r)
        playerBuilder.r = true

        player = androidx.media3.exoplayer.z_2(playerBuilder)
        playerView.setPlayer(player)

        val videoUri = Uri.Builder()
            .scheme("android.resource")
            .path("${R.raw.demover}")
            .build()

        // Media item for the bundled demo video
        val clippingBuilder = androidx.compose.foundation.lazy.layout.a_2()
        com.google.common.collect.j0_2.of()
        com.google.common.collect.d0_2.of()
        val streamKeys = Collections.EMPTY_LIST
        val subtitles = com.google.common.collect.d0_2.of()
        val liveBuilder = androidx.media3.common.u_2()
        val requestMetadata = androidx.media3.common.x_2.d
        // This URI is never null, so the local configuration is always built.
        val localConfiguration = if (videoUri != null) androidx.media3.common.w_2(
            videoUri,
            null,
            null,
            streamKeys,
            subtitles,
            -9223372036854775807L
        ) else null

        val mediaItem = androidx.media3.common.A_2(
            "",
            androidx.media3.common.s_2(clippingBuilder),
            localConfiguration,
            androidx.media3.common.v_2(liveBuilder),
            androidx.media3.common.D_2.E,
            requestMetadata
        )

        // The media item is handed to the player first; the volume and play calls below work on
        // that item.
        player.Z(mediaItem)
        player.C(2)
        player.w0()
        val audioVolume =
            androidx.media3.common.util.t_2.h(0.0f, 0.0f, 1.0f)
        if (player.Z != audioVolume) {
            player.Z = audioVolume
            player.o0(1, 2, player.A.e * audioVolume)
            val volumeEvent = androidx.media3.exoplayer.m_2(audioVolume)
            player.l.e(22, volumeEvent)
        }
        player.q0(true)
        player.b()
        player.z()
    }
}
