package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.CustomFangAn
import com.belneno.android.ralberix.entity.PlateformStore

/**
 * Snapshot of the store list screen. The three *Selected flags are nullable, so null is a separate
 * state from false. pageSize defaults to 20 per page.
 */
data class StoresState(
    @JvmField val storePlateFormList: List<*>?,
    @JvmField val currentStore: PlateformStore?,
    val currentStoreFangAn: CustomFangAn? = null,
    val hasMeituan: Boolean,
    val loadState: state.LoadState,
    val hasMore: Boolean,
    val pageIndex: Int,
    val pageSize: Int = 20,
    val hasEle: Boolean,
    val hasJd: Boolean,
    val isExpand: Boolean = false,
    val meituanSelected: Boolean?,
    val jdSelected: Boolean?,
    val eleSelected: Boolean?,
    val meituanFangan: CustomFangAn,
    val jdFangan: CustomFangAn,
    val eleFangan: CustomFangAn
)
