/*
 * Writes a new value into one MutableState when invoked, with kind choosing the value. Most kinds
 * set false, kind 8 sets true, kinds 11, 21, 25 and 28 flip the current Boolean, and any kind
 * outside 0 to 28 writes an empty String instead. Before writing, kinds 0 to 21 read a static
 * field of an activity class. That read only forces the class's initialization and does not change
 * the value written.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ClearFieldAction implements Function0 {
    /**
     * Kinds that set false are 0 to 7, 9, 10, 12 to 20, 22 to 24, 26 and 27.
     */
    public final int kind;

    /**
     * Writes go through setValue, so composables reading this state see the new value when they
     * next recompose.
     */
    public final MutableState state;

    public ClearFieldAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        MutableState state = this.state;
        // Static reads by range: kinds 0 to 8 read ShopManage2Activity.$stable, kinds 9 and 10
        // read WXInfoActivity.$stable, and kinds 11 to 21 read ZhuxiaoActivity.$stable. Kinds 22
        // and up read nothing.
        switch (kind) {
            case 0:{
                int stable = ShopManage2Activity.$stable;
                state.setValue(false);
                break;
            }

            case 1:{
                int stable = ShopManage2Activity.$stable;
                state.setValue(false);
                break;
            }

            case 2:{
                int stable = ShopManage2Activity.$stable;
                state.setValue(false);
                break;
            }

            case 3:{
                int stable = ShopManage2Activity.$stable;
                state.setValue(false);
                break;
            }

            case 4:{
                int stable = ShopManage2Activity.$stable;
                state.setValue(false);
                break;
            }

            case 5:{
                int stable = ShopManage2Activity.$stable;
                state.setValue(false);
                break;
            }

            case 6:{
                int stable = ShopManage2Activity.$stable;
                state.setValue(false);
                break;
            }

            case 7: {
                int stable = ShopManage2Activity.$stable;
                state.setValue(false);
                break;
            }
            case 8: {
                int stable = ShopManage2Activity.$stable;
                // The only kind that sets true unconditionally; invoking it twice leaves the state
                // true.
                state.setValue(true);
                break;
            }
            case 9: {
                int stable = WXInfoActivity.$stable;
                state.setValue(false);
                break;
            }

            case 10:{
                int stable = WXInfoActivity.$stable;
                state.setValue(false);
                break;
            }
            case 11:{
                int stable = ZhuxiaoActivity.$stable;
                // Toggle: the current value is cast to Boolean and negated, so the state must
                // already hold a non-null Boolean. True becomes false, and a second call brings it
                // back to true.
                state.setValue(!(Boolean) state.getValue());
                break;
            }
            case 12:{
                int stable = ZhuxiaoActivity.$stable;
                state.setValue(false);
                break;
            }
            case 13:{
                int stable = ZhuxiaoActivity.$stable;
                state.setValue(false);
                break;
            }
            case 14:{
                int stable = ZhuxiaoActivity.$stable;
                state.setValue(false);
                break;
            }
            case 15:{
                int stable = ZhuxiaoActivity.$stable;
                state.setValue(false);
                break;
            }
            case 16:{
                int stable = ZhuxiaoActivity.$stable;
                state.setValue(false);
                break;
            }
            case 17:{
                int stable = ZhuxiaoActivity.$stable;
                state.setValue(false);
                break;
            }
            case 18:{
                int stable = ZhuxiaoActivity.$stable;
                state.setValue(false);
                break;
            }
            case 19:{
                int stable = ZhuxiaoActivity.$stable;
                state.setValue(false);
                break;
            }
            case 20:{
                int stable = ZhuxiaoActivity.$stable;
                state.setValue(false);
                break;
            }
            case 21: {
                int stable = ZhuxiaoActivity.$stable;
                state.setValue(!(Boolean) state.getValue());
                break;
            }
            case 22:
                state.setValue(false);
                break;
            case 23:
                state.setValue(false);
                break;
            case 24:
                state.setValue(false);
                break;
            case 25:{
                state.setValue(!(Boolean) state.getValue());
                break;
            }
            case 26:
                state.setValue(false);
                break;
            case 27:
                state.setValue(false);
                break;
            case 28:{
                state.setValue(!(Boolean) state.getValue());
                break;
            }
            default:
                // The fallback writes a String rather than a Boolean, so a state used with this
                // kind should hold text. It is reached for any kind above 28 or below 0.
                state.setValue("");
                break;
        }
        return u;
    }
}
