/*
 * Content lambdas that draw nothing. Each of the four shared instances only checks whether the
 * composer may skip its group and then returns Unit. classId picks a switch branch, but every
 * branch does the same work. The instances therefore differ only in identity, and ListComposables
 * wraps each one in its own keyed ComposableLambdaImpl.
 */
package com.belneno.android.ralberix.ui.list;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class EmptyComposableLambda implements Function2 {
    /**
     * These are shared singletons. Ids 0, 1 and 2 map to the cases of the same number, and id 3,
     * like any id above 2, lands in the default branch.
     */
    public static final EmptyComposableLambda contentZero = new EmptyComposableLambda(0);
    public static final EmptyComposableLambda contentOne = new EmptyComposableLambda(1);
    public static final EmptyComposableLambda contentTwo = new EmptyComposableLambda(2);
    public static final EmptyComposableLambda contentThree = new EmptyComposableLambda(3);

    /**
     * classId selects a branch but never changes the outcome, since all branches are identical.
     */
    public final int classId;

    public EmptyComposableLambda(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The group is skipped only when the low two bits equal 2 and the composer can
                // skip. For example, changed 6 (binary 110) has low bits 2 and may skip, while 3
                // does not. Either way nothing is emitted.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
