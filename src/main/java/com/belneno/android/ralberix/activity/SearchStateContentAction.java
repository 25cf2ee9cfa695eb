/*
 * Defers one of two SearchActivity sections that take the same inputs: a SnapshotStateList, a
 * Function1 callback and a Function0 action. caseId 0 draws historySection, and any other id draws
 * discoverySection. Both pass the stored values unchanged, with flags built from changed with its
 * lowest bit set.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchStateContentAction implements Function2 {
    public final int caseId;
    public final SearchActivity activity;
    /**
     * Because this is a SnapshotStateList, Compose observes any reads of it made during
     * composition, so later edits can trigger a recomposition of whichever section reads it.
     */
    public final SnapshotStateList snapshotState;
    public final Function1 callback;
    public final Function0 action;
    public final int changed;

    public SearchStateContentAction(SearchActivity activity, SnapshotStateList snapshotState, Function1 callback, Function0 action, int changed, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.snapshotState = snapshotState;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int stability = SearchActivity.$stable;
                this.activity.historySection(this.snapshotState, this.callback, this.action, composer, c_2.w(this.changed | 1));
                return unit;
            default:
                Composer altComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int altStability = SearchActivity.$stable;
                // Same arguments as the history branch; only the activity method that is called
                // differs.
                this.activity.discoverySection(this.snapshotState, this.callback, this.action, altComposer, c_2.w(this.changed | 1));
                return unit;
        }
    }
}
