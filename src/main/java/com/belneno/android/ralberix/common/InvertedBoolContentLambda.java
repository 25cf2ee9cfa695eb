/*
 * Draws RalbeRixComposables.NumberedRow using the stored index, the negation of the stored checked
 * flag, and Item.toInt of the item's value. It does this unless the low two bits of changedArg are
 * 2 and the composer is skipping.
 */
package com.belneno.android.ralberix.common;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import model.Item;

public final class InvertedBoolContentLambda implements Function2 {
    public final int index;
    public final boolean checked;
    public final Item item;

    public InvertedBoolContentLambda(int index, boolean checked, Item item) {
        this.index = index;
        this.checked = checked;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // For example, changedArg 2 with a skipping composer jumps to the group end and draws
        // nothing. 3 always draws.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A stored true is drawn as false, and false as true.
            boolean inverted = !checked;
            // Reads item.value on every draw, so the item must not be null when a draw happens.
            int itemValue = Item.toInt(item.value);
            RalbeRixComposables.NumberedRow(index, inverted, itemValue, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
