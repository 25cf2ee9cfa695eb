/*
 * Shows an animated dialog body whose visibility follows the visible flag, with a count and an
 * Animatable kept across recompositions. invoke remembers three things: the Animatable, a count
 * state that starts at 5, and one CountdownCoroutine bound to that state. It passes the current
 * count and the coroutine to N_2.d. It then builds enter and exit transitions and hands them to
 * D_2.b, together with an AnimatedCloseContent that holds the animatable, mode, dismissible flag,
 * close callback and count.
 */
package com.belneno.android.ralberix.dialog;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.lang.Object;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnimatedDialogContent
implements Function2 {
    public final boolean visible;
    public final int mode;
    public final boolean dismissible;
    public final Function0 onClose;

    public AnimatedDialogContent(boolean bl, int n, boolean bl2, Function0 function0) {
        this.visible = bl;
        this.mode = n;
        this.dismissible = bl2;
        this.onClose = function0;
    }

    /**
     * Unboxes the state's value, so the state must hold a Number, as the one created in invoke
     * does.
     */
    public static final int countdownValue(MutableState mutableState) {
        return ((Number) mutableState.getValue()).intValue();
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1063121832);
            Object rememberedAnimatable = composer.rememberedValue();
            Object empty = androidx.compose.runtime.m_2.a;
            // The comparison with the sentinel m_2.a succeeds only on the first composition. So
            // the Animatable built from d_2.a(0.0f) is created once, and its current value
            // survives later compositions.
            if (rememberedAnimatable == empty) {
                rememberedAnimatable = androidx.compose.animation.core.d_2.a(0.0f);
                composer.updateRememberedValue(rememberedAnimatable);
            }
            androidx.compose.animation.core.Animatable animatable = (androidx.compose.animation.core.Animatable) rememberedAnimatable;
            Object rememberedCountdown = cn.jiguang.ab.r_2.f(composer, -1063120037);
            if (rememberedCountdown == empty) {
                // The count starts at 5, so countdownValue yields 5 as the first key passed to
                // N_2.d.
                rememberedCountdown = androidx.compose.runtime.c_2.o(5);
                composer.updateRememberedValue(rememberedCountdown);
            }
            MutableState countdown = (MutableState) rememberedCountdown;
            composer.endReplaceGroup();
            // The key is the count read during this composition, so it differs from the previous
            // pass whenever the count state has changed and the composition reruns.
            Integer countdownKey = AnimatedDialogContent.countdownValue(countdown);
            composer.startReplaceGroup(-1063117751);
            Object rememberedEffect = composer.rememberedValue();
            if (rememberedEffect == empty) {
                // Created once and remembered, so the same Function2 instance, bound to the same
                // count state, is passed to N_2.d on every composition.
                rememberedEffect = new CountdownCoroutine(countdown, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            Function2 function2 = (Function2) rememberedEffect;
            composer.endReplaceGroup();
            androidx.compose.runtime.N_2.d(composer, countdownKey, function2);
            // plus combines the two enter parts so that both apply together when the content
            // appears. The exit transition below joins its two parts the same way.
            EnterTransition enterTransition = androidx.compose.animation.g0.a(androidx.compose.animation.core.d_2.j(300, 6, null), 2)
                    .plus(androidx.compose.animation.g0.c(null, 0.95f, 5));
            ExitTransition fadeOut = androidx.compose.animation.g0.b(androidx.compose.animation.core.d_2.j(200, 6, null), 2);
            androidx.compose.animation.core.SpringSpec spring = androidx.compose.animation.core.d_2.i(5, 400.0f, null);
            long origin = androidx.compose.ui.graphics.N_2.b;
            ExitTransition exitTransition = fadeOut.plus(androidx.compose.animation.u0_2.a(androidx.compose.animation.D0_2.a(null, null, androidx.compose.animation.A0_2.a(0.95f, origin, spring), null, 55)));
            // AnimatedCloseContent receives the count state itself, not the unboxed number, so it
            // reads the latest value whenever it composes.
            androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.g.e(-523654499,
                    new AnimatedCloseContent(animatable, this.mode, this.dismissible, this.onClose, countdown), composer);
            androidx.compose.animation.D_2.b(this.visible, null, enterTransition, exitTransition, null, content, composer, 200064, 18);
        }
        return kotlin.Unit.INSTANCE;
    }
}
