/*
 * Supplies twelve shared composable bodies, one per static instance, each picked by the variant
 * number given at construction and run with a Composer and a changed-flags Number. Every body
 * first checks whether it may skip. After that, variant 2 draws a spacer, 3 the onboarding page, 4
 * the friend screen and 5 a fixed text label, while the other eight draw nothing. The instances
 * hold no state beyond the variant, so one object can be wrapped in several composable lambdas, as
 * ComposableSingletonsBlank does with firstBlank.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.ui.page.PageComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uikit.ComposeButtonKit;
import uikit.ComposeTextKit;

public final class ComposableContentSlot implements Function2 {
    /**
     * The number passed to each of these fields is the variant that picks the branch in invoke, so
     * renumbering them changes what each field draws.
     */
    public static final ComposableContentSlot firstBlank = new ComposableContentSlot(0);
    public static final ComposableContentSlot secondBlank = new ComposableContentSlot(1);
    public static final ComposableContentSlot spacer = new ComposableContentSlot(2);
    public static final ComposableContentSlot onboardingPage = new ComposableContentSlot(3);
    public static final ComposableContentSlot pageContent = new ComposableContentSlot(4);
    public static final ComposableContentSlot serviceHallTitle = new ComposableContentSlot(5);
    public static final ComposableContentSlot thirdBlank = new ComposableContentSlot(6);
    public static final ComposableContentSlot fourthBlank = new ComposableContentSlot(7);
    public static final ComposableContentSlot fifthBlank = new ComposableContentSlot(8);
    public static final ComposableContentSlot sixthBlank = new ComposableContentSlot(9);
    public static final ComposableContentSlot seventhBlank = new ComposableContentSlot(10);
    public static final ComposableContentSlot eighthBlank = new ComposableContentSlot(11);
    /**
     * Fixed at construction. Values 0 to 10 have their own branches, and anything else, including
     * 11, falls to default.
     */
    public final int variant;

    public ComposableContentSlot(int variant) {
        this.variant = variant;
    }

    // Each branch skips to the group end when nothing changed and the composer may skip.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Example: a changed value of 2 gives 2 & 3 == 2, so a composer that reports skipping
        // jumps to the group end. A value of 0 or 3 gives 0 or 3, never skips, and the branch
        // draws its content.
        switch (this.variant) {
            case 0:
                {
                    // obj and obj2 are cast without checks, so the caller must pass a Composer and
                    // a Number or the cast throws.
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    // Blank variants emit nothing whether or not the skip happens.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Draws a spacer of size 20 with no modifier; 6 is passed straight through
                        // as the last argument.
                        ComposeButtonKit.SpacerSize(20, null, composer, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Renders OnboardingPages.Page with 0 as its changed argument.
                        OnboardingPages.Page(composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Passes null for all five leading parameters, so FriendScreen gets no
                        // explicit values for them; 0 and 31 are passed through unchanged.
                        PageComponents.FriendScreen(null, null, null, null, null, composer, 0, 31);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The label is a fixed literal rather than a resource, so changing it
                        // means editing this call. The seventh argument is the static s_2.d, and
                        // the two trailing ints are passed unchanged.
                        ComposeTextKit.Text("服务大厅", null, 0, false, null, null,
                                androidx.compose.ui.graphics.s_2.d, 0L, null, composer, 12582918, 894);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Covers eighthBlank (variant 11) and any other number, and draws nothing for all of
            // them.
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
