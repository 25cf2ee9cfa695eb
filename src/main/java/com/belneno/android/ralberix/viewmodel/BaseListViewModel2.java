package com.belneno.android.ralberix.viewmodel;

import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.activity.ResultCallbackLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import state.LoadState;

/**
 * 基础列表 ViewModel。
 *
 * 为多个列表场景提供通用能力：
 * - 保存响应式的分页状态供 UI 绑定；
 * - 提供分页状态重置与请求启动方法。
 */
public class BaseListViewModel2 extends ApiViewModel {

    public static final int stable = 0;
    public final MutableState pageState;

    public BaseListViewModel2() {
        // 初始化默认的分页状态
        this.pageState = androidx.compose.runtime.c_2.o(
                new PageState(
                        kotlinx.collections.immutable.ExtensionsKt.persistentListOf(),
                        LoadState.IDLE,
                        1,
                        1,
                        true
                )
        );
    }

    /**
     * 对外暴露响应式的分页状态用于 UI 绑定。
     *
     * @return 包含条目列表与加载元数据的 {@link PageState}
     */
    public final PageState getPageState() {
        return (PageState)this.pageState.getValue();
    }

    /**
     * 重置分页状态，为重新开始加载做好准备。
     */
    public final void resetPageState() {
        // Mask 21 keeps the list, the activity type and the page size, and writes IDLE, page 1 and
        // hasMore true.
        this.pageState.setValue(
                PageState.copy$default(
                        this.getPageState(), null, LoadState.IDLE, 0, 1, true, 21
                )
        );
    }

    /**
     * 以给定参数启动请求协程，异常时交由 onSuccess 所在的回调处理。
     */
    public final void launchRequest(String key, Function0 lambda, Function1 onSuccess) {
        // The same onSuccess is passed to the error handler, so a failure is reported through that
        // callback too.
        this.launchTracked(
                new RequestCoroutine(this, key, lambda, onSuccess, null),
                new ResultCallbackLambda(16, onSuccess)
        );
    }
}
