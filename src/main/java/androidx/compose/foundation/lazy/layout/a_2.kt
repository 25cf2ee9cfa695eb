package androidx.compose.foundation.lazy.layout

import androidx.media3.common.MediaItem

/** Shrunk name of media3's MediaItem.ClippingConfiguration.Builder, placed in this package by the shrinker. */
typealias a_2 = MediaItem.ClippingConfiguration.Builder
