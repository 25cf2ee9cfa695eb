/*
 * Applies the app's AppColors to a Compose theme and wraps the given content in a background box.
 * A mode-1 instance builds a color scheme and typography and passes them to h0.a, together with a
 * new mode-0 instance of this same class. That mode-0 instance emits a full-size box using
 * colors.background and invokes content inside it. So one call into mode 1 leads through h0.a to
 * mode 0 and then to content, and both instances share the same colors and content.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.material3.J
import androidx.compose.material3.I
import androidx.compose.material3.H
import androidx.compose.material3.G
import androidx.compose.material3.F
import androidx.compose.material3.E
import androidx.compose.material3.D
import androidx.compose.material3.C_3
import androidx.compose.material3.B
import androidx.compose.material3.A
import androidx.compose.material3.z
import androidx.compose.material3.y
import androidx.compose.material3.x
import androidx.compose.material3.v
import androidx.compose.material3.u
import androidx.compose.material3.t
import androidx.compose.material3.s
import androidx.compose.material3.r
import androidx.compose.material3.m
import androidx.compose.material3.l
import androidx.compose.material3.k
import androidx.compose.material3.j
import androidx.compose.material3.i
import androidx.compose.material3.h
import androidx.compose.material3.e
import androidx.compose.material3.d
import androidx.compose.material3.c
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.ui.b

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import layouts.LayoutNodes
import theme.AppColors

/**
 * mode selects the branch in invoke: 0 draws the box, and every other value builds the theme.
 */
class StyledContentLambda(
    val colors: AppColors,
    val content: androidx.compose.runtime.internal.f,
    val mode: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = o1 as Composer
                // Skipping needs the masked bits to equal 2 and the composer to be skipping:
                // changed 2 gives 2 and may skip, while changed 3 gives 3 and runs the body.
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier: Modifier = androidx.compose.foundation.s_2.f(
                        androidx.compose.foundation.layout.O0_2.c(androidx.compose.ui.m_2.b, 1.0f),
                        colors.background, androidx.compose.ui.graphics.w_2.a
                    )
                    // Emits a full-size box layout node around the content
                    val policy = androidx.compose.foundation.layout.p_2.d(androidx.compose.ui.c_2.a, false)
                    val keyHash = composer.D()
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = androidx.compose.ui.p_2.c(composer, modifier)
                    val createNode = androidx.compose.ui.node.r_2.b
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    // Creates the box node when inserting and reuses it on recomposition. It then
                    // updates the node's policy, local map, key hash (only when new or changed)
                    // and modifier before composing the child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, policy, androidx.compose.ui.node.r_2.f)
                    androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
                    val setKeyHash = androidx.compose.ui.node.r_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        LayoutNodes.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.s(composer, nodeModifier, androidx.compose.ui.node.r_2.d)
                    // Content is composed as the box's only child and receives 0 as its changed
                    // flags.
                    content.invoke(composer, 0)
                    composer.endNode()
                }
                return Unit
            }
            else -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The value read for C_2.a is cast to y_2 and fills every color slot that
                    // AppColors does not supply. Nine slots come from colors: primary, onPrimary,
                    // secondary, onSecondary, background, onBackground, surface, onSurface and
                    // error.
                    val scheme = composer.L(androidx.compose.material3.C_2.a) as androidx.compose.material3.y_2
                    val colorScheme = androidx.compose.material3.y_2(
                        colors.primary, colors.onPrimary, scheme.c, scheme.d, scheme.e, colors.secondary,
                        colors.onSecondary, scheme.h, scheme.i, scheme.j, scheme.k, scheme.l, scheme.m,
                        colors.background, colors.onBackground, colors.surface, colors.onSurface, scheme.r, scheme.s,
                        scheme.t, scheme.u, scheme.v, colors.error, scheme.x, scheme.y, scheme.z, scheme.A, scheme.B,
                        scheme.C_3, scheme.D, scheme.E, scheme.F, scheme.G, scheme.H, scheme.I, scheme.J
                    )
                    // The current typography is read, then every style is replaced
                    composer.L(androidx.compose.material3.V1_2.a) as androidx.compose.material3.T1_2
                    val style0 = androidx.compose.ui.text.T0_2(0L, 0L, null, 0L, 0, 0L, 16777183)
                    val style1 = androidx.compose.ui.text.T0_2(0L, 0L, null, 0L, 0, 0L, 16777183)
                    val style2 = androidx.compose.ui.text.T0_2(0L, 0L, null, 0L, 0, 0L, 16777183)
                    val style3 = androidx.compose.ui.text.T0_2(0L, 0L, null, 0L, 0, 0L, 16777183)
                    val style4 = androidx.compose.ui.text.T0_2(0L, 0L, null, 0L, 0, 0L, 16777183)
                    val style5 = androidx.compose.ui.text.T0_2(0L, 0L, null, 0L, 0, 0L, 16777183)
                    val style6 = androidx.compose.ui.text.T0_2(0L, 0L, null, 0L, 0, 0L, 16777183)
                    val style7 = androidx.compose.ui.text.T0_2(0L, 0L, null, 0L, 0, 0L, 16777183)
                    val style8 = androidx.compose.ui.text.T0_2(0L, 0L, null, 0L, 0, 0L, 16777183)
                    val style9 = androidx.compose.ui.text.T0_2(0L, 0L, null, 0L, 0, 0L, 16777183)
                    val style10 = androidx.compose.ui.text.T0_2(0L, 0L, null, 0L, 0, 0L, 16777183)
                    val style11 = androidx.compose.ui.text.T0_2(0L, 0L, null, 0L, 0, 0L, 16777183)
                    val style12 = androidx.compose.ui.text.T0_2(0L, 0L, null, 0L, 0, 0L, 16777183)
                    val style13 = androidx.compose.ui.text.T0_2(0L, 0L, null, 0L, 0, 0L, 16777183)
                    val style14 = androidx.compose.ui.text.T0_2(0L, 0L, null, 0L, 0, 0L, 16777183)
                    // All fifteen styles are built with the same arguments, so the shuffled order
                    // in which they are handed to T1_2 has no effect on the result.
                    val themeTypography = androidx.compose.material3.T1_2(
                        style0, style1, style2, style5, style4, style3, style8, style7, style6, style10, style11,
                        style9, style14, style13, style12
                    )
                    // The content given to h0.a is a mode-0 instance of this class under key
                    // 568809335, so the theme wraps the background box, which in turn wraps the
                    // caller's content.
                    androidx.compose.material3.h0.a(
                        colorScheme, null, themeTypography,
                        androidx.compose.runtime.internal.g.e(568809335, StyledContentLambda(colors, content, 0), composer),
                        composer, 3072, 2
                    )
                }
                return Unit
            }
        }
    }
}
