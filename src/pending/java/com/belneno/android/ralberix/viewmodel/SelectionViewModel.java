package com.belneno.android.ralberix.viewmodel;

/**
 * 持有一个快照列表与两个整数状态（初始值 0 与 -1）的 ViewModel。
 */
public final class SelectionViewModel extends ApiViewModel {
    public final androidx.compose.runtime.snapshots.x_2 snapshotHolder;
    public final androidx.compose.runtime.p0_2 pendingCount;
    public final androidx.compose.runtime.p0_2 selectedIndex;

    public static final int stable = 0;

    public SelectionViewModel() {
        this.snapshotHolder = new androidx.compose.runtime.snapshots.x_2();
        // This starts at 0.
        this.pendingCount = new androidx.compose.runtime.p0_2(0);
        // This starts at -1, which means no item is selected.
        this.selectedIndex = new androidx.compose.runtime.p0_2(-1);
    }
}
