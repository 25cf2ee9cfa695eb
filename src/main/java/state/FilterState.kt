package state
import com.belneno.android.ralberix.entity.StoreClassify
import com.belneno.android.ralberix.entity.SortRule

import kotlinx.collections.immutable.PersistentList

/**
 * All lists are persistent, so copies made with copy() keep sharing the unchanged lists.
 */
data class FilterState(
    @JvmField val showPop: Boolean,
    val sortRule: PersistentList<StoreClassify>,
    @JvmField val platforms: PersistentList<SortRule>,
    @JvmField val storeClassify: PersistentList<StoreClassify>,
    @JvmField val selectedSortRuleIndex: Int,
    @JvmField val selectedStoreClassifyIndexList: PersistentList<Int>,
    @JvmField val selectedPlatformIndexList: PersistentList<Int>,
    val keyword: String?,
    @JvmField val initSortRuleIndex: Int,
    @JvmField val initStoreClassifyIndexList: PersistentList<Int>
)
