/*
 * Returns the current size of a captured list, boxed as an Integer, each time it is invoked; every
 * caseId gives the same result.
 */
package com.belneno.android.ralberix.activity;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListSizeProvider implements Function0 {
    public final int caseId;
    /**
     * size() is called on each invoke, so changes made to the list after construction show up in
     * the next result.
     */
    public final List list;

    public ListSizeProvider(List list, int caseId) {
        this.caseId = caseId;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List list = this.list;
        switch (this.caseId) {
            case 1:
                int stability = ProfitActivity.$stable;
                return Integer.valueOf(list.size());
            default:
                return Integer.valueOf(list.size());
        }
    }
}
