package state
import com.belneno.android.ralberix.entity.StoreClassify
import com.belneno.android.ralberix.entity.SortRule

import kotlinx.collections.immutable.PersistentList

/**
 * All lists are persistent, so copies made with copy() keep sharing the unchanged lists.
 */
data class FilterState(
    @JvmField val showPop: Boolean,
    val sortRule: PersistentList<SortRule>,
    @JvmField val platforms: PersistentList<SortRule>,
    @JvmField val storeClassify: PersistentList<StoreClassify>,
    @JvmField val selectedSortRuleIndex: Int,
    @JvmField val selectedStoreClassifyIndexList: PersistentList<Int>,
    @JvmField val selectedPlatformIndexList: PersistentList<Int>,
    val keyword: String?,
    @JvmField val initSortRuleIndex: Int,
    @JvmField val initStoreClassifyIndexList: PersistentList<Int>
) {
    // The same lists and selections under the names the filter panel reads (FilterChipsContent).
    val sortRules: PersistentList<SortRule> get() = sortRule
    val selectedSortIndex: Int get() = selectedSortRuleIndex
    val storeClassifies: PersistentList<StoreClassify> get() = storeClassify
    val selectedClassifyIndices: PersistentList<Int> get() = selectedStoreClassifyIndexList
    val filterRules: PersistentList<SortRule> get() = platforms
    val selectedFilterIndices: PersistentList<Int> get() = selectedPlatformIndexList
    // The filter-rule selection under the name the filter check box reads and copies (CallbackAdapter kind 3).
    val selectedIndices: PersistentList<Int> get() = selectedPlatformIndexList
    fun copy(selectedIndices: PersistentList<Int>): FilterState = copy(selectedPlatformIndexList = selectedIndices)

    companion object {
        /**
         * copy with a mask, as the compiled Java callers call it (all fields but platforms and
         * storeClassify, which they always keep): a set bit keeps the current value.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            s: FilterState, showPop: Boolean, sortRule: PersistentList<SortRule>?, selectedSortRuleIndex: Int,
            selectedStoreClassifyIndexList: PersistentList<Int>?, selectedPlatformIndexList: PersistentList<Int>?,
            keyword: String?, initSortRuleIndex: Int, initStoreClassifyIndexList: PersistentList<Int>?, mask: Int,
        ) = FilterState(
            if (mask and 1 != 0) s.showPop else showPop,
            if (mask and 2 != 0 || sortRule == null) s.sortRule else sortRule,
            s.platforms,
            s.storeClassify,
            if (mask and 16 != 0) s.selectedSortRuleIndex else selectedSortRuleIndex,
            if (mask and 32 != 0 || selectedStoreClassifyIndexList == null) s.selectedStoreClassifyIndexList else selectedStoreClassifyIndexList,
            if (mask and 64 != 0 || selectedPlatformIndexList == null) s.selectedPlatformIndexList else selectedPlatformIndexList,
            if (mask and 128 != 0) s.keyword else keyword,
            if (mask and 256 != 0) s.initSortRuleIndex else initSortRuleIndex,
            if (mask and 512 != 0 || initStoreClassifyIndexList == null) s.initStoreClassifyIndexList else initStoreClassifyIndexList,
        )
    }
}
