/*
 * Composable lambda adapter that holds every argument for
 * ShopManageScreensCompiledCallsKt.StoreList and replays them when invoked with a Composer and an
 * Integer. The fields are copied to locals and passed in constructor order, with parsed OR'd with
 * 1 as the last int argument. The second invoke argument must be a non-null Integer, since it is
 * cast and dereferenced; its value is not used.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import state.LoadState;

public final class ComposeFormWrapper implements Function2 {
    public final List actions;
    public final Function1 fields;
    public final androidx.compose.foundation.lazy.LazyListState fees;
    public final Function1 field1;
    public final Modifier modifier;
    public final int count;
    public final boolean enabled;
    public final int parsed;
    public final LoadState loadState;
    public final boolean refreshing;
    public final Function0 title;
    public final String ruleText;
    public final Function2 content;

    public ComposeFormWrapper(Modifier modifier, int i, boolean z, List list, androidx.compose.foundation.lazy.LazyListState l_2, Function1 function12, LoadState loadState, boolean z2, Function1 function13, Function0 function0, String str, Function2 function2, int i2) {
        this.modifier = modifier;
        this.count = i;
        this.enabled = z;
        this.actions = list;
        this.fees = l_2;
        // function12 (the sixth argument) is kept in field1 and function13 (the ninth) in fields;
        // invoke passes field1 sixth and fields ninth, so swapping either side changes which
        // callback StoreList gets.
        this.field1 = function12;
        this.loadState = loadState;
        this.refreshing = z2;
        this.fields = function13;
        this.title = function0;
        this.ruleText = str;
        this.content = function2;
        this.parsed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object newValue) {
        Composer composer = (Composer) obj;
        ((Integer) newValue).getClass();
        Modifier modifier = this.modifier;
        int i2 = this.count;
        boolean z = this.enabled;
        List list = this.actions;
        androidx.compose.foundation.lazy.LazyListState l_2 = this.fees;
        Function1 function12 = this.field1;
        LoadState loadState = this.loadState;
        boolean z2 = this.refreshing;
        Function1 function13 = this.fields;
        Function0 function0 = this.title;
        String str = this.ruleText;
        Function2 function2 = this.content;
        // OR'ing with 1 sets bit 0 of parsed, so an input of 4 reaches c_2.w as 5 and an input of
        // 5 stays 5.
        ShopManageScreensCompiledCallsKt.StoreList(modifier, i2, z, list, l_2, function12, loadState, z2, function13, function0, str, function2, composer, androidx.compose.runtime.c_2.w(this.parsed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
