/*
 * Click modifiers. clickableNoRipple builds Compose's clickable with no interaction source and no
 * indication, so taps show no ripple, and nine other names forward to it. Only clickable keeps the
 * theme's default press feedback. Importing foundation's clickable under another name lets this
 * file declare its own clickable without the call resolving back to itself.
 */
package util

import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable as foundationClickable

/**
 * Clickable without press feedback (no ripple); the app's noRippleClickable
 * (com.belneno.android.ralberix.common) is built on it.
 */
fun Modifier.clickableNoRipple(onClick: () -> Any?): Modifier =
    foundationClickable(interactionSource = null, indication = null) { onClick() }

/**
 * All the aliases behave the same, and any value returned by onClick is discarded.
 */
fun Modifier.appClickable(onClick: () -> Any?): Modifier = clickableNoRipple(onClick)

fun Modifier.onTap(onClick: () -> Any?): Modifier = clickableNoRipple(onClick)

fun Modifier.clickableItem(onClick: () -> Any?): Modifier = clickableNoRipple(onClick)

fun Modifier.clickable3(onClick: () -> Any?): Modifier = clickableNoRipple(onClick)

fun Modifier.clickableArea(onClick: () -> Any?): Modifier = clickableNoRipple(onClick)

fun Modifier.clickableAction(onClick: () -> Any?): Modifier = clickableNoRipple(onClick)

fun Modifier.composableClickable(onClick: () -> Any?): Modifier = clickableNoRipple(onClick)

fun Modifier.composedClickable(onClick: () -> Any?): Modifier = clickableNoRipple(onClick)

fun Modifier.onClick(onClick: () -> Any?): Modifier = clickableNoRipple(onClick)

/** Clickable with the theme's press feedback. */
fun Modifier.clickable(onClick: () -> Any?): Modifier = foundationClickable { onClick() }
