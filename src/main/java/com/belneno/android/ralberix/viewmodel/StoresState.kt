package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.CustomFangAn
import com.belneno.android.ralberix.entity.PlateformStore

/**
 * Snapshot of the store list screen. The three *Selected flags are nullable, so null is a separate
 * state from false. pageSize defaults to 20 per page.
 */
data class StoresState(
    @JvmField val storePlateFormList: List<PlateformStore>? = null,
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
    val isLoading: Boolean = false,
    val meituanSelected: Boolean?,
    val jdSelected: Boolean?,
    val eleSelected: Boolean?,
    val meituanFangan: CustomFangAn,
    val jdFangan: CustomFangAn,
    val eleFangan: CustomFangAn,
    /** The plan templates the publish page lists as cards. */
    val huoDongList: List<com.belneno.android.ralberix.entity.AcitivtyFangAn> = emptyList(),
) {
    // The platform flags and plan time windows under the names the publish request reads them by.
    val meiTuanEnabled: Boolean get() = hasMeituan
    val meiTuanSelected: Boolean? get() = meituanSelected
    val eleEnabled: Boolean get() = hasEle
    val jdEnabled: Boolean get() = hasJd
    val meiTuanTime: CustomFangAn get() = meituanFangan
    val eleTime: CustomFangAn get() = eleFangan
    val jdTime: CustomFangAn get() = jdFangan
    // The platform checks under the names the plan-confirm dialog reads them by.
    val firstPlatformChecked: Boolean? get() = meituanSelected
    val secondPlatformChecked: Boolean? get() = jdSelected
    val thirdPlatformChecked: Boolean? get() = eleSelected
}
