/*
 * Maps an integer kind to one click action. Kinds 0 to 2 close the hosting Activity. Every other
 * kind first asks UserSession.isLoggedIn(), then either opens a screen through
 * context.startActivity or runs the stored fallback. The kind is fixed at construction, so one
 * instance always performs the same action. Several kinds attach Bundle extras such as pageIndex,
 * selectedIndex, title or url to the Intent.
 */
package app.ui.cards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import prefs.PrefsHolder;
import app.util.ClickableHelper;

import com.belneno.android.ralberix.UserSession;
import com.belneno.android.ralberix.activity.FeedbackActivity;
import com.belneno.android.ralberix.activity.InviteProfitActivity;
import com.belneno.android.ralberix.activity.KeFuActivity;
import com.belneno.android.ralberix.activity.MerchantActivity;
import com.belneno.android.ralberix.activity.MessageActivity;
import com.belneno.android.ralberix.activity.ProfitActivity;
import com.belneno.android.ralberix.activity.TutorialVideoActivity;

import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 13 have their own case. 14, or any other value
     * including negatives, falls into the default ProfitActivity branch with selectedIndex 3.
     */
    public final int kind;
    public final Context context;
    /**
     * Runs instead of navigating when a login-gated kind finds no logged-in user. Kinds 0 to 2
     * never call it.
     */
    public final Function0 fallback;

    public NavigationAction(Context context, Function0 function, int kind) {
        this.kind = kind;
        this.context = context;
        this.fallback = function;
    }

    @Override
    public final Object invoke() {
        // Fields are copied into locals once. fallback is only invoked in the not-logged-in
        // branches.
        Function0 fallback = this.fallback;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Context context = this.context;
        switch (kind) {
            // Kinds 0, 1 and 2 behave identically: finish() runs only when the context is an
            // Activity. With any other Context, the click does nothing.
            case 0: {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                return unit;
            }
            case 1: {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                return unit;
            }
            case 2: {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                return unit;
            }
            // The login check is made each time invoke runs, so the same instance can navigate on
            // one click and fall back on another. KeFuActivity is started with no extras.
            case 3: {
                UserSession session = UserSession.instance;
                if (UserSession.isLoggedIn()) {
                    context.startActivity(new Intent(context, KeFuActivity.class));
                } else {
                    fallback.invoke();
                }
                return unit;
            }
            case 4: {
                UserSession session = UserSession.instance;
                if (UserSession.isLoggedIn()) {
                    context.startActivity(new Intent(context, MessageActivity.class));
                } else {
                    fallback.invoke();
                }
                return unit;
            }
            // Kinds 5 and 9 build the same plain ProfitActivity Intent with no extras, unlike
            // kinds 12, 13 and the default, which add selectedIndex.
            case 5: {
                UserSession session = UserSession.instance;
                if (UserSession.isLoggedIn()) {
                    context.startActivity(new Intent(context, ProfitActivity.class));
                } else {
                    fallback.invoke();
                }
                return unit;
            }
            case 6: {
                UserSession session = UserSession.instance;
                if (UserSession.isLoggedIn()) {
                    context.startActivity(new Intent(context, FeedbackActivity.class));
                } else {
                    fallback.invoke();
                }
                return unit;
            }
            // MerchantActivity receives pageIndex 0 as an int extra, through a Bundle merged into
            // the Intent.
            case 7: {
                UserSession session = UserSession.instance;
                if (UserSession.isLoggedIn()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("pageIndex", 0);
                    Intent intent = new Intent(context, MerchantActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    fallback.invoke();
                }
                return unit;
            }
            // Kind 8 is the only login-gated case that can end with neither navigation nor
            // fallback. That happens when the stored tutorialVideo value is missing or blank.
            case 8: {
                UserSession session = UserSession.instance;
                if (UserSession.isLoggedIn()) {
                    // PrefsHolder.prefs can be null. That case is folded into the empty-string
                    // path below instead of throwing.
                    SharedPreferences prefs = PrefsHolder.prefs;
                    String empty = "";
                    String tutorialVideo;
                    if (prefs != null) {
                        String string = prefs.getString("tutorialVideo", empty);
                        tutorialVideo = string;
                    } else {
                        tutorialVideo = null;
                    }
                    // Covers both null prefs and a null value from getString, so trim always
                    // receives a non-null string.
                    if (tutorialVideo == null) {
                        tutorialVideo = empty;
                    }
                    // Whitespace is trimmed before the length test. A stored value of three spaces
                    // becomes an empty string of length 0, so the screen is not opened.
                    CharSequence trimmed = kotlin.text.StringsKt.trim((CharSequence) tutorialVideo);
                    String url = trimmed.toString();
                    if (url.length() > 0) {
                        Bundle bundle = new Bundle();
                        // The trimmed value goes through ClickableHelper.resolveUrl before being
                        // stored under the url key. The started activity therefore gets
                        // resolveUrl's result, not the raw preference text.
                        bundle.putString("url", ClickableHelper.resolveUrl(url));
                        Intent intent = new Intent(context, TutorialVideoActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                } else {
                    fallback.invoke();
                }
                return unit;
            }
            case 9: {
                UserSession session = UserSession.instance;
                if (UserSession.isLoggedIn()) {
                    context.startActivity(new Intent(context, ProfitActivity.class));
                } else {
                    fallback.invoke();
                }
                return unit;
            }
            // Kinds 10 and 11 open the same InviteProfitActivity and differ only in the title
            // extra: "my earnings" here, "platform rewards" in kind 11.
            case 10: {
                UserSession session = UserSession.instance;
                if (UserSession.isLoggedIn()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "我的收益");
                    Intent intent = new Intent(context, InviteProfitActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    fallback.invoke();
                }
                return unit;
            }
            case 11: {
                UserSession session = UserSession.instance;
                if (UserSession.isLoggedIn()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "平台奖励");
                    Intent intent = new Intent(context, InviteProfitActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    fallback.invoke();
                }
                return unit;
            }
            // Kinds 12, 13 and the default open ProfitActivity with selectedIndex 1, 2 and 3
            // respectively.
            case 12: {
                UserSession session = UserSession.instance;
                if (UserSession.isLoggedIn()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("selectedIndex", 1);
                    Intent intent = new Intent(context, ProfitActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    fallback.invoke();
                }
                return unit;
            }
            case 13: {
                UserSession session = UserSession.instance;
                if (UserSession.isLoggedIn()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("selectedIndex", 2);
                    Intent intent = new Intent(context, ProfitActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    fallback.invoke();
                }
                return unit;
            }
            // Reached for kind 14 and for every kind not listed above. An out-of-range kind such
            // as 99 still opens ProfitActivity with selectedIndex 3 when logged in.
            default: {
                UserSession session = UserSession.instance;
                if (UserSession.isLoggedIn()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("selectedIndex", 3);
                    Intent intent = new Intent(context, ProfitActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    fallback.invoke();
                }
                return unit;
            }
        }
    }
}
