/*
 * Runs one click action chosen by kind, using a text and a Context. Kinds 0 to 2 open
 * ImageViewerActivity with the text resolved to a url. Kind 3 routes a message-centre label to a
 * notice or customer-service screen. Kinds 4, 5 and 7 copy the text, check that a target package
 * is installed, then open or share. Kind 6 and every kind above 7 only copy. A missing package is
 * reported through a shared static toast slot, whose previous toast is cancelled first so messages
 * do not stack.
 */
package com.belneno.android.ralberix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.belneno.android.ralberix.APP;
import com.belneno.android.ralberix.ui.page.OrderPageKt;
import com.belneno.android.ralberix.utils.RouteUtils;

import kotlin.Unit;
import app.util.AppContextHolder;
import app.util.ClickableHelper;
import share.CopyHelper;

import kotlin.jvm.functions.Function0;

// kind selects which click action this callback performs
public final class NavigationAction implements Function0 {
    public final int kind;
    public final String text;
    public final Context context;

    public NavigationAction(Context context, String str, int i) {
        this.kind = i;
        this.context = context;
        this.text = str;
    }

    /**
     * Sets the same three fields as the other constructor; only the parameter order differs.
     */
    public NavigationAction(String str, Context context, int i) {
        this.kind = i;
        this.text = str;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Toast toast;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        String str = this.text;
        switch (this.kind) {
            case 0:
                int i = EventDetailsActivity.$stable;
                Bundle bundle = new Bundle();
                // Kinds 0, 1 and 2 do the same thing: the "url" extra holds what
                // ClickableHelper.resolveUrl returns for the text.
                bundle.putString("url", ClickableHelper.resolveUrl(str));
                Intent intent = new Intent(context, ImageViewerActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return unit;
            case 1:
                int i2 = EventDetailsActivity.$stable;
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", ClickableHelper.resolveUrl(str));
                Intent intent2 = new Intent(context, ImageViewerActivity.class);
                intent2.putExtras(bundle2);
                context.startActivity(intent2);
                return unit;
            case 2:
                int i3 = EventDetailsActivity.$stable;
                Bundle bundle3 = new Bundle();
                bundle3.putString("url", ClickableHelper.resolveUrl(str));
                Intent intent3 = new Intent(context, ImageViewerActivity.class);
                intent3.putExtras(bundle3);
                context.startActivity(intent3);
                return unit;
            case 3:
                int i4 = MessageActivity.$stable;
                // text must be non-null for kind 3, since hashCode is called on it directly. Each
                // hash match is confirmed with equals, so a label with a colliding hash still does
                // not match. A label matching none of the three does nothing.
                int hashCode = str.hashCode();
                if (hashCode != 807418687) {
                    if (hashCode != 1010194706) {
                        if (hashCode == 1086584382 && str.equals("订单通知")) {
                            // The order-notice label opens NoticeActivity without extras.
                            context.startActivity(new Intent(context, NoticeActivity.class));
                        }
                    } else if (str.equals("联系客服")) {
                        context.startActivity(new Intent(context, KeFuActivity.class));
                    }
                } else if (str.equals("服务通知")) {
                    // The service-notice label opens the same NoticeActivity, but with type "2" in
                    // its extras; the customer-service label above opens KeFuActivity.
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("type", "2");
                    Intent intent4 = new Intent(context, NoticeActivity.class);
                    intent4.putExtras(bundle4);
                    context.startActivity(intent4);
                }
                return unit;
            case 4:
                if (str != null) {
                    // Copying happens before the install check, so the text stays on the clipboard
                    // even when the package is missing.
                    OrderPageKt.copyTextToClipboard(context, str);
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is not
                        // installed. That exception is the only signal used; the returned info is
                        // ignored.
                        context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        // Cancels any toast still held in the slot, then stores the new toast
                        // there and shows it. The slot keeps the latest toast for the next cancel.
                        toast = kotlin.collections.A_2.d;
                        if (toast != null) {
                            toast.cancel();
                        }
                        APP app = APP.instance;
                        kotlin.collections.A_2.d = Toast.makeText(AppContextHolder.getAppContext(), "微信未安装", 0);
                        toast = kotlin.collections.A_2.d;
                        if (toast != null) {
                            toast.show();
                        }
                        return unit;
                    }
                    // Reached only when the package lookup succeeded.
                    CopyHelper.openWeChat(str);
                }
                return unit;
            case 5:
                if (str != null) {
                    OrderPageKt.copyTextToClipboard(context, str);
                    try {
                        // Kind 5 and kind 7 behave the same way: copy, check this package, then
                        // hand the text to RouteUtils.shareText.
                        context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
                    } catch (PackageManager.NameNotFoundException e2) {
                        toast = kotlin.collections.A_2.d;
                        if (toast != null) {
                            toast.cancel();
                        }
                        APP app2 = APP.instance;
                        kotlin.collections.A_2.d = Toast.makeText(AppContextHolder.getAppContext(), "QQ未安装", 0);
                        toast = kotlin.collections.A_2.d;
                        if (toast != null) {
                            toast.show();
                        }
                        return unit;
                    }
                    RouteUtils.shareText(context, str.toString());
                }
                return unit;
            case 6:
                if (str != null) {
                    // Kind 6 only copies: no install check and no navigation.
                    OrderPageKt.copyTextToClipboard(context, str.toString());
                }
                return unit;
            case 7:
                if (str != null) {
                    OrderPageKt.copyTextToClipboard(context, str);
                    try {
                        context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
                    } catch (PackageManager.NameNotFoundException e3) {
                        toast = kotlin.collections.A_2.d;
                        if (toast != null) {
                            toast.cancel();
                        }
                        APP app3 = APP.instance;
                        kotlin.collections.A_2.d = Toast.makeText(AppContextHolder.getAppContext(), "QQ未安装", 0);
                        Toast currentToast = kotlin.collections.A_2.d;
                        if (currentToast != null) {
                            currentToast.show();
                        }
                        return unit;
                    }
                    RouteUtils.shareText(context, str.toString());
                }
                return unit;
            default:
                // Any kind above 7 also only copies, the same as kind 6; a null text does nothing.
                if (str != null) {
                    OrderPageKt.copyTextToClipboard(context, str);
                }
                return unit;
        }
    }
}
