/*
 * Replays one of two composable calls with captured arguments, returning Unit. An instance built
 * with the Modifier constructor calls ComposableLayouts.TintedResourceIcon. One built with the
 * Function0 constructor calls ActivityComposablesKt.ActionButton. The shared content field holds
 * whichever object the chosen constructor received, and invoke casts it back according to kind.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.ui.page.ActivityComposablesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchComposeLambda implements Function2 {
    /**
     * Never passed in: it is 0 or 1 depending on which constructor ran. This keeps the cast of
     * content in invoke consistent with its actual type.
     */
    public final int kind;
    public final int index;
    public final Object content;
    public final long flags;

    /**
     * flags is the third parameter here but the second in the Function0 constructor, so callers
     * must match the overload they use.
     */
    public SwitchComposeLambda(int index, int unused, long flags, androidx.compose.ui.Modifier content) {
        this.kind = 0;
        this.index = index;
        this.content = content;
        this.flags = flags;
    }

    public SwitchComposeLambda(int index, long flags, Function0 content, int unused) {
        this.kind = 1;
        this.index = index;
        this.flags = flags;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();

                // Change bits come from a fixed 1 through c_2.w, not from the incoming Integer,
                // which is only null- and type-checked.
                int changedBits = androidx.compose.runtime.c_2.w(1);
                androidx.compose.ui.Modifier content = (androidx.compose.ui.Modifier) this.content;
                long flags = this.flags;

                ComposableLayouts.TintedResourceIcon(index, content, flags, composer, changedBits);

                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();

                // ActionButton receives index, the long flags and the Function0, followed by fixed
                // bits derived from 49 through c_2.w and a trailing 0.
                int changedBits = androidx.compose.runtime.c_2.w(49);
                long flags = this.flags;
                Function0 content = (Function0) this.content;

                ActivityComposablesKt.ActionButton(index, flags, content, composer, changedBits, 0);

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
