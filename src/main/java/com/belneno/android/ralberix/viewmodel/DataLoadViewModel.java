/*
 * Starts a BannerLoadLambda coroutine through launchTracked as soon as it is built, with
 * ErrorToastHandler(16) as the second callback, and holds a SnapshotStateList that starts empty.
 */
package com.belneno.android.ralberix.viewmodel;

/**
 * 创建时即启动数据加载协程的 ViewModel，
 * 持有一个快照列表供界面渲染。
 */
public final class DataLoadViewModel extends ApiViewModel {
    public final androidx.compose.runtime.snapshots.SnapshotStateList snapshotHolder;
    public static final int stable = 0;

    public DataLoadViewModel() {
        this.snapshotHolder = new androidx.compose.runtime.snapshots.SnapshotStateList();

        // 启动协程并绑定错误处理器
        launchTracked(
                new BannerLoadLambda(this, null),
                new ErrorToastHandler(16)
        );
    }
}
