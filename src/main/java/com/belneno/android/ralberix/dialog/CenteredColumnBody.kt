/*
 * Draws the privacy prompt card's body by building a ComposeLambda from the five values, in the
 * same order, and running it in this composition.
 */
package com.belneno.android.ralberix.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.AnnotatedString
import com.belneno.android.ralberix.activity.ComposeLambda
import theme.AppTheme

/**
 * The body of the privacy prompt card (CenteredColumnContent): the "温馨提示" column of
 * activity.ComposeLambda tag 2 (theme, the annotated agreement text, the link action, the dialog,
 * the result callback), run with the current composer.
 */
@Composable
internal fun CenteredColumnBody(
    themeHolder: AppTheme,
    themeColorProvider: AnnotatedString,
    particleSpacingDp: () -> Unit,
    hasParticleProvider: PrivacyDialog,
    startColorProvider: (Int) -> Unit,
) {
    // null fills the first argument, currentComposer joins this composition and 0 is the change
    // mask.
    ComposeLambda(themeHolder, themeColorProvider, particleSpacingDp, hasParticleProvider, startColorProvider)
        .invoke(null, currentComposer, 0)
}
