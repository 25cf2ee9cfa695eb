/*
 * Builds a table indexed by LoadState ordinal that maps ERROR to 1, NO_MORE to 2 and LOADING to 3.
 * Every other state, IDLE included, stays at 0, so a switch on these values sends it to its
 * default branch.
 */
package com.belneno.android.ralberix.ui.list;

import state.LoadState;

// Ordinal lookup table used when switching on LoadState.
public abstract class LoadStateMap {
    public static final int[] $SwitchMap$state$LoadState;

    static {
        int[] ordinals = new int[LoadState.values().length];
        // Each store sits in its own try block, so a constant missing from the LoadState loaded at
        // run time just leaves its slot at 0 instead of failing the whole initializer.
        try {
            ordinals[LoadState.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadState.NO_MORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadState.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$state$LoadState = ordinals;
    }
}
