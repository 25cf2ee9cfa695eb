/*
 * Builds the search page as Compose UI driven by a SearchViewModel. SearchScreen loads suggestion
 * tips once, then shows a search field whose edits go through SearchEventHandler and
 * viewModel.updateQuery. Below the field it shows one of three bodies, chosen from
 * viewModel.searchState: history plus discovery tips when idle; a no-results header with history
 * and the tagList recommendations; or a chip row above a pull-up paged result list. Each history
 * or tip entry passes its own text to updateQuery, so tapping an entry reaches the view model the
 * same way typing does. Both initContent and init end in SearchScreen.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.resultList
import com.belneno.android.ralberix.viewmodel.loadMore
import com.belneno.android.ralberix.viewmodel.pullUpListState
import com.belneno.android.ralberix.viewmodel.loadSearchTips
import com.belneno.android.ralberix.viewmodel.searchText
import androidx.compose.ui.text.font.h
import androidx.compose.ui.graphics.e
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.b

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.l_2
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.common.ActionButton
import com.belneno.android.ralberix.entity.SearchUiState
import com.belneno.android.ralberix.ui.page.ColorChipRow
import com.belneno.android.ralberix.ui.page.PullUpLoadLayout
import com.belneno.android.ralberix.ui.page.SearchResultItem
import com.belneno.android.ralberix.ui.page.showMeasuredFrame
import com.belneno.android.ralberix.viewmodel.SearchViewModel
import state.LoadState
import com.belneno.android.ralberix.common.noRippleClickable
import widget.ConstraintShouldReplaceOldFrame
import widget.ResourceIcon
import widget.RowSpacer
import widget.ScreenTitle
import widget.SpacerSize

/**
 * The composables are members of the activity. The RowScope ones (nearbyRow, searchField) can only
 * be called where a Row scope is in effect, so searchField is reached only through nearbyRow, and
 * the content block of ConstraintShouldReplaceOldFrame must supply that scope.
 */
class SearchActivity : BaseEventActivity() {

    companion object {
        /** The class's Compose stability version, as the compiled Java callers read it. */
        @JvmField
        val stabilityVersion: Int = 0
    }


    /**
     * Top of the no-results list: spacing, a gray 14sp line saying no related results were found,
     * then more spacing before the history block.
     */
    @Composable
    fun HeaderSection() {
        SpacerSize(30)
        ScreenTitle(modifier = Modifier.padding(horizontal = 36.dp)) {
            Text(text = "没有找到相关结果", color = Color(0xFF999999), fontSize = 14.sp)
        }
        SpacerSize(16)
    }

    /**
     * A rounded white search box that takes the row's leftover width (weight 1f) at 30dp high. The
     * same 14dp shape is used for the background and the clip, so the corners match. The field
     * reads viewModel.searchText, and every edit is handed to onSearch.
     */
    @Composable
    fun RowScope.nearbyRow(
        title: String = "搜索附近的美食",
        viewModel: SearchViewModel,
        onSearch: (String) -> Unit,
    ) {
        ScreenTitle(
            modifier = Modifier
                .weight(1f)
                .height(30.dp)
                .background(androidx.compose.ui.graphics.Color.White, RoundedCornerShape(14.dp))
                .clip(RoundedCornerShape(14.dp))
        ) {
            searchField(
                text = viewModel.searchText,
                label = "搜索附近的美食",
                onValueChange = onSearch,
            )
        }
    }

    /**
     * Discovery block: a header row holding a refresh action, then the tips as wrapping chips.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun discoverySection(searchTipList: SnapshotStateList<String>,
        onToSearch: (String) -> Unit,
        onRefreshTip: () -> Unit
    ) {
        SpacerSize(23)
        Row(modifier = Modifier.padding(horizontal = 13.dp))
        {
            Text(
                text = "搜索发现",
                color = Color(0xFF000000),
                fontSize = 14.sp,
                fontWeight = l_2.h,
            )
            RowSpacer()
            // The click only calls onRefreshTip; SearchScreen wires that to loadSearchTips.
            ActionButton(
                iconRes = R.drawable.refresh,
                content = "换一批",
                textColor = Color(0xFF999999),
                onClick = { onRefreshTip() },
            )
        }
        SpacerSize(16)
        // Chips wrap onto new lines when the width runs out, with 8dp between chips and 12dp
        // between lines.
        FlowRow(
            modifier = Modifier.padding(start = 13.dp, end = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            searchTipList.forEach { searchBar(it, onToSearch) }
        }
    }


    /**
     * The idle body shows history first and discovery second, and both use the same onToSearch. It
     * is not a lazy list, so every entry is composed at once.
     */
    @Composable
    fun searchPanels(searchHistoryList: SnapshotStateList<String>, searchTipList: SnapshotStateList<String>,
                     onToSearch: (String) -> Unit,
                     onDeleteHistory: () -> Unit,
                     onRefreshTip: () -> Unit) {
        historySection(searchHistoryList, onToSearch, onDeleteHistory)
        discoverySection(searchTipList, onToSearch, onRefreshTip)
    }


    /**
     * One tappable chip. The tap passes the chip's own content string to onSearchClick, so the
     * caller never needs to look up which entry was tapped.
     */
    @Composable
    fun searchBar(  content: String,
                    onSearchClick: (String) -> Unit) {
        // The background comes before the padding, so the white 16dp rounded shape also covers the
        // 16/8dp padding around the text.
        Box(
            modifier = Modifier
                .background(androidx.compose.ui.graphics.Color.White, RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .noRippleClickable { onSearchClick(content) },
            contentAlignment = Alignment.Center,
        ) {
            Text(text = content, color = Color(0xFF666666), fontSize = 12.sp)
        }
    }

    /**
     * The no-results body as one lazy list. The header and the whole history block are two single
     * items, followed by one row per ShopInfo in recomendList.
     */
    @Composable
    fun recommendList(searchHistoryList: SnapshotStateList<String>,
                      onToSearch: (String) -> Unit,
                      onDeleteHistory: () -> Unit,
                      recomendList: SnapshotStateList<com.belneno.android.ralberix.entity.ShopInfo>) {
        // The context is read once here in composable scope, so each item row can use it.
        val context = LocalContext.current
        LazyColumn {
            item { HeaderSection() }
            item { historySection(searchHistoryList, onToSearch, onDeleteHistory) }
            items(recomendList) { item ->
                SearchResultItem(item = item, context = context)
            }
        }
    }

    /**
     * A single-line text field whose value always comes from text.value. Edits go only to
     * onValueChange and never write text, so the shown text changes only when the caller updates
     * that state.
     */
    @Composable
    fun RowScope.searchField(
        text: MutableState<String>,
        label: String,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        onValueChange: (String) -> Unit,
    ) {
        // focus of the input field, only recorded
        var isFocused by remember { mutableStateOf(false) }

        BasicTextField(
            value = text.value,
            onValueChange = onValueChange,
            modifier = Modifier
                .weight(1f)
                .height(30.dp)
                .onFocusChanged { isFocused = it.isFocused }
                .background(androidx.compose.ui.graphics.Color.White, RectangleShape)
                .align(Alignment.CenterVertically),
            textStyle = LocalTextStyle.current.copy(
                color = androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.5f),
                fontSize = 12.sp,
            ),
            singleLine = true,
            visualTransformation = visualTransformation,
            cursorBrush = SolidColor(androidx.compose.ui.graphics.Color.Red),
            decorationBox = { innerTextField ->
                if (text.value.isEmpty()) {
                    // The label acts as a placeholder and is drawn only while the text is empty.
                    // innerTextField is still drawn after it, so the cursor appears over the
                    // label.
                    Text(text = label, fontSize = 12.sp)
                }
                innerTextField()
            },
        )
    }

    /* ════════════════════════════════════════════════════════════
       各区 Composable
       ════════════════════════════════════════════════════════════ */

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun historySection(
        searchHistoryList: SnapshotStateList<String>,
        onToSearch: (String) -> Unit,
        onDeleteHistory: () -> Unit,
    ) {
        // History block: a header row with a delete icon, then the history entries as wrapping
        // chips.
        SpacerSize(16)
        Row(modifier = Modifier.padding(horizontal = 13.dp))
        {
            Text(
                text = "历史搜索",
                color = Color(0xFF000000),
                fontSize = 14.sp,
                fontWeight = l_2.h,
            )
            RowSpacer()
            // Tapping the icon only calls onDeleteHistory; the callers wire it to
            // saveSearchHistory with an empty string.
            ResourceIcon(
                id = R.drawable.delete,
                modifier = Modifier.noRippleClickable {
                    onDeleteHistory()
                }
            )
        }
        // The 12dp top padding stands in for a spacer between the header row and the chips.
        FlowRow(
            modifier = Modifier.padding(start = 13.dp, top = 12.dp, end = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            searchHistoryList.forEach { searchBar(it, onToSearch) }
        }
    }

    /** The search page as app.compose.ScreenContent (type 24) calls it: a null view model takes the default. */
    @Composable
    fun init(viewModel: SearchViewModel?) {
        // Branching on null lets SearchScreen's default viewModel() supply the instance instead of
        // passing null into its non-null parameter.
        if (viewModel == null) SearchScreen() else SearchScreen(viewModel)
    }

    /**
     * viewModel() returns the same instance on each recomposition for the current owner, so state
     * read from it persists while the body switches.
     */
    @Composable
    fun SearchScreen(viewModel: SearchViewModel = viewModel()) {
        // The Unit key makes this run once when SearchScreen enters composition, not on every
        // recomposition; later tip loads come only from onRefreshTip.
        LaunchedEffect(Unit) {
            viewModel.loadSearchTips()
        }

        Column {
            ConstraintShouldReplaceOldFrame {
                // Typing writes the text shown in the field (viewModel.searchText, SearchEventHandler
                // kind 6) and searches on it.
                nearbyRow(
                    viewModel = viewModel,
                    onSearch = { SearchEventHandler(viewModel, 6).invoke(it); viewModel.updateQuery(it) },
                )
            }
            // Reading searchState.value here subscribes SearchScreen, so a state change swaps the
            // body below the field.
            when (viewModel.searchState.value) {
                is SearchUiState.Idle -> {
                    searchPanels(
                        searchHistoryList = viewModel.searchHistory,
                        searchTipList = viewModel.suggestions,
                        onToSearch = remember(viewModel) {
                            { q: String -> viewModel.updateQuery(q) }
                        },
                        onDeleteHistory = remember(viewModel) { { viewModel.saveSearchHistory("") } },
                        onRefreshTip = remember(viewModel) { { viewModel.loadSearchTips() } },
                    )
                }

                is SearchUiState.NoResult -> {
                    // The no-results body keeps the history but swaps the discovery tips for the
                    // tagList recommendations.
                    recommendList(
                        searchHistoryList = viewModel.searchHistory,
                        onToSearch = remember(viewModel) { { q: String -> viewModel.updateQuery(q) } },
                        onDeleteHistory = remember(viewModel) { { viewModel.saveSearchHistory("") } },
                        recomendList = viewModel.tagList,
                    )
                }

                is SearchUiState.Success -> ResultsSection(viewModel = viewModel)
            }
        }
    }

    /**
     * The paged result list. Pulling up calls loadMore, and the spinner follows pullUpListState.
     */
    @Composable
    fun ResultListSection(viewModel: SearchViewModel) {
        // The scroll position is remembered, so it survives recompositions caused by new pages.
        val lazyListState = rememberLazyListState()
        val context = LocalContext.current
        // Collecting the flow as state recomposes this section whenever the load state changes.
        val listState = viewModel.pullUpListState.collectAsState()

        // the paged list is only shown once the search has results
        if (viewModel.searchState.value is SearchUiState.Success) {
            // isLoading is true only while loadState equals LOADING; every other state shows no
            // loading indicator.
            PullUpLoadLayout(
                isLoading = listState.value.loadState == LoadState.LOADING,
                onLoadMore = remember(viewModel) { { viewModel.loadMore() } },
                content = {
                    LazyColumn(state = lazyListState) {
                        // Rows come straight from viewModel.resultList, so appended pages show up
                        // as new rows.
                        items(viewModel.resultList) { item ->
                            SearchResultItem(item = item, context = context)
                        }
                    }
                },
            )
        }
    }

    /**
     * The success body: a chip row, the measured frame, then the paged list, top to bottom.
     */
    @Composable
    fun ResultsSection(viewModel: SearchViewModel) {
        SpacerSize(6)
        // Search, query and tab changes all pass their string to updateQuery. A page number is
        // first turned into text, so page 3 calls updateQuery("3"). Back calls saveSearchHistory
        // with an empty string.
        ColorChipRow(
            onBackClick = remember(viewModel) { { viewModel.saveSearchHistory("") } },
            onSearch = remember(viewModel) { { q: String -> viewModel.updateQuery(q) } },
            onQueryChange = remember(viewModel) { { q: String -> viewModel.updateQuery(q) } },
            onPageChange = remember(viewModel) { { p: Int -> viewModel.updateQuery(p.toString()) } },
            onTabChange = remember(viewModel) { { tab: String -> viewModel.updateQuery(tab) } },
        )

        showMeasuredFrame(viewModel)
        ResultListSection(viewModel)
    }

    /* ════════════════════════════════════════════════════════════
       Compose 入口
       ════════════════════════════════════════════════════════════ */

    override fun initContent() {
        // Starts the page with the default view model, the same path init takes when given null.
        ApplyWindowInsets {
            SearchScreen()
        }
    }

    /** Sets [content] as the page, inside the base activity's frame (which handles the insets). */
    fun ApplyWindowInsets(content: @Composable () -> Unit) {
        // The lambda passed in becomes the activity's whole Compose content.
        setContent(content)
    }
}
