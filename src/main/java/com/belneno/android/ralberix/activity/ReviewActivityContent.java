/*
 * Static helper that sets a state flag to false and returns Kotlin's Unit, so callers that expect
 * a value get one.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Outlined state helper that MutableStateResetAction kind 21 returns the result of: it clears the
 * flag, like the other reset kinds.
 */
public final class ReviewActivityContent {
    /**
     * A private constructor means the class has no instances.
     */
    private ReviewActivityContent() {
    }

    public static Object updateState(MutableState mutableState) {
        mutableState.setValue(Boolean.FALSE);
        // Unit.INSTANCE is the value a Kotlin function returning Unit yields.
        return Unit.INSTANCE;
    }
}
