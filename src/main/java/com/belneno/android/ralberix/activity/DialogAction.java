/*
 * Click callback that shares a Context and two MutableState holders, with kind choosing the
 * action. Kind 0 reads the StoresState in storeState and either opens FabuByHandActivity with the
 * current store as JSON, or sets loadingState to true when there are no stores. Kinds 1 and 2 show
 * a SecurityInfoDialog built from two lists and a ResultMessageHandler. That handler gets the same
 * two states with kind 4 or 5.
 */
package com.belneno.android.ralberix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.compose.runtime.MutableState;

import app.util.AppLog;

import com.alibaba.fastjson2.JSON;
import com.belneno.android.ralberix.dialog.SecurityInfoDialog;
import com.belneno.android.ralberix.viewmodel.StoresState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogAction implements Function0 {
    public final Context context;
    /**
     * storeState must hold a StoresState for kind 0; kinds 1 and 2 only hand it to the
     * ResultMessageHandler.
     */
    public final MutableState storeState;
    public final int kind;
    public final MutableState loadingState;

    public DialogAction(Context context, MutableState storeState, MutableState loadingState, int kind) {
        this.kind = kind;
        this.context = context;
        this.storeState = storeState;
        this.loadingState = loadingState;
    }

    @Override
    public Object invoke() {
        Context context = this.context;
        MutableState storeState = this.storeState;
        MutableState loadingState = this.loadingState;
        switch(this.kind) {
            case 0: {
                Collection storeList = (Collection) ((StoresState) storeState.getValue()).storePlateFormList;
                // A null list is treated like an empty one: both set loadingState to true instead
                // of opening the screen.
                if (storeList != null && !storeList.isEmpty()) {
                    Bundle bundle = new Bundle();
                    AppLog.log("------selectedStore is " + ((StoresState) storeState.getValue()).currentStore);
                    // The "selectedStore" extra is put only when a current store exists, so the
                    // started screen can get a Bundle without that key.
                    if (((StoresState) storeState.getValue()).currentStore != null) {
                        // storeState is read again on each access, so the JSON reflects the
                        // current store at this moment, not at construction.
                        String json = JSON.toJSONString(((StoresState) storeState.getValue()).currentStore);
                        AppLog.log("-currentStore----jsonString is " + json);
                        bundle.putString("selectedStore", json);
                    }

                    Intent intent = new Intent(context, FabuByHandActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    // In this branch nothing is started; the state change is the whole effect.
                    loadingState.setValue(true);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                ArrayList list = kotlin.collections.p_2.l();
                ArrayList firstList = kotlin.collections.p_2.l();
                // Everything after the first entry
                List rest = list.subList(1, list.size());
                // Passing kind 4 here and kind 5 in the default branch is the only difference
                // between the two dialog actions.
                ResultMessageHandler handler = new ResultMessageHandler(storeState, loadingState, 4);
                SecurityInfoDialog dialog = new SecurityInfoDialog(context, firstList, rest, handler);
                dialog.show();
                return Unit.INSTANCE;
            }
            default: {
                ArrayList list = kotlin.collections.p_2.l();
                ArrayList firstList = kotlin.collections.p_2.l();
                List rest = list.subList(1, list.size());
                ResultMessageHandler handler = new ResultMessageHandler(storeState, loadingState, 5);
                new SecurityInfoDialog(context, firstList, rest, handler).show();
                return Unit.INSTANCE;
            }
        }
    }
}
