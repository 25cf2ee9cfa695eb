/*
 * Builds a dialog where the user spins a looping wheel to pick one value from a list, then
 * confirms or cancels. DishDialog stores the index that DishPicker last reported. Confirm passes
 * the matching item to onItemSelected and then calls onClick; cancel only calls onClick.
 * DishPicker repeats the list 10,000 times in a snapping LazyColumn, fades and shrinks rows by
 * their distance from the centre, and reports the centre row whenever scrolling is idle. Divider
 * draws the two lines that frame the centre row.
 */
@file:JvmName("DishDialogUi")

package com.belneno.android.ralberix.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import kotlin.math.roundToInt
import widget.ContentRow
import widget.spaceHeight

@Composable
fun DishDialog(
    title: String,
    items: List<Any>,
    onClick: () -> Unit,
    onItemSelected: (Any) -> Unit,
) {
    // Index of the row the picker last reported. It starts at 0, so confirm picks the first item
    // if no report has arrived yet.
    val lastout_dishSelected = remember {
        mutableIntStateOf(0)
    }

    Column(
        modifier = Modifier
            .width(299.dp)
            .background(Color.White, RoundedCornerShape(10.5.dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        20.spaceHeight()
        ContentRow(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 13.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {

                Text(
                    text = title,
                    modifier = Modifier.padding(start = 20.dp),
                    fontWeight = FontWeight.W500,
                    fontSize = 13.sp
                )

                Spacer(modifier = Modifier.weight(1f))

                Text(
                    text = "取消",
                    modifier = Modifier
                        .clip(RoundedCornerShape(1.5.dp))
                        .clickable {
                            onClick()
                        }
                        .padding(horizontal = 12.dp, vertical = 9.dp),
                    fontWeight = FontWeight.W300,
                    fontSize = 12.sp
                )

                Spacer(modifier = Modifier.width(11.dp))

                Text(
                    text = "确定",
                    modifier = Modifier
                        .clip(RoundedCornerShape(1.5.dp))
                        .clickable {
                            // getOrNull skips onItemSelected when the list is empty or the index
                            // is out of range. onClick still runs in that case.
                            items.getOrNull(lastout_dishSelected.value)?.let(onItemSelected)
                            onClick()
                        }
                        .padding(horizontal = 12.dp, vertical = 9.dp),
                    fontWeight = FontWeight.W500,
                    fontSize = 12.sp
                )
            }
        }

        // The wheel area is 235.dp tall, so each of its five visible rows is 47.dp high. Each item
        // is shown through its toString().
        DishPicker(
            data = items,
            modifier = Modifier.padding(horizontal = 12.dp),
            listModifier = Modifier.height(235.dp),
            onSelect = { _, index ->
                lastout_dishSelected.value = index
            },
            content = { item ->
                Text(text = item.toString())
            }
        )
    }
}

@Composable
fun Divider(heightModifier: Modifier) {
    // heightModifier comes before the fixed 35.5.dp in the chain, so any height it sets wins.
    // DishPicker passes itemHeight, which makes the band exactly one row tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(heightModifier)
            .height(35.5.dp),
        contentAlignment = Alignment.TopStart
    ) {
        HorizontalDivider(
            modifier = Modifier.align(Alignment.TopStart).alpha(0.8f),
            thickness = 1.dp
        )
        HorizontalDivider(
            modifier = Modifier.align(Alignment.BottomStart).alpha(0.8f),
            thickness = 1.dp
        )
    }
}

@Composable
fun DishPicker(
    data: List<Any>,
    modifier: Modifier,
    listModifier: Modifier,
    onSelect: (Any, Int) -> Unit,
    content: @Composable (Any) -> Unit,
) {
    // propagateMinConstraints makes the LazyColumn and the overlay Box below both fill the full
    // list height. This lets the overlay's centred divider line up with the list's centre row.
    BoxWithConstraints(modifier = listModifier, propagateMinConstraints = true) {
        val density = LocalDensity.current
        val size = data.size

        // The list is repeated 10,000 times so scrolling feels endless. An empty list gives a
        // count of 0, so no row ever reaches the idx % size division.
        val infiniteCount = 10_000 * data.size
        val listHeightPixels = with(density) { (maxHeight).toPx() }

        // 列表中心线的垂直位置
        val iconOffsetPixels = listHeightPixels / 2

        // 一屏显示 5 项
        val itemHeight = maxHeight / 5
        val itemHeightPixels = listHeightPixels / 5

        val middleIndex = infiniteCount / 2
        // middleIndex is 5000 * size. Aligning it down to a multiple of size makes the start row
        // show data[0]. For example, with size 4 the start row is 20000 and 20000 % 4 = 0.
        val initialIndex = middleIndex.let {
            if (size == 0)
                it
            else {
                val mod = it.mod(data.size)
                it - mod
            }
        }

        // 负的偏移让初始项落在列表中间
        val lazyListState: LazyListState = rememberLazyListState(
            initialIndex, ((itemHeightPixels - listHeightPixels) / 2).roundToInt()
        )
        // SnapPosition.Start snaps a row's top to the list's top. With five rows on screen, the
        // centre row is therefore the first visible row plus 2.
        val selected = remember { derivedStateOf { lazyListState.firstVisibleItemIndex + 2 } }

        val flingBehavior = rememberSnapFlingBehavior(
            lazyListState = lazyListState,
            snapPosition = SnapPosition.Start
        )

        // The items block is remembered and rebuilt only when one of these keys changes.
        val scrollIndex = remember<LazyListScope.() -> Unit>(
            infiniteCount,
            middleIndex,
            size,
            iconOffsetPixels,
            lazyListState,
            onSelect,
            data,
            itemHeight,
            content
        ) {
            {
                items(infiniteCount) { idx ->
                    val itemInfo = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == idx }

                    // 当前项中心到列表中心的距离（以项数计），越远越透明、越小
                    val offsetIndex = itemInfo?.let {
                        // Example: in a 235 px list, a row at offset 94 with size 47 has its
                        // centre at 117.5, which is the list centre, giving 0. The row at offset 0
                        // gives 2. Rows not laid out default to 2.
                        abs(it.offset + it.size / 2f - iconOffsetPixels) / it.size
                    } ?: 2f

                    // The centre row has alpha 1, its neighbours 0.7, and the edge rows 0.4. The
                    // clamp stops rows farther than about 3.3 rows away from going below 0.
                    val alpha = (1f - offsetIndex * 0.3f).coerceIn(0f, 1f)

                    // The scale is not clamped. It gives 1 at the centre and 0.8 two rows away.
                    val scale = 1f - offsetIndex * 0.1f

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(itemHeight)
                            .graphicsLayer {
                                this.alpha = alpha
                                scaleX = scale
                                scaleY = scale
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // The modulo maps the repeated index back into data.
                        content(data[idx % size])
                    }

                    // This runs during composition, so the centre row reports again on every idle
                    // recomposition. The same value can therefore arrive more than once.
                    if (lazyListState.isScrollInProgress.not() && idx == selected.value) {
                        // Because middleIndex is a multiple of size, the reported index equals idx
                        // % size. For example, with size 4, idx 20006 gives data[2] and index 2.
                        onSelect(data[idx % size], (idx - middleIndex).mod(size))
                    }
                }
            }
        }

        LazyColumn(
            modifier = Modifier,
            state = lazyListState,
            flingBehavior = flingBehavior,
            content = scrollIndex
        )

        // The divider overlay is drawn after the list, so it sits on top of the centre row.
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            Divider(modifier.height(itemHeight))
        }
    }
}
