/*
 * Builds a Compose coupon search screen with a search field on top and a body chosen from the view
 * model's uiState. When idle, the body shows only the search history chips. When there are no
 * results, it shows the history followed by recommended coupons in one lazy list. On success, it
 * hands off to a pull-to-refresh result page. Typed text and history taps go through
 * handleSearchInput, clearing goes through deleteSearchHistory, and recommendation taps go through
 * openRecommend with the composition's Context, so the view model owns all state while these
 * composables only read it and forward events.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.entity.CouponData
import com.belneno.android.ralberix.viewmodel.reload
import com.belneno.android.ralberix.viewmodel.openRecommend
import com.belneno.android.ralberix.viewmodel.deleteSearchHistory
import com.belneno.android.ralberix.viewmodel.handleSearchInput
import com.belneno.android.ralberix.viewmodel.searchText

import android.content.Context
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belneno.android.ralberix.entity.CouponSearchUiState
import com.belneno.android.ralberix.ui.page.DialogVisibility.PullRefreshBox as PullRefreshLayout
import com.belneno.android.ralberix.viewmodel.CouponSearchViewModel
import state.LoadState
import util.clickableItem
import widget.ContentRow
import widget.ResourceIcon
import widget.RowSpacer
import widget.SpacerSize
import widget.showMeasuredFrame

class CouponSearchActivity : BaseEventActivity() {

    override fun initContent() {
        // showScreen is called without an argument, so its default viewModel() supplies the view
        // model, scoped to this activity's ViewModelStore.
        setContent {
            showScreen()
        }
    }

    @Composable
    fun showPaddedHeader() {
        SpacerSize(30)
        ContentRow(modifier = Modifier.padding(horizontal = 36.dp)) {
        }
        SpacerSize(16)
    }

    @Composable
    fun showSearchEntry(content: String, onSearchClick: (String) -> Unit) {
        // A tap hands the chip's own label to the callback, so one composable serves both history
        // entries (search again) and recommended names (open the recommendation).
        Box(
            modifier = Modifier
                .background(Color.Gray, RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickableItem { onSearchClick(content) },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = content,
                color = Color(0xFF666666),
                fontSize = 12.sp,
            )
        }
    }

    @Composable
    fun showSearchContent(
        searchHistoryList: SnapshotStateList<String>,
        onToSearch: (String) -> Unit,
        onDeleteHistory: () -> Unit,
        recommend: SnapshotStateList<CouponData.TripartiteFreeDineCoupon>,
        onRecommedClick: (String) -> Unit,
    ) {
        // The history block is a single leading item, so it scrolls away together with the
        // recommendations instead of staying pinned above them.
        LazyColumn {
            item {
                showHistorySection(
                    searchHistoryList = searchHistoryList,
                    onToSearch = onToSearch,
                    onDeleteHistory = onDeleteHistory,
                )
            }
            // A null commodityName becomes an empty label, and that empty string is also what
            // onRecommedClick receives on tap.
            items(recommend) { item ->
                showSearchEntry(item.commodityName ?: "", onRecommedClick)
            }
        }
    }

    @Composable
    fun showHistoryPanel(
        searchHistoryList: SnapshotStateList<String>,
        onToSearch: (String) -> Unit,
        onDeleteHistory: () -> Unit,
    ) {
        // This is a pure delegation used in the Idle state, where no lazy list is involved, so the
        // history section stacks directly inside the caller's Column.
        showHistorySection(
            searchHistoryList = searchHistoryList,
            onToSearch = onToSearch,
            onDeleteHistory = onDeleteHistory,
        )
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun showHistorySection(
        searchHistoryList: SnapshotStateList<String>,
        onToSearch: (String) -> Unit,
        onDeleteHistory: () -> Unit,
    ) {
        SpacerSize(16)
        Row(modifier = Modifier.padding(horizontal = 13.dp)) {
            Text(
                text = "\u5386\u53f2\u641c\u7d22",
                color = Color(0xFF000000),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )

            RowSpacer()

            // The icon's only behaviour is the tap that invokes onDeleteHistory; what gets cleared
            // is decided by the caller's callback.
            ResourceIcon(
                id = 2131689509,
                modifier = Modifier.clickableItem { onDeleteHistory() }
            )
        }

        // Chips wrap onto new lines when the row runs out of width, with 8dp between chips and
        // 12dp between lines.
        FlowRow(
            modifier = Modifier.padding(start = 13.dp, top = 12.dp, end = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Reading the SnapshotStateList during composition means any addition or removal in
            // the history recomposes this row.
            searchHistoryList.forEach { item ->
                showSearchEntry(item, onToSearch)
            }
        }
    }

    @Composable
    fun RowScope.showHeaderBanner(
        topHint: String = "\u597d\u5403\u597d\u73a9\u56e4\u597d\u52b5",
        viewModel: CouponSearchViewModel,
        onSearchClick: (String) -> Unit,
    ) {
        // weight(1f) makes the banner take whatever width is left in the enclosing row, and clip
        // uses the same 14dp shape as the background so the inner field's grey rectangle is cut to
        // the rounded corners.
        ContentRow(
            modifier = Modifier
                .weight(1f)
                .height(30.dp)
                .background(Color.White, RoundedCornerShape(14.dp))
                .clip(RoundedCornerShape(14.dp))
        ) {
            // The field is controlled: it always displays searchText, and each keystroke is sent
            // to onSearchClick, so the visible text changes only when the view model updates
            // searchText.
            showSearchField(
                text = viewModel.searchText.value,
                hintText = topHint,
                onValueChange = onSearchClick,
            )
        }
    }

    /** The page; ScreenContent kind 9 (a null view model stands for the default one). */
    @Composable
    fun ScreenContent(viewModel: CouponSearchViewModel?) {
        // Branching is needed because the default viewModel() applies only when the argument is
        // omitted, and a null cannot be passed to showScreen's non-null parameter.
        if (viewModel == null) showScreen() else showScreen(viewModel)
    }

    @Composable
    fun showScreen(viewModel: CouponSearchViewModel = viewModel()) {
        // The context is read once here so the recommendation callback can pass the composition's
        // Context into openRecommend.
        val context: Context = LocalContext.current

        Column {
            showMeasuredFrame {
                showHeaderBanner(
                    viewModel = viewModel,
                    onSearchClick = { query -> viewModel.handleSearchInput(query) },
                )
            }

            val currentState = viewModel.uiState.value

            // Only the body below the header depends on the state, so the search field stays on
            // screen in every case.
            when (currentState) {
                is CouponSearchUiState.Idle -> {
                    showHistoryPanel(
                        searchHistoryList = viewModel.searchHistory,
                        onToSearch = { query ->
                            viewModel.handleSearchInput(query)
                        },
                        onDeleteHistory = {
                            viewModel.deleteSearchHistory()
                        },
                    )
                }
                is CouponSearchUiState.NoResult -> {
                    // Unlike Idle, this state adds the recommended coupons, and their taps go to
                    // openRecommend rather than starting a new search.
                    showSearchContent(
                        searchHistoryList = viewModel.searchHistory,
                        onToSearch = { query ->
                            viewModel.handleSearchInput(query)
                        },
                        onDeleteHistory = {
                            viewModel.deleteSearchHistory()
                        },
                        recommend = viewModel.recommendedCoupons,
                        onRecommedClick = { query ->
                            viewModel.openRecommend(context, query)
                        }
                    )
                }
                is CouponSearchUiState.Success -> {
                    showResultPage(viewModel)
                }
            }
        }
    }

    @Composable
    fun showResultPage(viewModel: CouponSearchViewModel) {
        val listState = rememberLazyListState()
        val context = LocalContext.current
        // collectAsState turns the flow into Compose state, so the refresh indicator and
        // ContentEffect recompose whenever a new value is emitted.
        val pullUp = viewModel.stateFlowReadonly.collectAsState()

        // The Success check is repeated here, so if uiState has moved away from Success when this
        // recomposes, the pull-refresh layout and its content are dropped.
        if (viewModel.uiState.value is CouponSearchUiState.Success) {
            PullRefreshLayout(
                refreshing = pullUp.value.loadState == LoadState.LOADING,
                onRefresh = { viewModel.reload() }
            ) {
                // The State object itself is passed rather than its value, together with the
                // remembered list state, so scroll position survives recomposition.
                ContentEffect(
                    pullUp = pullUp,
                    viewModel = viewModel,
                    listState = listState,
                    context = context,
                )
            }
        }
    }

    @Composable
    fun RowScope.showSearchField(
        text: String,
        hintText: String?,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        onValueChange: (String) -> Unit,
    ) {
        val activeState = remember { mutableStateOf(false) }

        // The text style draws input in half-transparent black at 12sp, and singleLine keeps the
        // field to one line so it fits the 30dp height.
        BasicTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier
                .weight(1f)
                .height(30.dp)
                .onFocusChanged { focusState -> activeState.value = focusState.isFocused }
                .background(Color.Gray, RectangleShape)
                .align(Alignment.CenterVertically),
            textStyle = LocalTextStyle.current.copy(
                color = Color.Black.copy(alpha = 0.5f),
                fontSize = 12.sp,
            ),
            singleLine = true,
            visualTransformation = visualTransformation,
            cursorBrush = SolidColor(Color.LightGray),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // The hint appears only while the text is empty and a hint was given: with
                    // text "" the hint shows, and with "a" it is hidden. Because innerTextField is
                    // drawn afterwards in the same Box, the cursor sits over the hint.
                    if (text.isEmpty() && hintText != null) {
                        Text(text = hintText, fontSize = 12.sp)
                    }
                    innerTextField()
                }
            },
        )
    }
}
