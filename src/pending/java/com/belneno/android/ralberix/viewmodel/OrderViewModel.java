package com.belneno.android.ralberix.viewmodel;

/**
 * No members of its own; behaviour comes from the base view model.
 */
public final class OrderViewModel extends ApiViewModel {
    public static final int stableFlag = 0;
}
