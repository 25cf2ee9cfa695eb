/*
 * Defers one of two composables that render a CustomFangAn plan with its text. caseId 0 calls the
 * activity's showTypeSections, and caseId 1 calls the top-level renderFeedbackSection with the
 * activity as its first argument. Neither constructor takes a caseId; the argument order of the
 * chosen constructor picks the branch.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import com.belneno.android.ralberix.entity.CustomFangAn;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FabuByHandPlanAction implements Function2 {
    public final int caseId;
    public final int changed;
    public final FabuByHandActivity activity;
    public final CustomFangAn plan;
    public final String text;

    /**
     * Putting text before plan selects caseId 0, the showTypeSections branch.
     */
    public FabuByHandPlanAction(FabuByHandActivity activity, String text, CustomFangAn plan, int changed) {
        this.caseId = 0;
        this.activity = activity;
        this.plan = plan;
        this.text = text;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        String text = this.text;
        CustomFangAn plan = this.plan;
        FabuByHandActivity activity = this.activity;
        int changed = this.changed;
        int caseId = this.caseId;
        Composer composer = (Composer) composerArg;
        Integer flagsValue = (Integer) flagsArg;
        int flags = changed | 1;
        switch (caseId) {
            case 0:
                flagsValue.getClass();
                int sectionIndex = FabuByHandActivity.$stable;
                activity.showTypeSections(text, plan, composer, c_2.w(flags));
                break;
            default:
                flagsValue.intValue();
                // The arguments run in a different order from the case 0 call: plan comes before
                // text here.
                FabuByHandFeedbackKt.renderFeedbackSection(activity, plan, text, composer, c_2.w(flags));
                break;
        }
        return unit;
    }

    /**
     * Putting plan before text selects caseId 1. The compiler resolves between the two
     * constructors from the static types of the arguments.
     */
    public FabuByHandPlanAction(FabuByHandActivity activity, CustomFangAn plan, String text, int changed) {
        this.caseId = 1;
        this.activity = activity;
        this.plan = plan;
        this.text = text;
        this.changed = changed;
    }
}
