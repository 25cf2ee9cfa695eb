/*
 * Unrelated static forwards. They pack integer or fractional sp sizes into TextUnit Longs, and
 * load a drawable resource as a painter. They also read a Boolean state, read a system property
 * through an imported SDK helper, and show the rebate pay dialog. The composable forwards wrap
 * their body in a lambda and run it in the composer handed in, so they must be called while that
 * composer is composing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package android.support.v4.media.session

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.runComposable
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.entity.PayInfo
import payment.RebatePayDialog

/**
 * The shrinker's merged holder of unrelated statics, under its compiled name: `C`/`B` are `n.sp`
 * (the packed TextUnit long), `G` is painterResource, `n` reads a MutableState<Boolean>, `g` is the
 * Alipay SDK's system-property getter with "" as default.
 */
object b_2 {
    /**
     * The Long carries both the number and the sp unit, so 14 becomes the packed form of 14.sp.
     */
    @JvmStatic
    fun C(value: Int): Long = value.sp.packedValue

    /**
     * Fractional sizes keep their fraction, so 12.5 packs as 12.5.sp.
     */
    @JvmStatic
    fun B(value: Double): Long = value.sp.packedValue

    @JvmStatic
    fun G(id: Int, changed: Int, composer: Composer): Painter {
        // painterResource can only run in composition, hence the composable lambda.
        val body: @Composable () -> Painter = { painterResource(id) }
        // Unlike the other composable forwards, the caller's changed flag is passed through to the
        // body.
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> Painter)(composer, changed)
    }

    /**
     * Fails with an exception if the state holds null or anything other than a Boolean.
     */
    @JvmStatic
    fun n(state: MutableState<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun g(key: String): String = com.alipay.sdk.m.q0.g.a(key, "")

    /** The merchant rebate pay dialog (payment.RebatePayDialog), as its restart lambda calls it. */
    @JvmStatic
    fun a(
        activity: MechantActivity?,
        payInfo: PayInfo?,
        onDismiss: () -> Unit,
        onCancelPay: () -> Unit,
        onConfirm: (String) -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) { RebatePayDialog(activity, payInfo, onDismiss, onCancelPay, onConfirm) }
}
