/*
 * Forwards the shop sign-up dialog call to SignUpDialog. It receives the callbacks as
 * star-projected function types, casts them to concrete ones, and wraps each in a lambda that
 * discards its result and returns Unit. It then runs the dialog with the composer the caller
 * passes in.
 */
package shopinfo

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.entity.ShopInfo
import popup.SignUpDialog

/**
 * The sign-up dialog under the shrunk holder name its compiled restart lambda calls
 * (ui.dialog.ShopInfoDialogLambda: `DpOffsetLayer.ShopInfoDialog(.., composer, $changed, $changed1)`):
 * the ten arguments of [SignUpDialog] in its order, run with the caller's composer.
 */
object DpOffsetLayer {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ShopInfoDialog(
        shopInfo: ShopInfo?,
        boundPhone: String?,
        placeOrderTimeTips: String?,
        showPopup: Boolean,
        cancelText: String,
        confirmText: String,
        onBaoMingClick: Function1<*, *>,
        onConfirm: Function0<*>,
        onSubmit: Function2<*, *, *>,
        onDismiss: Function0<*>,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ): Unit = runComposable(composer) {
        // These casts are unchecked and only fix the generic types, so a lambda that expects other
        // argument types fails when it is invoked, not here.
        val baoMing = onBaoMingClick as (ShopInfo?) -> Any?
        val submit = onSubmit as (Any?, Any?) -> Any?
        SignUpDialog(
            shopInfo,
            boundPhone,
            placeOrderTimeTips,
            showPopup,
            cancelText,
            confirmText,
            { baoMing(it); Unit },
            { onConfirm.invoke(); Unit },
            { a, b -> submit(a, b); Unit },
            { onDismiss.invoke(); Unit },
        )
    }
}
