/*
 * Calls a stored ComposableLambda content slot with a Modifier, the composer and the boxed flags
 * 48, unless the group can be skipped. Kind 0 first passes the modifier through O0_2.e with 1.0F.
 * Kind 1 and every other kind pass the stored modifier as it is. Each branch returns Unit.
 */
package com.belneno.android.ralberix.common;

import androidx.compose.foundation.layout.O0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ContentSlotLambda implements Function2 {
    /**
     * Any value other than 0 follows the same path as 1, so only kind 0 changes the modifier.
     */
    public final int kind;
    /**
     * Called with three arguments in this order: a Modifier, the composer and an Integer flag
     * value.
     */
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final androidx.compose.ui.Modifier modifier;

    public ContentSlotLambda(androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.ui.Modifier modifier, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg & 3 == 2 means no input changed; together with composer.getSkipping() the group is
        // skipped via composer.skipToGroupEnd().
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Nothing changed and the composer may skip this group.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The result goes into a local variable, so the stored modifier stays the
                        // same and each recomposition starts from it.
                        Modifier filled = O0_2.e(modifier, 1.0F);
                        // Boxed because ComposableLambda.invoke takes Object arguments. Every
                        // branch passes the same value.
                        Integer flags = 48;
                        content.invoke(filled, composer, flags);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Integer flags = 48;
                        // Unlike kind 0, the stored modifier is handed to content directly.
                        content.invoke(modifier, composer, flags);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Integer flags = 48;
                        content.invoke(modifier, composer, flags);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
