/*
 * Assembles a MediaItem through MediaItem.Builder. Clipping, live settings, metadata and request
 * metadata are always set, and the playback source details from a w_2 holder are added only when
 * one is given. The builder helpers and EMPTY holders below supply those parts, and A_2 finishes
 * by calling build.
 */
package androidx.media3.common

import android.net.Uri

// Shrunk MediaItem pieces as the app's inlined MediaItem.Builder.build() (DemoActivity) makes them.
// MediaItem's own constructors are private, so the item is put together by MediaItem.Builder.

/** MediaItem (the type). */
typealias A_2 = MediaItem

/** MediaItem(mediaId, clipping, localConfiguration, live, metadata, requestMetadata). */
fun A_2(
    mediaId: String,
    clipping: MediaItem.ClippingConfiguration,
    localConfiguration: w_2?,
    live: MediaItem.LiveConfiguration,
    metadata: MediaMetadata,
    requestMetadata: MediaItem.RequestMetadata,
): MediaItem {
    // Every item gets these four parts, even when they are only the EMPTY defaults.
    @Suppress("UNCHECKED_CAST")
    val builder = MediaItem.Builder()
        .setMediaId(mediaId)
        .setClippingConfiguration(clipping)
        .setLiveConfiguration(live)
        .setMediaMetadata(metadata)
        .setRequestMetadata(requestMetadata)
    // Without a w_2 the builder never gets a URI, so build makes no local configuration and the
    // item carries only its id, clipping, live settings and metadata.
    if (localConfiguration != null) {
        // The stream keys are held as List<*> and are cast to List<StreamKey> before they go to
        // the builder.
        builder.setUri(localConfiguration.uri)
            .setMimeType(localConfiguration.mimeType)
            .setStreamKeys(localConfiguration.streamKeys as List<StreamKey>)
            .setSubtitleConfigurations(localConfiguration.subtitleConfigurations)
        // C.TIME_UNSET means there is no image duration; only a set value reaches the builder,
        // which otherwise keeps its own default.
        if (localConfiguration.imageDurationMs != C.TIME_UNSET) {
            builder.setImageDurationMs(localConfiguration.imageDurationMs)
        }
    }
    return builder.build()
}

/** MediaItem.LocalConfiguration's arguments (its constructor is private): uri, mime type, DRM (none), stream keys, subtitles, image duration. */
class w_2(
    @JvmField val uri: Uri,
    @JvmField val mimeType: String?,
    @JvmField val drmConfiguration: MediaItem.DrmConfiguration?,
    @JvmField val streamKeys: List<*>,
    @JvmField val subtitleConfigurations: List<MediaItem.SubtitleConfiguration>,
    @JvmField val imageDurationMs: Long,
)

/** MediaItem.ClippingProperties(builder). */
fun s_2(builder: MediaItem.ClippingConfiguration.Builder): MediaItem.ClippingConfiguration = builder.build()

/** MediaItem.LiveConfiguration.Builder. */
typealias u_2 = MediaItem.LiveConfiguration.Builder

/** MediaItem.LiveConfiguration(builder). */
fun v_2(builder: MediaItem.LiveConfiguration.Builder): MediaItem.LiveConfiguration = builder.build()

/** MediaItem.RequestMetadata holder: [d] is RequestMetadata.EMPTY. */
object x_2 {
    @JvmField val d: MediaItem.RequestMetadata = MediaItem.RequestMetadata.EMPTY
}

/** MediaMetadata holder: [E] is MediaMetadata.EMPTY. */
object D_2 {
    @JvmField val E: MediaMetadata = MediaMetadata.EMPTY
}
