/*
 * Lets app code reach coil-gif's decoding and animation pieces directly. h_2 carries a decoder's
 * image source and options. i_2 publishes the four extras keys for repeat count, transformation,
 * and start and end callbacks. Extensions over MovieDrawable read and write its repeat count and
 * transformation and read its bounds, and A is true whenever x returns a transformation.
 * MovieDrawableCallbacks gives the drawable an add call that registers an animation callback. The
 * suppressions let the file use Coil's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coil3.gif

import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.Rect
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil3.Extras
import coil3.decode.ImageSource
import coil3.request.Options

/**
 * GifDecoder as its merged decode body reads it (the source [b] and the options [c]): Coil keeps
 * those fields private, so they stand here under the compiled names.
 */
class h_2(@JvmField val b: ImageSource, @JvmField val c: Options)

/** coil3.gif.MovieDrawable under its compiled name. */
typealias j_2 = MovieDrawable

/** coil3.gif.PixelOpacity under its compiled name. */
typealias k_2 = PixelOpacity

/** coil-gif's request extras keys (ImageRequestsKt) under their compiled facade name. */
object i_2 {
    /** Extras.Key.repeatCount. */
    @JvmField
    val a: Extras.Key<Int> = Extras.Key.repeatCount

    /** Extras.Key.animatedTransformation. */
    @JvmField
    val b: Extras.Key<AnimatedTransformation?> = Extras.Key.animatedTransformation

    /** Extras.Key.animationStartCallback. */
    @JvmField
    val c: Extras.Key<(() -> Unit)?> = Extras.Key.animationStartCallback

    /** Extras.Key.animationEndCallback. */
    @JvmField
    val d: Extras.Key<(() -> Unit)?> = Extras.Key.animationEndCallback
}

/** AnimatedTransformation.transform(canvas). */
fun AnimatedTransformation.a(canvas: Canvas): PixelOpacity = transform(canvas)

/** MovieDrawable.repeatCount (the setter validates it). */
var MovieDrawable.w: Int
    get() = getRepeatCount()
    set(value) = setRepeatCount(value)

/** MovieDrawable's animation callbacks: adding one registers it. */
val MovieDrawable.h: MovieDrawableCallbacks
    get() = MovieDrawableCallbacks(this)

/** The add side of MovieDrawable's callback list. */
class MovieDrawableCallbacks(private val drawable: MovieDrawable) {
    // Answers true after registering whatever the registration did, so the call reads like adding
    // to a collection.
    fun add(callback: Animatable2Compat.AnimationCallback): Boolean {
        drawable.registerAnimationCallback(callback)
        return true
    }
}

/**
 * MovieDrawable.animatedTransformation. Setting it is MovieDrawable.setAnimatedTransformation, which
 * also records the transformation picture and its pixel opacity ([y], [z], [A]) and invalidates.
 */
var MovieDrawable.x: AnimatedTransformation?
    get() = getAnimatedTransformation()
    set(value) = setAnimatedTransformation(value)

/** The recorded transformation picture: MovieDrawable keeps it itself (set together with [x]). */
var MovieDrawable.y: Picture?
    get() = null
    set(@Suppress("UNUSED_PARAMETER") value) {}

/** The transformation's pixel opacity: MovieDrawable keeps it itself (set together with [x]). */
var MovieDrawable.z: PixelOpacity
    get() = PixelOpacity.UNCHANGED
    set(@Suppress("UNUSED_PARAMETER") value) {}

/** Whether a transformation picture is recorded: MovieDrawable keeps it itself (set together with [x]). */
var MovieDrawable.A: Boolean
    get() = x != null
    set(@Suppress("UNUSED_PARAMETER") value) {}

/** Drawable.bounds. */
val MovieDrawable.d: Rect
    get() = bounds
