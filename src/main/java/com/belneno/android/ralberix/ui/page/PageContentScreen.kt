/*
 * Lays out a screen whose header collapses as the list scrolls. It uses a CoordinatorLayout with a
 * 135 dp header built by PageHeader and a body built by PageBody, and most parameters pass
 * straight through to those two. It keeps an expanded flag that is set to the negation of a
 * collapsed comparison each time that comparison changes. It also cancels the given coroutine
 * scope when it leaves composition.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.belneno.android.ralberix.viewmodel.ActivityViewModel
import com.belneno.android.ralberix.viewmodel.UserDataViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.jaaksi.coordinatorlayout.CoordinatorLayout
import app.util.AppHelper.Companion.rememberCoordinatorState

@Composable
fun PageContentScreen(
    listState: LazyListState,
    coroutineScope: CoroutineScope,
    context: Context,
    imageUri: MutableState<Uri?>,
    showEvaluateDialog: () -> Unit,
    image: MutableState<String>,
    userViewModel: UserViewModel,
    activityViewModel: ActivityViewModel,
    userDataViewModel: UserDataViewModel,
    scrollState: ScrollState,
    alreadySelectedList: MutableState<MutableList<Int>?>,
    alreadySelectedNum: MutableIntState,
    selectedIndex: MutableIntState,
    alreadySelected: MutableIntState,
    choiceImageUri: MutableState<Uri?>,
    detail: MutableState<String>,
    showChoiceDialog: MutableState<Boolean>
) {
    Box(modifier = Modifier.fillMaxSize()) {
        val coordinatorState = rememberCoordinatorState()
        // The flag starts true, before the first comparison has been made.
        var expandedState = remember { mutableStateOf(true) }
        // The two compared values are also the remember keys, so the derived state is rebuilt
        // whenever either of them changes.
        val collapsedState = remember(coordinatorState.a.c(), coordinatorState.c.c()) {
            derivedStateOf { coordinatorState.a.c() == coordinatorState.c.c() }
        }
        // Because it is keyed on the collapsed value, the effect reruns on every change and writes
        // the negated value.
        LaunchedEffect(collapsedState.value) {
            expandedState.value = !collapsedState.value
        }
        // Keyed on Unit, the effect registers only once, and cancelling on dispose also stops any
        // work that callers launched in the same scope.
        DisposableEffect(Unit) {
            onDispose { coroutineScope.cancel() }
        }
        // The height is converted from dp to whole pixels with the current density, so 135 dp at
        // density 2.0 gives 270 px.
        val headerHeight = with(LocalDensity.current) { 135.dp.roundToPx() }
        CoordinatorLayout(
            { listState },
            { PageHeader(context, imageUri, showEvaluateDialog, image, detail) },
            Modifier.fillMaxSize(),
            coordinatorState,
            headerHeight
        ) {
            PageBody(
                listState, userViewModel, activityViewModel, userDataViewModel, showEvaluateDialog,
                scrollState, alreadySelectedNum, selectedIndex, alreadySelected,
                alreadySelectedList, choiceImageUri, showChoiceDialog, detail
            )
        }
    }
}
