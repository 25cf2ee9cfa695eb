/*
 * Builds a font family resolver from a platform loader and a resolve interceptor. The weight
 * adjustment for a_2 comes from m_2.a(context), and a_2's interceptor then goes to f.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.text.font

import android.content.Context

/** Renamed FontFamilyResolverImpl, seen as the FontFamily.Resolver it is. */
typealias f = FontFamily.Resolver

/**
 * FontFamilyResolverImpl(platformFontLoader, platformResolveInterceptor), other arguments
 * defaulted; the loader and interceptor types are internal, so they come as Any.
 */
fun f(platformFontLoader: Any, platformResolveInterceptor: Any): FontFamily.Resolver =
    FontFamilyResolverImpl(platformFontLoader as PlatformFontLoader, platformResolveInterceptor as PlatformResolveInterceptor)

/** AndroidFontResolveInterceptor(fontWeightAdjustment) (a published-internal type, so typed Any here). */
fun a_2(fontWeightAdjustment: Int): Any = AndroidFontResolveInterceptor(fontWeightAdjustment)

/** Renamed FontWeightAdjustmentHelperApi31: `m_2.a` is its INSTANCE, `.a(context)` fontWeightAdjustment. */
object m_2 {
    // a is the object itself, so m_2.a.a(context) and m_2.a(context) do the same thing.
    @JvmField val a: m_2 = this

    // Returns the context's font weight adjustment as an int, the value a_2 expects.
    fun a(context: Context): Int = FontWeightAdjustmentHelperApi31.fontWeightAdjustment(context)
}
