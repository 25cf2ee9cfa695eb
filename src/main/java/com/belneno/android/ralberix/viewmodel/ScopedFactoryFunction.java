/*
 * Binds an ApiResult and a Function0 callback to a branch number. On invoke it passes both to the
 * static function that number selects and returns its result. The two-argument constructor fixes
 * the number at 2, while the three-argument one takes it from the caller.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.jvm.functions.Function0;

/**
 * 按分支编号，以上下文与回调调用对应函数的 Function0。
 */
public final class ScopedFactoryFunction implements Function0 {
    /** 分支编号 */
    public final int id;
    /** 回调 */
    public final Function0 factory;
    /** 创建上下文 */
    public final network.ApiResult context;

    /**
     * @param context 创建上下文
     * @param factory 回调
     */
    public ScopedFactoryFunction(network.ApiResult context, Function0 factory) {
        // Fixed at 2, so instances built this way always call SettlementLambda.g.
        this.id = 2;
        this.factory = factory;
        this.context = context;
    }

    /**
     * @param context 创建上下文
     * @param factory 回调
     * @param id      分支编号
     */
    public ScopedFactoryFunction(network.ApiResult context, Function0 factory, int id) {
        this.id = id;
        this.context = context;
        this.factory = factory;
    }

    /**
     * 根据分支编号调用对应的函数。
     */
    @Override
    public final Object invoke() {
        // Ids 0 to 10 each have their own target; 11 and any other value, such as 12 or -1, go to
        // WeChatRewardReceiver.f.
        switch (id) {
            case 0:  return AddForBackendLambda.g(context, factory);
            case 1:  return ModifyShopLambda.f(context, factory);
            case 2:  return SettlementLambda.g(context, factory);
            case 3:  return WorkerB.g(context, factory);
            case 4:  return ReportLocationCoroutine.f(context, factory);
            case 5:  return DeleteStoreLambda.f(context, factory);
            case 6:  return ReceiveFreshTask.f(context, factory);
            case 7:  return CancelPayAction.f(context, factory);
            case 8:  return ProfitPageObserver.f(context, factory);
            case 9:  return ShareLambda.f(context, factory);
            case 10: return VerifyLambda.f(context, factory);
            default:return WeChatRewardReceiver.f(context, factory);
        }
    }
}
