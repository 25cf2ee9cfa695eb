/*
 * Composable content for one settings row, drawn as clickable text. invoke either lets a skipping
 * composer jump past the group or draws the text with a fixed colour and size. The text is enabled
 * unless disabledState holds true. Its click action is an ActionFunction built from the activity,
 * view model, context and the three dialog and selection states. That action is remembered in a
 * replace group and rebuilt only when the activity, view model or context instance changes.
 */
package com.belneno.android.ralberix.ui.settings;

import android.content.Context;
import android.graphics.Color;

import androidx.compose.foundation.s_2;
import androidx.compose.material3.S1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.w_2;
import androidx.compose.ui.Modifier;

import com.belneno.android.ralberix.ActionFunction;
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel;

import ralberix.compose.BaseComposeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SettingsSwitchRow implements Function2 {
    public final BaseComposeActivity stateHolder;
    public final PhoneLoginViewModel viewModel;
    public final Context context;
    public final String text;
    public final State disabledState;
    public final MutableState dialogVisible;
    public final MutableState pendingValue;
    public final MutableIntState selectedIndex;

    public SettingsSwitchRow(BaseComposeActivity stateHolder, PhoneLoginViewModel viewModel, Context context, String text, State disabledState, MutableState dialogVisible, MutableState pendingValue, MutableIntState selectedIndex) {
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
        this.context = context;
        this.text = text;
        this.disabledState = disabledState;
        this.dialogVisible = dialogVisible;
        this.pendingValue = pendingValue;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer comp = (Composer) composer;
        // For example, flags 2 with a skipping composer skips drawing entirely. Flags 3, or any
        // composer that is not skipping, draws the row.
        if ((((Number) flags).intValue() & 3) == 2 && comp.getSkipping()) {
            comp.skipToGroupEnd();
        } else {
            long fontSize = android.support.v4.media.session.b_2.C(14);
            long textColor = w_2.c(Color.parseColor("#FF1A19"));
            Modifier baseModifier = androidx.compose.foundation.layout.b_2.u(Modifier.Companion, 0.0f, 0.0f, 12, 0.0f, 11);
            // disabledState must hold a Boolean. true passes enabled as false into the modifier
            // built below.
            boolean enabled = !((Boolean) this.disabledState.getValue()).booleanValue();
            comp.startReplaceGroup(274964038);
            boolean shouldRebuild = comp.changedInstance(this.stateHolder);
            PhoneLoginViewModel viewModel = this.viewModel;
            // The non-short-circuit | runs every changedInstance call on each composition, so all
            // three inputs are checked every time. dialogVisible, pendingValue and selectedIndex
            // are not compared, so a new state object on its own reuses the old action.
            boolean rebuild = shouldRebuild | comp.changedInstance(viewModel) | comp.changedInstance(this.context);
            Object cached = comp.rememberedValue();
            // remember the click action until one of its inputs changes
            if (rebuild || cached == androidx.compose.runtime.m_2.a) {
                ActionFunction action = new ActionFunction(this.stateHolder, viewModel, this.dialogVisible, this.pendingValue, this.context, this.selectedIndex);
                comp.updateRememberedValue(action);
                cached = action;
            }
            Function0 onClick = (Function0) cached;
            // endReplaceGroup closes the group opened with key 274964038 before the text is
            // emitted, so the remembered slot stays inside that group.
            comp.endReplaceGroup();
            Modifier modifier = s_2.j(baseModifier, enabled, null, null, onClick, 6);
            S1_2.b(this.text, modifier, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3072, 0, 131056);
        }
        return Unit.INSTANCE;
    }
}
