/*
 * Runs one of a fixed set of small callbacks each time invoke is called, chosen by the index
 * stored at construction. Cases 0, 2 and 5 replace any visible toast with a fixed failure message.
 * Cases 6 to 8 set the shared APP.privacyState to false, and several other cases hand off to
 * helpers in view-model and page classes. Most cases return Unit, but case 11 returns the Integer
 * 2, cases 3, 10, 17, 18 and 28 return whatever their call produces, and any unmatched index
 * returns a main-thread Handler.
 */
package com.belneno.android.ralberix.activity;

import kotlin.jvm.functions.Function0;

import util.AppGlobals;

public final class ActivityActionFunction implements Function0 {
    /**
     * Selects the branch of invoke. Nothing checks its range: any value other than 0 to 28,
     * negatives included, reaches the default branch and yields a new Handler instead of Unit.
     */
    public final int $caseIndex;

    @Override
    public final Object invoke() {
        // The shared result for the Unit-returning cases. Because some cases return other objects,
        // a caller must know which index it built to treat the result correctly.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.$caseIndex) {
            case 0: {
                int i = SettingActivity.$stable;
                // The toast left in A_2.d by any earlier call is cancelled first. A repeated
                // failure then replaces the message on screen instead of queuing a second toast
                // behind it.
                android.widget.Toast toast = kotlin.collections.A_2.d;
                if (toast != null) {
                    toast.cancel();
                }
                com.belneno.android.ralberix.APP.Companion unused = com.belneno.android.ralberix.APP.Companion;
                // The new toast is stored back into A_2.d before it is shown, so the next call of
                // this case, or of cases 2, 5 or UpgradeAction, can cancel it.
                android.widget.Toast toast2 = android.widget.Toast.makeText(AppGlobals.getContext(), "获取失败", android.widget.Toast.LENGTH_SHORT);
                kotlin.collections.A_2.d = toast2;
                if (toast2 != null) {
                    toast2.show();
                }
                return unit;
            }
            case 1: {
                int i2 = SettingActivity.$stable;
                return unit;
            }
            case 2: {
                int i3 = SettingActivity.$stable;
                // Uses the same cancel, create, store and show order as case 0, with a different
                // fixed message.
                android.widget.Toast toast3 = kotlin.collections.A_2.d;
                if (toast3 != null) {
                    toast3.cancel();
                }
                com.belneno.android.ralberix.APP.Companion unused2 = com.belneno.android.ralberix.APP.Companion;
                android.widget.Toast toast4 = android.widget.Toast.makeText(AppGlobals.getContext(), "下载失败", android.widget.Toast.LENGTH_SHORT);
                kotlin.collections.A_2.d = toast4;
                if (toast4 != null) {
                    toast4.show();
                }
                return unit;
            }
            case 3: {
                return CallbackFactory.unit();
            }
            case 4: {
                int i4 = com.belneno.android.ralberix.dialog.SecurityInfoDialog.$stable;
                return unit;
            }
            case 5: {
                // Uses the same cancel-and-replace sequence as cases 0 and 2; only the message
                // text differs.
                android.widget.Toast toast5 = kotlin.collections.A_2.d;
                if (toast5 != null) {
                    toast5.cancel();
                }
                com.belneno.android.ralberix.APP.Companion unused3 = com.belneno.android.ralberix.APP.Companion;
                android.widget.Toast toast6 = android.widget.Toast.makeText(AppGlobals.getContext(), "上传失败，请重试！", android.widget.Toast.LENGTH_SHORT);
                kotlin.collections.A_2.d = toast6;
                if (toast6 != null) {
                    toast6.show();
                }
                return unit;
            }
            case 6: {
                // Cases 6, 7 and 8 do the same thing. Each writes false into the shared Compose
                // state, so every composable reading APP.privacyState recomposes with false.
                androidx.compose.runtime.MutableState state = com.belneno.android.ralberix.APP.privacyState;
                state.setValue(java.lang.Boolean.FALSE);
                return unit;
            }
            case 7: {
                androidx.compose.runtime.MutableState state2 = com.belneno.android.ralberix.APP.privacyState;
                state2.setValue(java.lang.Boolean.FALSE);
                return unit;
            }
            case 8: {
                androidx.compose.runtime.MutableState state3 = com.belneno.android.ralberix.APP.privacyState;
                state3.setValue(java.lang.Boolean.FALSE);
                return unit;
            }
            case 9: {
                return unit;
            }
            case 10: {
                return com.belneno.android.ralberix.ui.page.UserDataLoadEffect.unitResult();
            }
            case 11: {
                // Returns a boxed Integer rather than Unit, so a caller of index 11 receives the
                // value 2.
                return java.lang.Integer.valueOf(2);
            }
            case 12: {
                int i5 = com.belneno.android.ralberix.viewmodel.ChatViewModel.$stable;
                return unit;
            }
            case 13: {
                int i6 = com.belneno.android.ralberix.viewmodel.FilterViewModel.version;
                return unit;
            }
            case 14: {
                int i7 = com.belneno.android.ralberix.viewmodel.SignUpViewModel.$stable;
                return unit;
            }
            case 15: {
                int i8 = com.belneno.android.ralberix.viewmodel.HallListViewModel.stableFlag;
                return unit;
            }
            case 16: {
                int i9 = com.belneno.android.ralberix.viewmodel.StoreManageViewModel.stable;
                return unit;
            }
            case 17: {
                return com.belneno.android.ralberix.viewmodel.GetAllStoresCoroutine.showLoadFailure();
            }
            case 18: {
                return com.belneno.android.ralberix.viewmodel.ViewModelFactoryB.provide();
            }
            case 19: {
                int i10 = com.belneno.android.ralberix.viewmodel.OrderListViewModel2.$stable;
                return unit;
            }
            case 20: {
                com.belneno.android.ralberix.viewmodel.ViewModelFactoryC.showMiniAppHintToast();
                return unit;
            }
            case 21: {
                com.belneno.android.ralberix.viewmodel.RechargePayAction.showPayFailedToastOnce();
                return unit;
            }
            case 22: {
                com.belneno.android.ralberix.viewmodel.RechargePayAction.showPayFailedToastRetry();
                return unit;
            }
            case 23: {
                com.belneno.android.ralberix.viewmodel.RechargePayAction.showPayFailedToast();
                return unit;
            }
            case 24: {
                java.util.List list = com.belneno.android.ralberix.viewmodel.ApiViewModel.trackedJobs;
                return unit;
            }
            case 25: {
                com.belneno.android.ralberix.viewmodel.RefundOrderSuspendKt.showRefundSuccessToast();
                return unit;
            }
            case 26: {
                com.belneno.android.ralberix.viewmodel.ViewModelFactoryF.showCompressFailToast();
                return unit;
            }
            case 27: {
                int i11 = com.belneno.android.ralberix.viewmodel.UserViewModel.$stable;
                return unit;
            }
            case 28: {
                // A new OkHttpClient is created on every invocation of case 28, so each call gets
                // its own connection pool and dispatcher. OkHttpNetworkFetcher then wraps that
                // client as a network client for Coil.
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                return coil3.network.okhttp.OkHttpNetworkFetcher.asNetworkClient(client);
            }
            default: {
                // Reached by any index outside 0 to 28. The Handler is bound to the main looper,
                // so Runnables posted to it run on the UI thread.
                android.os.Looper mainLooper = android.os.Looper.getMainLooper();
                return new android.os.Handler(mainLooper);
            }
        }
    }

    /**
     * Stores only the index. Two instances built with the same index behave identically, because
     * invoke reads no other instance state.
     */
    public ActivityActionFunction(int i) {
        this.$caseIndex = i;
    }

    /**
     * The suspend block ApiViewModel launches on a 401 (body in LoginOutCoroutine.kt): back to the
     * main screen with the account login screen on top.
     */
    public static final class LoginOut extends LoginOutCoroutine {
    }
}
