package actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.compose.PageSectionLambda

/**
 * The cancel | confirm row of the plan settlement card (PlanSettlementContent): the merged
 * app.ui.compose.PageSectionLambda with kind 11 (renderActionButtons: same slots, dialog / stores
 * state / plan / selected index).
 */
typealias ConfirmRowContent = PageSectionLambda

/** Runs the compiled row body in the caller's composition. */
@Composable
operator fun PageSectionLambda.invoke(scope: RowScope) = invoke(scope, currentComposer, 0)
