@file:JvmName("ScopeMembers_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Scope members called by their shrunk names on real scope types (R8 renamed the interface
 * methods; `fill = true` was dropped from weight).
 */

/** RowScope.weight(weight, fill = true) */
fun RowScope.a(modifier: Modifier, weight: Float): Modifier = with(this) { modifier.weight(weight, true) }

/** ColumnScope.weight(weight, fill = true) */
fun ColumnScope.a(modifier: Modifier, weight: Float): Modifier = with(this) { modifier.weight(weight, true) }

/** BoxScope.align(alignment) */
fun BoxScope.c(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }


/** ColumnScope.weight(1f, fill = true), the form with the weight reduced away */
fun ColumnScope.a(modifier: Modifier): Modifier = with(this) { modifier.weight(1f, true) }
