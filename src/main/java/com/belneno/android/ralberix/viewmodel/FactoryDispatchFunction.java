/*
 * Pairs one Function0 callback with a branch number. On invoke it hands the callback to the static
 * function that number selects and returns that function's result. The number is fixed at
 * construction, so an instance always calls the same target.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.jvm.functions.Function0;

/**
 * FactoryDispatchFunction:
 * - 按分支编号以回调调用对应函数的 Function0。
 */
public final class FactoryDispatchFunction implements Function0 {
    /** 分支编号 */
    public final int id;
    /** 回调 */
    public final Function0 factory;

    /**
     * @param factory 回调
     * @param id      分支编号
     */
    public FactoryDispatchFunction(Function0 factory, int id) {
        this.id = id;
        this.factory = factory;
    }

    /**
     * 根据分支编号调用对应的函数。
     */
    @Override
    public final Object invoke() {
        // Ids 0 to 8 each have their own target; every other value, such as 9 or -1, falls to
        // PayStatusLambda.Handler.f.
        switch (id) {
            case 0:  return HallListLoadLambda.f(factory);
            case 1:  return PauseActivityLambda.f(factory);
            case 2:  return SubmitUrgeSuspend.f(factory);
            case 3:  return OrderUrgeRequest.f(factory);
            case 4:  return TabRefreshLambda.f(factory);
            case 5:  return ViewModelFactoryF.g(factory);
            case 6:  return LogoutCoroutine.LogoutSuccessCoroutine.f(factory);
            case 7:  return PayStatusLambda.f(factory);
            case 8:  return PayStatusLambda.Handler.h(factory);
            default: return PayStatusLambda.Handler.f(factory);
        }
    }
}
