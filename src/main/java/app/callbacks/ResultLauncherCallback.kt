/*
 * Runs one of many small jobs on a stored target, picked by an integer kind, so a single
 * no-argument callback type can serve many call sites. Each branch casts the target to its own
 * expected type, so a target of the wrong type for its kind fails at that cast. The jobs cover
 * several areas: returning or wrapping the target, and closing dialogs and activities. Others
 * restart paged loads, list class-loader roots, or size an in-memory image cache. The rest decode
 * a bitmap with EXIF orientation and sampling, decode a GIF into an animated drawable, or send a
 * WeChat merchant-transfer request. Branches with no result return Unit, and any unmatched kind
 * falls through to reloading a SimpleListViewModel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks
import coil3.gif.d
import coil3.gif.A
import coil3.gif.z
import coil3.gif.y
import coil3.gif.x
import coil3.gif.h
import coil3.gif.w
import coil3.gif.a
import coil3.decode.b
import coil3.decode.a
import coil3.request.d
import coil3.request.c
import coil3.request.b
import coil3.request.a
import coil3.d
import coil3.a
import com.belneno.android.ralberix.activity.getFirstViewModel
import androidx.activity.result.a
import org.greenrobot.eventbus.e

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.Picture
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.widget.Toast

import androidx.compose.foundation.pager.U_2
import androidx.media3.exoplayer.H_2

import coil3.disk.DiskCache
import coil3.gif.AnimatedTransformation
import coil3.memory.StrongMemoryCache

import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.belneno.android.ralberix.activity.AddShopActivity
import com.belneno.android.ralberix.activity.AnswerQuestionActivity
import com.belneno.android.ralberix.activity.CouponSearchActivity
import com.belneno.android.ralberix.activity.HuoDongDetailActivity
import com.belneno.android.ralberix.activity.HuoDongUploadCredentialActivity
import com.belneno.android.ralberix.activity.ImageViewerActivity
import com.belneno.android.ralberix.activity.ProfitActivity
import com.belneno.android.ralberix.activity.PublishHuoDongActivity
import com.belneno.android.ralberix.activity.SearchActivity
import dialog.BaseDialog
import com.belneno.android.ralberix.dialog.ConfirmDialog2 as ConfirmActionDialog
import com.belneno.android.ralberix.dialog.SecurityInfoDialog as Dialog
import com.belneno.android.ralberix.entity.EventMsg
import com.belneno.android.ralberix.entity.WithDrawOrderBean
import com.belneno.android.ralberix.ui.page.UiCallback
import app.callbacks.ProfitPager
import com.belneno.android.ralberix.viewmodel.ConfigLoader
import com.belneno.android.ralberix.viewmodel.InviteRewardCoroutine
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.LocationViewModel as ConfigViewModel
import com.belneno.android.ralberix.viewmodel.ApiViewModel
import com.belneno.android.ralberix.viewmodel.FriendListLoader
import com.belneno.android.ralberix.viewmodel.SimpleListViewModel
import com.belneno.android.ralberix.viewmodel.CallbackDispatcher
import com.belneno.android.ralberix.viewmodel.ProfitLoadBlock
import com.belneno.android.ralberix.viewmodel.StableConstants
import com.belneno.android.ralberix.viewmodel.BindPhoneViewModel
import com.belneno.android.ralberix.viewmodel.RankRewardLoader
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.viewmodel.RankRewardViewModel

import java.io.File
import java.net.URI
import java.util.ArrayList
import java.util.Collections

import animation.AnimationCallbackPair
import app.compose.ComposeDialog
import exif.ExifReader
import filesystem.ClassLoaderFileSystem
import filesystem.ZipOpener
import helpers.Helpers
import holders.ContextHolder
import memorycache.CombinedMemoryCache
import pager.PagerPageCountProvider
import size.ImageSize
import size.PrecisionMode
import size.ScaleMode
import streams.PeekingSource
import streams.SourceInputStream
import app.util.AppContextHolder
import app.util.AppLog
import support.SizeMath
import support.UrlParams
import weakcache.WeakMemoryStore
import wechat.WeChatHolder

/**
 * Runs one of several callbacks on [target], chosen by [kind].
 */
class ResultLauncherCallback(val target: Any?, val kind: Int) : Function0<Any?> {
    /**
     * Each branch casts target without checks, so the caller must pair every kind with a target of
     * the type that branch expects; the branch's last expression is the returned value.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 hands back the target itself, so the callback acts as a constant supplier.
            0 -> target
            1 -> {
                (target as ComposeDialog).dismiss()
                Unit
            }
            2 -> {
                // Builds a list of (file system, path) roots from the class loader: directories
                // found through its "" resources first, then one opened zip for each jar that
                // carries a manifest.
                val fileSystem = target as ClassLoaderFileSystem
                val loader = fileSystem.classLoader
                val resources = loader.getResources("")
                val urls = Collections.list(resources)
                val list = ArrayList<Pair<Any?, Any?>>()
                for (url in urls) {
                    // Only file: URLs become roots; any other protocol yields null and is skipped.
                    val root = if (url.protocol != "file") null else {
                        val path = File(url.toURI()).toString()
                        Pair<Any?, Any?>(
                            fileSystem.systemFileSystem,
                            androidx.room.w_2.f(path)
                        )
                    }
                    if (root != null) {
                        list.add(root)
                    }
                }
                // Jars are found through their manifest entry, so a jar without
                // META-INF/MANIFEST.MF is not listed.
                val manifests = loader.getResources("META-INF/MANIFEST.MF")
                val manifestUrls = Collections.list(manifests)
                val jarRoots = ArrayList<Pair<Any?, Any?>>()
                for (manifestUrl in manifestUrls) {
                    val urlString = manifestUrl.toString()
                    // Both the jar:file: prefix and a ! separator are required; without the !,
                    // indexOf would give -1 and the substring below would fail.
                    val jarRoot = if (!urlString.startsWith("jar:file:") || urlString.indexOf("!") == -1) null else {
                        // Dropping the first four characters removes jar:, and cutting at ! drops
                        // the entry path: jar:file:/a/b.jar!/META-INF/MANIFEST.MF becomes
                        // file:/a/b.jar, which File turns into /a/b.jar.
                        val substring = urlString.substring(4, urlString.indexOf("!"))
                        val zipFileSystem = ZipOpener.open(
                            androidx.room.w_2.f(File(URI.create(substring)).toString()),
                            fileSystem.systemFileSystem,
                            KindCallback(9)
                        )
                        // Each opened archive is paired with ClassLoaderFileSystem.root, so
                        // lookups start at the archive's top rather than at a file path.
                        Pair<Any?, Any?>(zipFileSystem, ClassLoaderFileSystem.root)
                    }
                    if (jarRoot != null) {
                        jarRoots.add(jarRoot)
                    }
                }
                // Directory roots come before jar roots, each group in the class loader's
                // enumeration order.
                list + jarRoots
            }
            // Wraps the single pair in a one-element list, the same element type kind 2 returns.
            3 -> listOf(target as Pair<*, *>)
            4 -> {
                // Sizes a strong memory cache as a share of the app's heap class and joins it with
                // a weak store.
                val context = (target as ContextHolder).context as Context
                // The default share is 0.2 of the memory class, lowered to 0.15 on low-RAM
                // devices; if the service lookup throws, the default stays.
                var percent = 0.2
                try {
                    val systemService = context.getSystemService(ActivityManager::class.java)!!
                    if (systemService.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                // Rejects any share outside [0.0, 1.0]; the negated comparisons also reject NaN.
                if (!(0.0 <= percent) || !(percent <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                // The same weak store goes to the strong cache and to CombinedMemoryCache, so both
                // work on one store.
                val weakCache = WeakMemoryStore(6, 0.toByte())
                // Uses largeMemoryClass when that bit is set in applicationInfo.flags, else
                // memoryClass; any failure falls back to 256.
                val memoryClassMegabytes: Int = try {
                    val systemService2 = context.getSystemService(ActivityManager::class.java)!!
                    (if ((context.applicationInfo.flags and 1048576) != 0) systemService2.largeMemoryClass else systemService2.memoryClass)
                } catch (e: Exception) {
                    256
                }
                // Megabytes times 1048576 gives bytes; with 256 and 0.2 this is 0.2 × 268435456 =
                // 53687091 after truncation to Long.
                val size = (percent * (memoryClassMegabytes * 1048576L)).toLong()
                // A positive size is passed to H_2; a size of zero takes the n_2 constructor
                // instead.
                val cache: StrongMemoryCache = if (size > 0L) H_2(size, weakCache) else androidx.compose.ui.scrollcapture.n_2(weakCache, 29)
                CombinedMemoryCache(cache, weakCache)
            }
            5 -> {
                // Decodes in three passes over one buffered source: the bounds-only pass and the
                // EXIF read both go through peeking copies, so bufferedSource still holds the full
                // stream for the final decode.
                val options = BitmapFactory.Options()
                val decoder = target as coil3.decode.e_2
                val source = decoder.a.source()
                val exceptionCatchingSource = coil3.decode.b_2(source)
                val bufferedSource = Helpers.buffer(exceptionCatchingSource)
                // With inJustDecodeBounds set, BitmapFactory fills only outWidth, outHeight,
                // outMimeType and outConfig and allocates no pixels.
                options.inJustDecodeBounds = true
                val peekedSource = Helpers.buffer(PeekingSource(bufferedSource))
                BitmapFactory.decodeStream(SourceInputStream(peekedSource, 1), null, options)
                // After each pass, any non-null value in exceptionCatchingSource.d is thrown, so a
                // read error surfaces instead of hiding behind a null or partial BitmapFactory
                // result.
                val boundsException = exceptionCatchingSource.d
                if (boundsException != null) {
                    throw boundsException
                }
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                // When this check fails, no flip or rotation is applied and coil3.decode.k_2.c
                // stands in for the EXIF result.
                val exifData = if (decoder.d.a(outMimeType, bufferedSource)) {
                    val exifSource = Helpers.buffer(PeekingSource(bufferedSource))
                    val exifStream = SourceInputStream(exifSource, 1)
                    val exifInput = coil3.decode.l_2(exifStream)
                    val exif = ExifReader(exifInput)
                    val orientationAttribute = exif.getAttribute("Orientation")
                    // A missing Orientation tag, or one that fails to parse, counts as 1, which
                    // leads to no flip and no rotation below.
                    val orientation = if (orientationAttribute != null) {
                        try {
                            orientationAttribute.getIntValue(exif.byteOrder)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // Orientations 2, 4, 5 and 7 mirror the image; all other values only rotate it
                    // or leave it as is.
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    // The tag is read a second time with the same default, so the result matches
                    // the first read.
                    val orientationAttribute2 = exif.getAttribute("Orientation")
                    val orientation2 = if (orientationAttribute2 != null) {
                        try {
                            orientationAttribute2.getIntValue(exif.byteOrder)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // Maps orientation to degrees: 3 and 4 give 180, 5 and 8 give 270, 6 and 7
                    // give 90, and all others 0. For example, 7 yields a flip plus 90.
                    val rotation = if (orientation2 == 3 || orientation2 == 4) {
                        180
                    } else if (orientation2 == 5 || orientation2 == 8) {
                        270
                    } else {
                        if (!(orientation2 == 6 || orientation2 == 7)) 0 else 90
                    }
                    coil3.decode.k_2(
                        rotation,
                        isFlipped
                    )
                } else {
                    coil3.decode.k_2.c
                }
                val exifException = exceptionCatchingSource.d
                if (exifException != null) {
                    throw exifException
                }
                // inMutable is off, so the decoded bitmap is immutable; a flipped or rotated one
                // is redrawn into a new bitmap further down.
                options.inMutable = false
                val request = decoder.b
                if (coil3.request.i_2.b(request) != null) {
                    options.inPreferredColorSpace = coil3.l_2.e(
                        request,
                        coil3.request.i_2.c
                    ) as ColorSpace
                }
                options.inPremultiplied = coil3.l_2.e(
                    request,
                    coil3.request.i_2.d
                ) as Boolean
                var newConfig = coil3.l_2.e(
                    request,
                    coil3.request.i_2.b
                ) as Bitmap.Config?
                val rotationDegrees = exifData.b
                val isFlipped = exifData.a
                // A flip or rotation forces ARGB_8888 when no config was chosen or coil3.util.f.e
                // returns true for the chosen one.
                if ((isFlipped || rotationDegrees > 0) && (newConfig == null || coil3.util.f.e(newConfig))) {
                    newConfig = Bitmap.Config.ARGB_8888
                }
                // RGB_565 replaces ARGB_8888 only for JPEG sources and only when that boolean
                // option is true; a config just forced by rotation can also be lowered here.
                if (coil3.l_2.e(
                        request,
                        coil3.request.i_2.g
                    ) as Boolean && newConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg"
                ) {
                    newConfig = Bitmap.Config.RGB_565
                }
                // A source reported as RGBA_F16 keeps that config unless HARDWARE was chosen, so
                // the choices above do not narrow it.
                val preferredConfig =
                    if (options.outConfig == Bitmap.Config.RGBA_F16 && newConfig != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else newConfig
                options.inPreferredConfig = preferredConfig
                val width = options.outWidth
                // Sampling and scaling are planned only when the bounds pass gave positive sides;
                // otherwise the image is decoded at full size and unscaled.
                if (width > 0 && options.outHeight > 0) {
                    val height = options.outHeight
                    // For 90 or 270 degrees the source sides are swapped, so the target size is
                    // fitted against the shape the image will have after rotation.
                    val srcWidth = if (rotationDegrees == 90 || rotationDegrees == 270) height else width
                    val srcHeight =
                        if (rotationDegrees == 90 || rotationDegrees == 270) width else height
                    val maxSize = coil3.l_2.e(request, coil3.request.h_2.b) as ImageSize
                    val scale = request.c
                    val dstSize = SizeMath.computeDstSize(srcWidth, srcHeight, request.b, scale, maxSize)
                    // computeDstSize packs the target width into the high 32 bits and the height
                    // into the low 32 bits of one Long.
                    val dstWidth = (dstSize shr 32).toInt()
                    val dstHeight = (4294967295L and dstSize).toInt()
                    // Sample sizes are the largest powers of two not above each ratio. Example:
                    // 4000×3000 into 1000×1000 gives 4 and 2; FILL takes the smaller, 2, keeping
                    // both sides at least the target, and FIT takes the larger, 4.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (scale) {
                        ScaleMode.FILL -> Math.min(widthSample, heightSample)
                        ScaleMode.FIT -> Math.max(widthSample, heightSample)
                    }
                    // A source smaller than the target gives a ratio of 0, and highestOneBit(0) is
                    // 0, so the sample is raised to 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    // The multipliers compare the target with the already-sampled size. Continuing
                    // the example, FILL at sample 2 gives 0.5 and 0.667 and takes the larger,
                    // 0.667. FIT at sample 4 gives 1.0 and 1.333 and takes the smaller, 1.0, so no
                    // further scaling is done.
                    val widthMultiplier = dstWidth / (srcWidth / sample)
                    val heightMultiplier = dstHeight / (srcHeight / sample)
                    val maxOf = when (scale) {
                        ScaleMode.FILL -> Math.max(widthMultiplier, heightMultiplier)
                        ScaleMode.FIT -> Math.min(widthMultiplier, heightMultiplier)
                    }
                    // With INEXACT precision, upscaling is capped at 1.0, so a small image is
                    // decoded at its sampled size rather than enlarged.
                    val max = if (request.d == PrecisionMode.INEXACT && maxOf > 1.0) 1.0 else maxOf
                    val isUnscaled = max == 1.0
                    options.inScaled = !isUnscaled
                    if (!isUnscaled) {
                        // BitmapFactory scales by inTargetDensity / inDensity, and putting
                        // Int.MAX_VALUE on one side keeps that ratio as precise as an Int allows.
                        // For 0.667 the target density is about 1.43e9 against 2147483647; for
                        // 1.333 the density is about 1.61e9 against Int.MAX_VALUE.
                        if (max > 1.0) {
                            options.inDensity =
                                Helpers.roundToInt(Int.MAX_VALUE.toDouble() / max)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity =
                                Helpers.roundToInt(Int.MAX_VALUE.toDouble() * max)
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                // use closes bufferedSource once this decode returns, so this has to be the last
                // read of it.
                var bitmap = bufferedSource.use { source2 ->
                    BitmapFactory.decodeStream(
                        SourceInputStream(source2, 1),
                        null,
                        options
                    )
                }
                val decodeException = exceptionCatchingSource.d
                if (decodeException != null) {
                    throw decodeException
                }
                // A null bitmap with no captured error means BitmapFactory did not accept the
                // bytes as an image.
                if (bitmap == null) {
                    throw IllegalStateException(
                        "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                    )
                }
                val context2 = request.a
                // Setting the bitmap density to the display's density lets the BitmapDrawable
                // below draw it without density rescaling.
                bitmap.setDensity(context2.resources.displayMetrics.densityDpi)
                if (isFlipped || rotationDegrees > 0) {
                    // Flips, then rotates about the bitmap centre, then shifts so the mapped
                    // bounds start at (0, 0). Example: a 400×300 bitmap turned 90 about (200, 150)
                    // maps to left 50, top −50, so it is moved by (−50, 50) into a new 300×400
                    // bitmap.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val rectF = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rectF)
                    if (rectF.left != 0.0f || rectF.top != 0.0f) {
                        matrix.postTranslate(-rectF.left, -rectF.top)
                    }
                    // For 90 and 270 the new bitmap swaps width and height; a null config falls
                    // back to ARGB_8888.
                    val transformed =
                        if (rotationDegrees == 90 || rotationDegrees == 270) {
                            Bitmap.createBitmap(
                                bitmap.height,
                                bitmap.width,
                                bitmap.config ?: Bitmap.Config.ARGB_8888
                            )
                        } else {
                            Bitmap.createBitmap(
                                bitmap.width,
                                bitmap.height,
                                bitmap.config ?: Bitmap.Config.ARGB_8888
                            )
                        }
                    Canvas(transformed).drawBitmap(
                        bitmap,
                        matrix,
                        coil3.decode.n_2.a
                    )
                    // The source bitmap is recycled only after it has been drawn, so only the
                    // transformed copy stays in use.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val drawable = BitmapDrawable(
                    context2.resources,
                    bitmap
                )
                // The flag is true when sampling or density scaling was applied, so the pixel size
                // may differ from the source's.
                coil3.decode.i_2(
                    coil3.l_2.c(
                        drawable
                    ),
                    options.inSampleSize > 1 || options.inScaled
                )
            }
            6 -> {
                // Decodes the whole GIF into a Movie and wraps it with a chosen config. It then
                // applies the repeat count, the callbacks and an optional transformation, and
                // returns it with a false flag.
                val gVar = target as coil3.gif.h_2
                val decodeStream2: Movie? = kotlin.collections.p_2.w(gVar.b, true).use { source2 ->
                    Movie.decodeStream(
                        source2.source().inputStream()
                    )
                }
                // A null Movie, or one without a positive width and height, fails with
                // IllegalStateException.
                if (decodeStream2 == null || decodeStream2.width() <= 0 || decodeStream2.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
                val context4 = gVar.c
                // For the config, an opaque GIF with the boolean option set uses RGB_565.
                // Otherwise ARGB_8888 is used when coil3.util.f.e accepts the request's config,
                // and in all other cases the configured value.
                val withFunction = coil3.gif.j_2(
                    decodeStream2,
                    if (decodeStream2.isOpaque && coil3.l_2.e(
                            context4,
                            coil3.request.i_2.g
                        ) as Boolean
                    ) Bitmap.Config.RGB_565 else if (coil3.util.f.e(
                            coil3.request.i_2.a(context4)
                        )
                    ) Bitmap.Config.ARGB_8888 else coil3.l_2.e(
                        context4,
                        coil3.request.i_2.b
                    ) as Bitmap.Config,
                    context4.c
                )
                val hVar = coil3.gif.i_2.a
                // A value of -2 leaves the drawable's repeat count untouched, and anything below
                // -1 throws. Values of -1 and upward are stored, so -3 fails while 0 is stored.
                if ((coil3.l_2.e(
                        context4,
                        hVar
                    ) as Number).toInt() != -2) {
                    val repeatCount =
                        (coil3.l_2.e(context4, hVar) as Number).toInt()
                    if (repeatCount < -1) {
                        throw IllegalArgumentException(
                            "Invalid repeatCount: $repeatCount"
                        )
                    }
                    withFunction.w = repeatCount
                }
                val endCallback = coil3.l_2.e(
                    context4,
                    coil3.gif.i_2.c
                ) as Function0<*>?
                val startCallback =
                    coil3.l_2.e(
                        context4,
                        coil3.gif.i_2.d
                    ) as Function0<*>?
                if (endCallback != null || startCallback != null) {
                    // A callback pair is added only when at least one of the two callbacks is set.
                    withFunction.h.add(
                        AnimationCallbackPair(
                            endCallback,
                            startCallback
                        )
                    )
                }
                val animatedTransformation2 = coil3.l_2.e(
                    context4,
                    coil3.gif.i_2.b
                ) as AnimatedTransformation?
                withFunction.x = animatedTransformation2
                val bounds = withFunction.d
                // Without a transformation, or with empty bounds, any earlier picture is dropped.
                // Otherwise the transformation draws once into a Picture sized to the bounds, and
                // its return value is kept in z.
                if (animatedTransformation2 == null || bounds.width() <= 0 || bounds.height() <= 0) {
                    withFunction.y = null
                    withFunction.z = coil3.gif.k_2.UNCHANGED
                    withFunction.A = false
                } else {
                    val picture = Picture()
                    val recordingCanvas = picture.beginRecording(bounds.width(), bounds.height())
                    withFunction.z = animatedTransformation2.a(recordingCanvas)
                    picture.endRecording()
                    withFunction.y = picture
                    withFunction.A = true
                }
                // invalidateSelf runs after all settings are in place, so the next draw uses them.
                withFunction.invalidateSelf()
                // GIF results are always reported with false.
                coil3.decode.i_2(
                    coil3.l_2.c(
                        withFunction
                    ), false
                )
            }
            // A null value is passed through as null; no cache is created here.
            7 -> (target as coil3.s_2).a.d.value as DiskCache?
            8 -> {
                // Starts the tracked config load, then the invite-reward load with its error
                // handler, then hands EventMsg(14, null) to the event bus call, in that order.
                val pageCountProvider = PagerPageCountProvider(13)
                val it = target as ConfigViewModel
                it.launchTracked(ConfigLoader(it, pageCountProvider, null), UiCallback(24))
                val uiCallback = UiCallback(25)
                ApiViewModel.launchWithErrorHandler(it, InviteRewardCoroutine(it, uiCallback, null))
                org.greenrobot.eventbus.e_2.b().e(EventMsg(14, null))
                Unit
            }
            9 -> {
                // Builds an intent for the system location-source settings screen and hands it to
                // target's a method.
                val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                (target as androidx.activity.result.g).a(intent)
                Unit
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                (target as androidx.compose.runtime.snapshots.x_2<String>).add("")
                Unit
            }
            11 -> {
                // platformViewModel is cast to UserViewModel, so any other type throws here.
                val platformInfo = (target as AddShopActivity).platformViewModel as UserViewModel
                platformInfo.requestData(PagerPageCountProvider(19), KindCallback(15))
                Unit
            }
            12 -> {
                val ui = target as AnswerQuestionActivity
                // -1 is Activity.RESULT_OK, set before finishing so the calling activity receives
                // it.
                ui.setResult(-1)
                ui.finish()
                Unit
            }
            13 -> {
                (target as CouponSearchActivity).finish()
                Unit
            }
            14 -> {
                (target as HuoDongDetailActivity).finish()
                Unit
            }
            15 -> {
                val intent = Intent()
                // The OK result carries fromOrderEveluate = true for the caller to read.
                intent.putExtra("fromOrderEveluate", true)
                val activity = target as HuoDongUploadCredentialActivity
                activity.setResult(-1, intent)
                activity.finish()
                Unit
            }
            16 -> {
                (target as ImageViewerActivity).finish()
                Unit
            }
            17 -> {
                (target as ProfitActivity).finish()
                Unit
            }
            18 -> {
                val ui2 = target as PublishHuoDongActivity
                // Refreshes before hiding the dialog, both through the activity's first view
                // model.
                ui2.getFirstViewModel().refresh()
                ui2.getFirstViewModel().setDialogVisible(false)
                Unit
            }
            19 -> {
                val manager = target as RankRewardViewModel
                manager.launchTracked(RankRewardLoader(manager, null), CallbackDispatcher(3))
                Unit
            }
            20 -> {
                (target as SearchActivity).finish()
                Unit
            }
            21 -> {
                val submitMerchantTransferBean = target as WithDrawOrderBean
                // Builds the query mchId=…&appId=…&package=… from the order, each value passed
                // through UrlParams.asParameter.
                val customData = "mchId=" + UrlParams.asParameter(submitMerchantTransferBean.mchId) +
                        "&appId=" + UrlParams.asParameter(submitMerchantTransferBean.appId) +
                        "&package=" + UrlParams.asParameter(submitMerchantTransferBean.packageInfo)
                // WeChatHolder.api must be set before this runs, otherwise !! throws. Below the
                // required support level, a short toast asking for an upgrade is shown instead of
                // sending the request.
                if (WeChatHolder.api!!.getWXAppSupportAPI() >= 620889344) {
                    Log.d("TAG", "requestMerchantTransfer() called with: query = $customData")
                    val sendReq = WXOpenBusinessView.Req()
                    sendReq.businessType = "requestMerchantTransfer"
                    sendReq.query = customData
                    WeChatHolder.api!!.sendReq(sendReq)
                } else {
                    // Any toast stored by an earlier call is cancelled and the new one takes its
                    // place, so repeated calls show one toast at a time.
                    val toast0 = kotlin.collections.A_2.d
                    toast0?.cancel()
                    val toast: Toast? = Toast.makeText(
                        AppContextHolder.get(),
                        "需要升级至新版本",
                        Toast.LENGTH_SHORT
                    )
                    kotlin.collections.A_2.d = toast
                    toast?.show()
                }
                Unit
            }
            22 -> {
                val dialog = target as Dialog
                // onCancel runs before dismiss.
                dialog.onCancel()
                dialog.dismiss()
                Unit
            }
            23 -> {
                (target as BaseDialog).dismiss()
                Unit
            }
            24 -> {
                val dVar = target as ConfirmActionDialog
                (dVar.onCancelClick as Function0<*>).invoke()
                dVar.dismiss()
                Unit
            }
            25 -> {
                AppLog.w("---onFinish---headLoading is  reset to false ")
                (target as HallListViewModel).setLocating(false)
                Unit
            }
            26 -> {
                (target as BindPhoneViewModel).isSubmitting.value = false
                Unit
            }
            27 -> {
                val profitPresenter = target as StableConstants
                // The reset runs before launchPage, so the new load starts from the reset paging
                // state.
                profitPresenter.resetPaging()
                profitPresenter.launchPage(ProfitLoadBlock(profitPresenter, null))
                Unit
            }
            28 -> ProfitPager.currentPage(target as U_2)
            else -> {
                // Any other kind, including negatives and values above 28, lands here: target is
                // treated as a SimpleListViewModel and reloaded the same way as kind 27.
                val listItemViewModel = target as SimpleListViewModel
                listItemViewModel.resetPaging()
                listItemViewModel.launchPage(FriendListLoader(listItemViewModel, null))
                Unit
            }
        }
    }
}
