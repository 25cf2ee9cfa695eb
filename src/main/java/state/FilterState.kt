package state

import kotlinx.collections.immutable.PersistentList

/**
 * All lists are persistent, so copies made with copy() keep sharing the unchanged lists.
 */
data class FilterState(
    val showPop: Boolean,
    val sortRule: PersistentList<String>,
    val platforms: PersistentList<String>,
    val storeClassify: PersistentList<String>,
    val selectedSortRuleIndex: Int,
    val selectedStoreClassifyIndexList: PersistentList<Int>,
    val selectedPlatformIndexList: PersistentList<Int>,
    val keyword: String?,
    val initSortRuleIndex: Int,
    val initStoreClassifyIndexList: PersistentList<Int>
)
