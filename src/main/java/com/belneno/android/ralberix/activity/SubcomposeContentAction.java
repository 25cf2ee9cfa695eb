/*
 * Supplies the content of a subcomposition. Unless Compose can skip it, it lays out a Column whose
 * modifier is derived from the measure scope and a size read from the captured Constraints. The
 * Column's body is an HCenterColumnsContent built from three captured booleans.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.foundation.layout.O0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.g;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.cards.ComposableLayouts;
import androidx.compose.ui.unit.Constraints;
import measure.DpOffsetLayer;

public final class SubcomposeContentAction implements Function2 {
    public final SubcomposeMeasureScope scope;
    public final Constraints offsetLayer;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public SubcomposeContentAction(SubcomposeMeasureScope scope, Constraints offsetLayer, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.scope = scope;
        this.offsetLayer = offsetLayer;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // Skip recomposition when nothing changed
        if ((((Number) flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SubcomposeMeasureScope scope = this.scope;
            Constraints offsetLayer = this.offsetLayer;
            // The integer size comes from DpOffsetLayer.getDpInt on the constraints. Together with
            // the scope, it feeds Density_2.w when the modifier is built.
            int size = DpOffsetLayer.getDpInt(offsetLayer);
            boolean firstFlag = this.firstFlag;
            boolean secondFlag = this.secondFlag;
            boolean thirdFlag = this.thirdFlag;
            // Each time the body runs, the three booleans are captured in a new
            // HCenterColumnsContent, which becomes the Column's content.
            ComposableLayouts.Column(O0_2.r(O0_2.g(Modifier.Companion, androidx.compose.ui.unit.Density_2.w(scope, size))), null, null, g.e(-756064397, new HCenterColumnsContent(firstFlag, secondFlag, thirdFlag), composer), composer, 3072, 6);
        }
        return Unit.INSTANCE;
    }
}
