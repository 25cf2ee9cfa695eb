/*
 * Composable that lays out a full-width column whose content is built from two states and a
 * callback. It skips when all inputs are unchanged and, after the group ends, registers a case-0
 * ComposeArgsAdapter so it can be re-run with the same inputs.
 */
package app.compose;

import app.ui.cards.ComposableLayouts;

import androidx.compose.foundation.layout.O0_2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public abstract class ContentSection {
    public static final void renderSection(MutableState title, MutableState typeSpaceBg2, Function0 callback, Composer c, int $dirty) {
        Composer coder = c.startRestartGroup(1385273032);
        // Each parameter gets a flag slot: 4, 32 or 256 mark it changed, 2, 16 or 128 unchanged,
        // merged with the caller's flags.
        int $dirty2 = (coder.changed(title) ? 4 : 2) | $dirty | (coder.changed(typeSpaceBg2) ? 32 : 16) | (coder.changedInstance(callback) ? 256 : 128);
        // Mask 147 keeps bit 1 and the unchanged bits 2, 16 and 128; 146 means all three are
        // unchanged with bit 1 clear, so the body is skipped.
        if (($dirty2 & 147) == 146 && coder.getSkipping()) {
            coder.skipToGroupEnd();
        } else {
            coder.startDefaults();
            if (($dirty & 1) != 0 && !coder.getDefaultsInvalid()) {
                coder.skipToGroupEnd();
            }
            coder.endDefaults();
            ComposableLayouts.Column(androidx.compose.foundation.layout.b_2.q(O0_2.e(Modifier.Companion, 1.0f), 15), null, null,
                    androidx.compose.runtime.internal.g.e(476614568, new CenteredColumnContent(callback, title, typeSpaceBg2), coder), coder, 3078, 6);
        }
        ScopeUpdateScope d2 = coder.endRestartGroup();
        if (d2 != null) {
            d2.updateScope(new ComposeArgsAdapter(title, typeSpaceBg2, callback, $dirty, 0));
        }
    }
}
