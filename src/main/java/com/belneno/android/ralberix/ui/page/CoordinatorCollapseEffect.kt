package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.viewmodel.onCoordinatorCollapsed

import androidx.compose.animation.core.t_2
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import kotlinx.coroutines.CoroutineScope
import org.jaaksi.coordinatorlayout.f

/**
 * 协调折叠副作用。
 * 以100毫秒的动画把滚动状态滚动 a 与 c 的差值，完成后通知首页ViewModel。
 *
 * @param coordinatorState CoordinatorLayout 的 [f] 状态。
 * @param homeViewModel 首页ViewModel。
 */
fun CoordinatorCollapseEffect(
    coordinatorState: f,
    homeViewModel: HallListViewModel
): suspend CoroutineScope.() -> Unit = {
    coordinatorState.d.animateScrollBy(
        coordinatorState.a.c() - coordinatorState.c.c(),
        tween(durationMillis = 100, easing = t_2.b)
    )
    homeViewModel.onCoordinatorCollapsed()
}
