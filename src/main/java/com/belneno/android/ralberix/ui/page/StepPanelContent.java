/*
 * Compose content lambda for one step in a step list. On each composition it remembers a
 * CallbackAdapter built from the content lambda and the step index. It passes that adapter to
 * OrderPageComposeKt.showStepItem together with the captured states, title and step and the two
 * outer callbacks. Because the adapter is rebuilt only when content or stepIndex changes,
 * showStepItem receives the same callback object while neither changes.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.activity.CallbackAdapter;
import com.belneno.android.ralberix.entity.Step;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that remembers a selection callback for its step index and shows the step item.
 */
public final class StepPanelContent implements Function2 {
    public final MutableState visibleState;
    public final int stepIndex;
    public final String title;
    public final MutableState expandedState;
    public final Step step;
    public final Function2 content;
    public final Function1 onSelect;
    public final Function1 onDismiss;

    public StepPanelContent(MutableState visibleState, int stepIndex, String title, MutableState expandedState, Step step, Function2 content, Function1 onSelect, Function1 onDismiss) {
        this.visibleState = visibleState;
        this.stepIndex = stepIndex;
        this.title = title;
        this.expandedState = expandedState;
        this.step = step;
        this.content = content;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // When the low two bits of the changed argument equal 2 and the composer reports it may
        // skip, the whole group is skipped and showStepItem is not called again.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This call and endReplaceGroup must stay paired around the remembered-value logic, or
            // the composer's group structure no longer matches.
            composer.startReplaceGroup(577045074);
            int index = stepIndex;
            // The two checks are joined with | rather than ||, so both run on every pass and each
            // records its current value with the composer.
            boolean changed = composer.changed(content) | composer.changed(index);
            Object remembered = composer.rememberedValue();
            // Recreate the remembered callback when the content or the index changed
            if (changed || remembered == androidx.compose.runtime.m_2.a) {
                remembered = new CallbackAdapter(content, index, 2);
                composer.updateRememberedValue(remembered);
            }
            Function1 onStepSelect = (Function1) remembered;
            composer.endReplaceGroup();
            // Only Step.$stable, shifted left by 12, goes into the changed flags for showStepItem;
            // the other arguments add no bits.
            int stepFlags = Step.$stable << 12;
            int changedFlags = stepFlags;
            OrderPageComposeKt.showStepItem(visibleState, stepIndex, title, expandedState, step, onStepSelect, onSelect, onDismiss, composer, changedFlags);
        }
        return Unit.INSTANCE;
    }
}
