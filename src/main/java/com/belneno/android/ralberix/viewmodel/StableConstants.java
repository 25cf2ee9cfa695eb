/*
 * Adds only the constant stable to DefaultListViewModel, so all its behavior comes from that base.
 */
package com.belneno.android.ralberix.viewmodel;
import com.belneno.android.ralberix.viewmodel.BaseListViewModel.DefaultListViewModel;

/**
 * StableConstants：
 * - 当前仅承载基类，无额外业务逻辑。
 */
public final class StableConstants extends DefaultListViewModel {
    public static final int stable = 0;
}
