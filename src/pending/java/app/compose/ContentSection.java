package app.compose;

import app.ui.cards.ComposableLayouts;

import androidx.compose.foundation.layout.O0_2;
import androidx.compose.runtime.C0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.m_2;

import kotlin.jvm.functions.Function0;

public abstract class ContentSection {
    /**
     * Bits of $dirty2 record per parameter whether it changed (4/32/256) or is unchanged
     * (2/16/128).
     */
    public static final void renderSection(s0_2 title, s0_2 typeSpaceBg2, Function0 callback, Composer c, int $dirty) {
        t_2 coder = c.p(1385273032);
        int $dirty2 = (coder.I(title) ? 4 : 2) | $dirty | (coder.I(typeSpaceBg2) ? 32 : 16) | (coder.l(callback) ? 256 : 128);
        // 147 masks the three parameter slots plus bit 1; equal to 146 means nothing changed, so
        // the body is skipped when the composer allows it.
        if (($dirty2 & 147) == 146 && coder.s()) {
            coder.v();
        } else {
            coder.o0();
            if (($dirty & 1) != 0 && !coder.Z()) {
                coder.v();
            }
            coder.T();
            ComposableLayouts.Column(androidx.compose.foundation.layout.b_2.q(O0_2.e(m_2.b, 1.0f), 15), null, null,
                    androidx.compose.runtime.internal.g.e(476614568, new CenteredColumnContent(callback, title, typeSpaceBg2), coder), coder, 3078, 6);
        }
        // A non-null scope gets a recompose lambda that re-calls this function with the same
        // inputs through ComposeArgsAdapter case 0.
        C0_2 d2 = coder.U();
        if (d2 != null) {
            d2.d = new ComposeArgsAdapter(title, typeSpaceBg2, callback, $dirty, 0);
        }
    }
}
