/*
 * Maps MessageType ordinals to switch case numbers: TEXT gives 1, OPTION_GRID gives 2,
 * QUESTION_LIST gives 3 and every other constant 0.
 */
package com.belneno.android.ralberix.activity;

import com.belneno.android.ralberix.entity.MessageType;

public abstract class MessageTypeSwitchMap {
    public static final int[] $SwitchMap$com$belneno$android$ralberix$entity$MessageType;

    static {
        int[] map = new int[MessageType.values().length];
        // Each entry sits in its own try block, so a constant missing at run time leaves its slot
        // at 0 instead of failing class initialization.
        try {
            map[MessageType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MessageType.OPTION_GRID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MessageType.QUESTION_LIST.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$belneno$android$ralberix$entity$MessageType = map;
    }
}
