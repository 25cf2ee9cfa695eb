/*
 * Holds Compose snapshot state: a SnapshotStateList that starts empty, plus two MutableIntStates,
 * pendingCount starting at 0 and selectedIndex at -1.
 */
package com.belneno.android.ralberix.viewmodel;

/**
 * 持有一个快照列表与两个整数状态（初始值 0 与 -1）的 ViewModel。
 */
public final class SelectionViewModel extends ApiViewModel {
    public final androidx.compose.runtime.snapshots.SnapshotStateList snapshotHolder;
    public final androidx.compose.runtime.MutableIntState pendingCount;
    public final androidx.compose.runtime.MutableIntState selectedIndex;

    public static final int stable = 0;

    public SelectionViewModel() {
        this.snapshotHolder = new androidx.compose.runtime.snapshots.SnapshotStateList();
        this.pendingCount = new androidx.compose.runtime.ParcelableSnapshotMutableIntState(0);
        // -1 is never a valid list index, so at the start it points at no entry of snapshotHolder.
        this.selectedIndex = new androidx.compose.runtime.ParcelableSnapshotMutableIntState(-1);
    }
}
