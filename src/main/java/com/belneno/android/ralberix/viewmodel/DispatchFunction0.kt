/*
 * Defers one of two menu-list fill calls as a no-argument function. Kind 0 selects fillMenuList;
 * every other kind selects fillSecondMenuList.
 */
package com.belneno.android.ralberix.viewmodel

import kotlin.jvm.internal.z_2

internal class DispatchFunction0(
    private val arg: z_2,
    private val host: HallListViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> MenuListLoadLambda.fillMenuList(arg, host)
            else -> MenuListLoadLambda.fillSecondMenuList(arg, host)
        }
    }
}
