/*
 * Re-enters one of two PlanDetailDialog composables with captured arguments: kind 0 calls
 * renderPlanInfo, and any other kind calls renderPlanTypes, both with the stored label and
 * CustomFangAn. The stored $changed, not the flags given to invoke, is ORed with 1 and passed
 * through c_2.w, so 4 becomes 5 and 5 stays 5.
 */
package com.belneno.android.ralberix.dialog;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.entity.CustomFangAn;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CustomPlanContentAction implements Function2 {
    public final int kind;
    public final PlanDetailDialog planEditor;
    public final String label;
    public final CustomFangAn customPlan;
    public final int $changed;

    /**
     * The fourth argument becomes $changed and the fifth becomes kind, so swapping them would pick
     * the wrong branch.
     */
    public CustomPlanContentAction(PlanDetailDialog planEditor, String label, CustomFangAn customPlan, int i, int i2) {
        this.kind = i2;
        this.planEditor = planEditor;
        this.label = label;
        this.customPlan = customPlan;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                this.planEditor.renderPlanInfo(this.label, this.customPlan, composer, androidx.compose.runtime.c_2.w(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                this.planEditor.renderPlanTypes(this.label, this.customPlan, composer, androidx.compose.runtime.c_2.w(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
