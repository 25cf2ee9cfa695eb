/*
 * Draws a clickable column whose content is a StatusTextLambda built from text and enabled. It
 * then registers itself with the runtime so it can be redrawn with the same arguments. The click
 * handler is an InvokeCallbackAction wrapping onClick. It is kept in the composer's remembered
 * slot and rebuilt only when onClick changes.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import app.ui.cards.ComposableLayouts;

import com.belneno.android.ralberix.ui.dialog.InvokeCallbackAction;

import kotlin.jvm.functions.Function0;

import app.util.ClickableHelper;

public abstract class ActionButtonKit {
    public static final void render(String text, boolean enabled, Function0 onClick, Composer composer, int flags) {
        androidx.compose.runtime.Composer group = composer.startRestartGroup(2092306969);
        int enabledBits = group.changed(enabled) ? 32 : 16;
        int onClickBits = group.changedInstance(onClick) ? 256 : 128;
        int dirty = enabledBits | flags | onClickBits;
        // Skipping needs both "unchanged" bits and low flag bits equal to 2. An unchanged enabled
        // (16) plus an unchanged onClick (128) plus 2 gives 146 after masking with 147. A changed
        // enabled sets 32 instead, so the mask gives 130 and the body runs.
        int masked = dirty & 147;
        if (masked == 146 && group.getSkipping()) {
            group.skipToGroupEnd();
        } else {
            Object empty = androidx.compose.runtime.m_2.a;
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
            group.startReplaceGroup(-1972369590);
            // True when changedInstance reported a new onClick (256). Together with the empty
            // sentinel on first composition, this decides whether a new handler is stored.
            boolean onClickChanged = (dirty & 896) == 256;
            Object remembered = group.rememberedValue();
            if (onClickChanged || remembered == empty) {
                remembered = new InvokeCallbackAction(onClick, 29);
                group.updateRememberedValue(remembered);
            }

            Function0 handler = (Function0) remembered;
            group.endReplaceGroup();
            ComposableLayouts.Column(ClickableHelper.clickable(modifier, handler, group, 6), null, null,
                    androidx.compose.runtime.internal.g.e(514169593, new StatusTextLambda(text, enabled, 2), group),
                    group, 3072, 6);
        }

        androidx.compose.runtime.ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionButtonLambda(text, enabled, onClick, flags));
        }
    }
}
