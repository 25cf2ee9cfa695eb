/*
 * Supplies a suspend lambda that does nothing when run.
 */
package com.belneno.android.ralberix.activity

internal fun emptySuspendAction(): suspend () -> Unit = {}
