/*
 * Runs composable content through one of several wrappers picked by kind, and several kinds nest
 * each other: kind 4 provides the default AppStyle and hands off to kind 3, kind 3 reads that
 * style and passes it to StyledContentLambda, kind 1 wraps kind 0 in the app theme, and kind 2
 * emits one layout node that hosts the content. Each branch first checks the changed-flags
 * argument so that an unchanged, skippable call does no work, and every call returns Unit.
 */
package ralberix.compose
import androidx.compose.material3.n
import androidx.compose.runtime.a
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.ui.b

import androidx.compose.foundation.layout.O0_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.s_2
import androidx.compose.material3.C_2
import androidx.compose.material3.S1_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.F_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.internal.f
import androidx.compose.runtime.internal.g
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.m_2
import androidx.compose.ui.node.D_2
import androidx.compose.ui.node.r_2
import androidx.compose.ui.text.T0_2
import app.compose.ComposeNodeHelper
import app.style.AppStyle
import app.style.AppStyleLocals
import app.theme.Themes
import com.belneno.android.ralberix.activity.StyledContentLambda

/**
 * Wraps composable content; [kind] selects which theme or layout wrapper is applied.
 */
class ContentLambda(@JvmField val content: f, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * o1 must be the Composer and o2 the changed-flags number. With flags 2 the low two bits give
     * 2, and if the composer is skipping the group is skipped; flags 0 give 0, so the content
     * runs.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val content = this.content
        when (kind) {
            0 -> {
                val composer = o1 as Composer
                if ((3 and (o2 as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }
            1 -> {
                val composer = o1 as Composer
                if ((3 and (o2 as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The inner ContentLambda kind 0 runs the content unchanged, so kind 1 adds
                    // only the theme wrapper around it.
                    Themes.appTheme(false, g.e(804580096, ContentLambda(content, 0), composer), composer, 432)
                }
            }
            2 -> {
                val composer = o1 as Composer
                if ((3 and (o2 as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Full-size layout node painted with the color scheme's background
                    val modifier: Modifier = s_2.f(O0_2.c(m_2.b, 1.0f), (composer.L(C_2.a) as y_2).n, w_2.a)
                    val policy: MeasurePolicy = p_2.d(androidx.compose.ui.c_2.a, false)
                    val i = composer.D()
                    val map: CompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier1: Modifier = androidx.compose.ui.p_2.c(composer, modifier)
                    val b: D_2 = r_2.b
                    if (composer.applier == null) {
                        androidx.compose.runtime.c_2.k()
                        throw NullPointerException()
                    }
                    // The content is invoked between startReusableNode and endNode so its nodes
                    // become children of this node. A new node is created only while inserting;
                    // otherwise the existing one is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(b)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.c_2.s(composer, policy, r_2.f)
                    androidx.compose.runtime.c_2.s(composer, map, r_2.e)
                    val g1 = r_2.g
                    // The composite key hash is written only on first insertion or when the stored
                    // value differs from the current one, which avoids a redundant update on
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != i) {
                        ComposeNodeHelper.setCompositeKeyHash(i, composer, i, g1)
                    }
                    androidx.compose.runtime.c_2.s(composer, modifier1, r_2.d)
                    content.invoke(composer, 0)
                    composer.endNode()
                }
            }
            3 -> {
                val composer = o1 as Composer
                if ((3 and (o2 as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reads whatever AppStyle an outer provider supplied, which is
                    // AppStyle.DEFAULT when this branch is reached through kind 4.
                    val style = composer.L(AppStyleLocals.LocalAppStyle) as AppStyle
                    val textStyle = T0_2(0L, 0L, null, 0L, 0, 0L, 16777183)
                    androidx.compose.runtime.c_2.a(
                        S1_2.a.a(textStyle),
                        g.e(-1115135581, StyledContentLambda(style, content, 1), composer),
                        composer,
                        56
                    )
                }
            }
            4 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val local: F_2 = AppStyleLocals.LocalAppStyle
                    val defaultStyle = AppStyle.DEFAULT
                    composer.startReplaceGroup(-1971083817)
                    val style = AppStyle.DEFAULT
                    composer.endReplaceGroup()
                    // Provides AppStyle.DEFAULT under LocalAppStyle and nests kind 3, so kind 3
                    // reads the default style here regardless of any outer provider.
                    androidx.compose.runtime.c_2.a(local.a(style), g.e(-932213533, ContentLambda(content, 3), composer), composer, 56)
                }
            }
            else -> {
                // Any kind other than 0 to 4 behaves like kind 0.
                val composer = o1 as Composer
                if ((3 and (o2 as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }
        }
        return Unit
    }
}
