/*
 * Wraps a Function0 so it can be passed on as another Function0: invoking it runs the wrapped
 * callback once and returns Unit. The kind tag only decides whether a static field of some
 * activity class is read first; the callback runs the same way for every kind.
 */
package com.belneno.android.ralberix.activity;

import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    /**
     * Branch selector: kinds 0 to 28 have explicit cases, and any other value, negative included,
     * falls to default, which behaves like the plain cases.
     */
    public final int kind;

    /**
     * Not null-checked here, so a null callback throws when invoked, whatever the kind.
     */
    public final Function0 callback;

    public ActionCallback(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        Function0 callback = this.callback;
        // Reading a static field before the call makes the JVM initialize that activity class if
        // it has not been initialized yet. Kind 0 reads PublishHuoDongActivity, kinds 2 and 3 read
        // SearchActivity, kind 4 reads SettingActivity, and kinds 7 and 8 read
        // ShopManage2Activity.
        switch (kind) {
            case 0: {
                int stable = PublishHuoDongActivity.ZERO;
                // Whatever the callback returns is dropped, so the caller gets Unit. An exception
                // from the callback propagates out of invoke.
                callback.invoke();
                break;
            }
            case 1:
                callback.invoke();
                break;
            case 2: {
                int stable = SearchActivity.stabilityVersion;
                callback.invoke();
                break;
            }
            case 3: {
                int stable = SearchActivity.stabilityVersion;
                callback.invoke();
                break;
            }
            case 4: {
                int stable = SettingActivity.$stable;
                callback.invoke();
                break;
            }
            case 5:
                callback.invoke();
                break;
            case 6:
                callback.invoke();
                break;
            case 7: {
                int stable = ShopManage2Activity.$stable;
                callback.invoke();
                break;
            }
            case 8: {
                int stable = ShopManage2Activity.$stable;
                callback.invoke();
                break;
            }
            case 9:
                callback.invoke();
                break;
            case 10:
                callback.invoke();
                break;
            case 11:
                callback.invoke();
                break;
            case 12:
                callback.invoke();
                break;
            case 13:
                callback.invoke();
                break;
            case 14:
                callback.invoke();
                break;
            case 15:
                callback.invoke();
                break;
            case 16:
                callback.invoke();
                break;
            case 17:
                callback.invoke();
                break;
            case 18:
                callback.invoke();
                break;
            case 19:
                callback.invoke();
                break;
            case 20:
                callback.invoke();
                break;
            case 21:
                callback.invoke();
                break;
            case 22:
                callback.invoke();
                break;
            case 23:
                callback.invoke();
                break;
            case 24:
                callback.invoke();
                break;
            case 25:
                callback.invoke();
                break;
            case 26:
                callback.invoke();
                break;
            case 27:
                callback.invoke();
                break;
            case 28:
                callback.invoke();
                break;
            default:
                callback.invoke();
                break;
        }
        return u;
    }
}
