/*
 * Composable body for the order screen. Unless the composer can skip, it hands t1_2.a a full-size
 * modifier, a top bar built by ScreenLambda from name, and content from OrderScreenContent built
 * from balance, context, name and viewModel.
 */
package com.belneno.android.ralberix.activity
import screens.ScreenLambda
import androidx.compose.ui.b

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Ref
import app.compose.ScreenContent

class OrderWebViewContent(
    @JvmField val balance: Long,
    @JvmField val context: OrderWebViewActivity,
    @JvmField val name: String?,
    @JvmField val viewModel: Ref.ObjectRef<*>
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The body is skipped only when (p2 and 3) equals 2 and the composer is skipping; for
        // example, 2 and 6 skip, but 3 does not.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.O0_2.c(androidx.compose.ui.m_2.b, 1.0f)
            val topBar = androidx.compose.runtime.internal.g.e(-417311969, ScreenLambda(name, 18), composer)
            // The cast of viewModel to Ref.ObjectRef<String?> is erased at runtime, so
            // OrderScreenContent receives the same Ref whatever its element holds.
            androidx.compose.material3.t1_2.a(
                modifier, topBar, null, null, null, 0, 0L, 0L, null,
                androidx.compose.runtime.internal.g.e(
                    1190508020,
                    OrderScreenContent(balance, context, name, viewModel as Ref.ObjectRef<String?>).asScaffoldContent(),
                    composer
                ),
                composer,
                805306422,
                508
            )
        }
        return Unit
    }
}
