/*
 * Zero-argument action behind an image-save control. It walks a list of per-image Boolean
 * selections and hands a save coroutine for each selected index to B_2.k in the given scope, then
 * shows a toast that depends on whether anything was selected. Kind 0 uses SavePosterCoroutine and
 * sets the saving state to false afterwards. Any other kind uses SavePosterImageCoroutine, does
 * this work only on API 29 or higher, and on older versions only sets the saving state to true.
 * Each toast cancels the one last stored in A_2.d and is stored there in turn, so only the newest
 * stays on screen.
 */
package com.belneno.android.ralberix.ui.page;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import app.util.AppContextHolder;

import com.belneno.android.ralberix.APP;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SaveImagesAction implements Function0 {
    public final int kind;
    /**
     * Each coroutine gets this list together with a position taken from selections, so the two
     * lists are read by the same indices.
     */
    public final ArrayList items;
    public final androidx.compose.runtime.snapshots.SnapshotStateList selections;
    public final Context context;
    public final CoroutineScope scope;
    /**
     * Kind 0 sets this to false on every call, other kinds set it to true below API 29, and the
     * API 29 path of those kinds leaves it unchanged.
     */
    public final MutableState saving;

    public SaveImagesAction(androidx.compose.runtime.snapshots.SnapshotStateList selections, CoroutineScope coroutineScope, ArrayList arrayList, Context context, MutableState mutableState, int i) {
        this.kind = i;
        this.selections = selections;
        this.scope = coroutineScope;
        this.items = arrayList;
        this.context = context;
        this.saving = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MutableState mutableState = this.saving;
        CoroutineScope coroutineScope = this.scope;
        Context context = this.context;
        ArrayList arrayList = this.items;
        androidx.compose.runtime.snapshots.SnapshotStateList selectionList = this.selections;
        switch (this.kind) {
            case 0:
                boolean anySelected = false;
                ListIterator it = selectionList.listIterator();
                // i counts positions in selections, so each coroutine gets the index of its own
                // entry; for selections [true, false, true], coroutines are started for indices 0
                // and 2.
                int i = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int i2 = i + 1;
                    // i goes negative only after int overflow past Integer.MAX_VALUE entries; the
                    // Kotlin helper then throws before any save for that position.
                    if (i < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Boolean selected = (Boolean) next;
                    if (selected.booleanValue()) {
                        kotlinx.coroutines.B_2.k(coroutineScope, null, null, new SavePosterCoroutine(arrayList, i, context, null), 3);
                    }
                    i = i2;
                }
                // A second pass checks whether any entry is true and stops at the first one; an
                // empty list leaves anySelected false and gives the prompt to select images.
                ListIterator it3 = selectionList.listIterator();
                while (it3.hasNext()) {
                    Boolean hasSelected = (Boolean) it3.next();
                    if (hasSelected.booleanValue()) {
                        anySelected = true;
                        break;
                    }
                }
                if (!anySelected) {
                    // The previous toast is cancelled before the new one is made and stored, so
                    // repeated taps do not queue messages.
                    Toast toast = kotlin.collections.A_2.d;
                    if (toast != null) {
                        toast.cancel();
                    }
                    APP companion = APP.instance;
                    Toast toastMakeText = Toast.makeText(AppContextHolder.getContext(), "请选择要保存的图片", 0);
                    kotlin.collections.A_2.d = toastMakeText;
                    if (toastMakeText != null) {
                        toastMakeText.show();
                    }
                    // Both branches of kind 0 reset saving to false, so the state ends the same
                    // whether or not anything was selected.
                    mutableState.setValue(Boolean.FALSE);
                } else {
                    Toast toast2 = kotlin.collections.A_2.d;
                    if (toast2 != null) {
                        toast2.cancel();
                    }
                    APP companion2 = APP.instance;
                    Toast toastMakeText2 = Toast.makeText(AppContextHolder.getContext(), "保存成功", 0);
                    kotlin.collections.A_2.d = toastMakeText2;
                    if (toastMakeText2 != null) {
                        toastMakeText2.show();
                    }
                    mutableState.setValue(Boolean.FALSE);
                }
                break;
            default:
                boolean anySelected2 = false;
                // The API 29 path matches kind 0 but uses SavePosterImageCoroutine and never
                // writes saving, so saving keeps whatever value it had before the tap.
                if (Build.VERSION.SDK_INT >= 29) {
                    ListIterator it4 = selectionList.listIterator();
                    int i4 = 0;
                    while (it4.hasNext()) {
                        Object next2 = it4.next();
                        int i5 = i4 + 1;
                        if (i4 < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Boolean selected2 = (Boolean) next2;
                        if (selected2.booleanValue()) {
                            kotlinx.coroutines.B_2.k(coroutineScope, null, null, new SavePosterImageCoroutine(arrayList, i4, context, null), 3);
                        }
                        i4 = i5;
                    }
                    ListIterator it6 = selectionList.listIterator();
                    while (it6.hasNext()) {
                        Boolean hasSelected2 = (Boolean) it6.next();
                        if (hasSelected2.booleanValue()) {
                            anySelected2 = true;
                            break;
                        }
                    }
                    if (anySelected2) {
                        Toast toast3 = kotlin.collections.A_2.d;
                        if (toast3 != null) {
                            toast3.cancel();
                        }
                        APP companion3 = APP.instance;
                        Toast toastMakeText3 = Toast.makeText(AppContextHolder.getContext(), "保存成功", 0);
                        kotlin.collections.A_2.d = toastMakeText3;
                        if (toastMakeText3 != null) {
                            toastMakeText3.show();
                        }
                    } else {
                        Toast toast4 = kotlin.collections.A_2.d;
                        if (toast4 != null) {
                            toast4.cancel();
                        }
                        APP companion4 = APP.instance;
                        Toast toastMakeText4 = Toast.makeText(AppContextHolder.getContext(), "请选择要保存的图片", 0);
                        kotlin.collections.A_2.d = toastMakeText4;
                        if (toastMakeText4 != null) {
                            toastMakeText4.show();
                        }
                    }
                } else {
                    // Below API 29 nothing is saved here; only the state is raised
                    mutableState.setValue(Boolean.TRUE);
                }
                break;
        }
        return unit;
    }
}
