/*
 * Adds nothing to BaseListViewModel.DefaultListViewModel except a distinct type and stableFlag.
 */
package com.belneno.android.ralberix.viewmodel;

public final class ProfitViewModel extends BaseListViewModel.DefaultListViewModel {
    public static final int stableFlag = 0;
}
