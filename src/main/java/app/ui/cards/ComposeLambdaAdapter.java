/*
 * Replays one of two composable calls with a stored index and change value. Kind 0, set by the
 * Modifier constructor, calls ComposableLayouts.ResourceImage. Kind 1, set by the
 * AnswerQuestionActivity constructor, calls AnswerItem on that activity. The target field holds
 * either object, and invoke casts it back by kind.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.belneno.android.ralberix.activity.AnswerQuestionActivity;

import kotlin.jvm.functions.Function2;

public final class ComposeLambdaAdapter implements Function2 {
    public final int kind;
    public final int index;
    public final Object target;
    /**
     * Stored change bits. invoke sets bit 0 before passing them through c_2.w, while the Integer
     * given to invoke is only checked.
     */
    public final int changed;

    public ComposeLambdaAdapter(Modifier target, int index, int changed) {
        this.kind = 0;
        this.index = index;
        this.target = target;
        this.changed = changed;
    }

    public ComposeLambdaAdapter(AnswerQuestionActivity target, int index, int changed) {
        this.kind = 1;
        this.target = target;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int index = this.index;
        Object target = this.target;
        int changed = this.changed;
        int kind = this.kind;

        Composer composer = (Composer) composerArg;
        Integer integer = (Integer) changedArg;

        switch (kind) {
            case 0: {
                integer.getClass();
                // ResourceImage takes the Modifier last, after the composer, unlike the
                // constructor order.
                ComposableLayouts.ResourceImage(index, androidx.compose.runtime.c_2.w(changed | 1), composer, (Modifier) target);
                return unit;
            }
            // Any kind other than 0 lands here. The constructors only produce 1, so the cast to
            // AnswerQuestionActivity matches the stored target.
            default: {
                integer.intValue();
                int stabilityVersion = AnswerQuestionActivity.$stable;
                int changedBits = androidx.compose.runtime.c_2.w(changed | 1);
                ((AnswerQuestionActivity) target).AnswerItem(index, composer, changedBits);
                return unit;
            }
        }
    }
}
