/*
 * Composable lambda adapter that shows one of two ShareCardDialogs dialogs for a ShareCard, a
 * title, a subtitle and a Function0. The constructor used fixes kind: the one taking the Function0
 * second gives kind 1 and showPermissionShareDialog, and the one taking it last gives kind 0 and
 * showLinkDialog.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.entity.ShareCard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShareCardComposable implements Function2 {
    public final int kind;
    public final int parsed;
    public final Function0 onCheckedChange;
    public final ShareCard shareCard;
    public final String subtitle;
    public final String title;

    public ShareCardComposable(String str, Function0 function0, String str2, ShareCard shareCard, int i) {
        this.kind = 1;
        this.title = str;
        this.onCheckedChange = function0;
        this.subtitle = str2;
        this.shareCard = shareCard;
        this.parsed = i;
    }

    public ShareCardComposable(String str, String str2, ShareCard shareCard, Function0 function0, int i) {
        this.kind = 0;
        this.title = str;
        this.subtitle = str2;
        this.shareCard = shareCard;
        this.onCheckedChange = function0;
        this.parsed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object newValue) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) newValue).intValue();
                // Both branches first pass the stored int OR'd with 1 through c_2.w (8 becomes 9),
                // then the Composer, card, title, subtitle and callback, so both dialogs share one
                // argument order. The second invoke argument is unboxed, so it must be a non-null
                // Integer.
                int parsed = androidx.compose.runtime.c_2.w(this.parsed | 1);
                ShareCardDialogs.showLinkDialog(parsed, composer, this.shareCard, this.title, this.subtitle, this.onCheckedChange);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) newValue).intValue();
                int parsed2 = androidx.compose.runtime.c_2.w(this.parsed | 1);
                ShareCardDialogs.showPermissionShareDialog(parsed2, composer2, this.shareCard, this.title, this.subtitle, this.onCheckedChange);
                return kotlin.Unit.INSTANCE;
        }
    }
}
