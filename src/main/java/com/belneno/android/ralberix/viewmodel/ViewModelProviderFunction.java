/*
 * Pairs a ViewModel and one other argument with a branch number. On invoke it casts both to the
 * types the selected static function takes and returns that function's result. The two-argument
 * constructor fixes branch 1 with a Function0, while the three-argument one stores an ApiResult in
 * target.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.jvm.functions.Function0;

/**
 * ViewModelProviderFunction:
 * - 按分支编号调用对应创建函数的 Function0。
 */
public final class ViewModelProviderFunction implements Function0 {
    /** 分支编号 */
    public final int id;
    /** 参与调用的 ViewModel */
    public final ApiViewModel viewModel;
    /** 另一个调用参数 */
    public final Object target;

    /**
     * @param viewModel 参与调用的 ViewModel
     * @param target    回调
     */
    public ViewModelProviderFunction(UserViewModel viewModel, Function0 target) {
        this.id = 1;
        this.viewModel = viewModel;
        this.target = target;
    }

    /**
     * @param context   创建上下文
     * @param viewModel 参与调用的 ViewModel
     * @param id        分支编号
     */
    public ViewModelProviderFunction(network.ApiResult context, ApiViewModel viewModel, int id) {
        this.id = id;
        target = context;
        this.viewModel = viewModel;
    }

    /**
     * 根据分支编号调用对应的函数。
     */
    @Override
    public final Object invoke() {
        // The casts set the precondition: id 0 needs a UserViewModel with an ApiResult, 1 needs a
        // UserViewModel with a Function0, and any other id needs a WithdrawViewModel with an
        // ApiResult. A mismatch throws ClassCastException.
        switch (id) {
            case 0:
                return ActivityLoadTask.f((network.ApiResult) target, (UserViewModel) viewModel);
            case 1:
                return LogoutCoroutine.g((UserViewModel) viewModel, (Function0) target);
            default:
                return LoadWithdrawConfig.f((network.ApiResult) target, (WithdrawViewModel) viewModel);
        }
    }
}
