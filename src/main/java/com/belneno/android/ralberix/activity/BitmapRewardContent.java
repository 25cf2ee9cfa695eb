/*
 * Provides composable bodies of type Function2(Composer, flags) whose output depends on $mode and
 * on the value of one State. Modes 0 and 1 and the default read a PhoneLoginState bitmap. When the
 * bitmap is not null, they wrap it in an AndroidImageBitmap and pass it to s_2.c with a modifier
 * built from the same 110 and 45 arguments. Mode 2 instead reads InviteRewardStats and renders
 * PageComponents.ListTitleHeader with the friend count and a formatted maximum reward. Every mode
 * first checks whether the composer may skip the group.
 */
package com.belneno.android.ralberix.activity;

import kotlin.Unit;

import shapes.CornerHelper;
import app.ui.compose.ShopComposables;

public final class BitmapRewardContent implements kotlin.jvm.functions.Function2 {
    public final int $mode;
    /**
     * The value type depends on $mode: PhoneLoginState for modes 0 and 1 and the default,
     * InviteRewardStats for mode 2. A mismatch throws ClassCastException during composition.
     */
    public final androidx.compose.runtime.State state;

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        androidx.compose.ui.Modifier other = androidx.compose.ui.Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        androidx.compose.runtime.State mutableState = this.state;
        switch (this.$mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // When the low two bits of the flags equal 2 and the composer reports that
                // skipping is allowed, the body is skipped. For example, flags 6 give 6 & 3 = 2,
                // while flags 7 give 3, so the body runs.
                if ((((java.lang.Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int i = BindActivity.$stable;
                    // Reading through State.getValue means a changed bitmap triggers
                    // recomposition. A null bitmap renders nothing, and no placeholder takes its
                    // place.
                    android.graphics.Bitmap bitmap = ((com.belneno.android.ralberix.viewmodel.PhoneLoginState) mutableState.getValue()).getBitmap();
                    if (bitmap != null) {
                        // Mode 0 differs from mode 1 and the default only because it first passes
                        // the modifier through draw.f.b with CornerHelper.roundedCorner(10), and
                        // because it passes 48 instead of 432 as the last argument.
                        androidx.compose.foundation.s_2.c(new androidx.compose.ui.graphics.AndroidImageBitmap(bitmap),
                                androidx.compose.foundation.layout.O0_2.g(androidx.compose.foundation.layout.O0_2.n(androidx.compose.ui.draw.f.b(other,
                                CornerHelper.roundedCorner(10)), 110), 45), composer, 48);
                    }
                }
                return unit;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((java.lang.Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    android.graphics.Bitmap bitmap2 = ((com.belneno.android.ralberix.viewmodel.PhoneLoginState) mutableState.getValue()).getBitmap();
                    if (bitmap2 != null) {
                        androidx.compose.foundation.s_2.c(new androidx.compose.ui.graphics.AndroidImageBitmap(bitmap2),
                                androidx.compose.foundation.layout.O0_2.g(androidx.compose.foundation.layout.O0_2.n(other, 110), 45), composer2, 432);
                    }
                }
                return unit;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                if ((((java.lang.Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // State.getValue is read twice, once for the count and once for the reward.
                    // ShopComposables.formatMoney converts the reward to the text that the header
                    // receives.
                    com.belneno.android.ralberix.ui.page.PageComponents.ListTitleHeader(
                            ((com.belneno.android.ralberix.viewmodel.InviteRewardStats) mutableState.getValue()).getFriendCount(),
                            ShopComposables.formatMoney(((com.belneno.android.ralberix.viewmodel.InviteRewardStats) mutableState.getValue()).getMaxReward()),
                            composer3, 0);
                }
                return unit;
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                if ((((java.lang.Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    android.graphics.Bitmap bitmap3 = ((com.belneno.android.ralberix.viewmodel.PhoneLoginState) mutableState.getValue()).getBitmap();
                    if (bitmap3 != null) {
                        // This branch repeats mode 1 exactly, so any mode value other than 0, 1 or
                        // 2 renders the plain bitmap.
                        androidx.compose.foundation.s_2.c(new androidx.compose.ui.graphics.AndroidImageBitmap(bitmap3),
                                androidx.compose.foundation.layout.O0_2.g(androidx.compose.foundation.layout.O0_2.n(other, 110), 45), composer4, 432);
                    }
                }
                return unit;
        }
    }

    /**
     * The State's value type must match the mode chosen here; the constructor does not check it.
     */
    public BitmapRewardContent(androidx.compose.runtime.State mutableState, int i) {
        this.$mode = i;
        this.state = mutableState;
    }
}
