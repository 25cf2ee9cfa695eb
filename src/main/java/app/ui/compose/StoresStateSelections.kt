/*
 * Read-only extension aliases, each returning the matching StoresState flag as it is; null passes
 * through unchanged.
 */
package app.ui.compose

import com.belneno.android.ralberix.viewmodel.StoresState

// The three platform selections of StoresState under the names PageSectionLambda's publish-plan
// footer reads them (it greys "确认发布" only when none is set): in StoresState's own order,
// Meituan, JD and Ele.

internal val StoresState.storeSelected: Boolean? get() = meituanSelected

internal val StoresState.platformSelected: Boolean? get() = jdSelected

internal val StoresState.shopSelected: Boolean? get() = eleSelected
