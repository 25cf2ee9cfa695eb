package com.belneno.android.ralberix.dialog

import androidx.compose.runtime.Composable

/**
 * The panel DialogBodyContent lays over the home background image for a [DualModeDialog]
 * (DialogSectionLambda case 5). Nothing constructs that case, DualModeDialog's own content is empty
 * in the first commit and no body of this panel survives, so it composes nothing (as ListDialog).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun CurrentHomeContentPanel(state: DualModeDialog) = Unit
