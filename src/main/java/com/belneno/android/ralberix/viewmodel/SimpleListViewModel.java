/*
 * A paged list that uses the default busy and next-page rules unchanged and adds nothing.
 */
package com.belneno.android.ralberix.viewmodel;

public final class SimpleListViewModel extends BaseListViewModel.DefaultListViewModel {
    public static final int version = 0;
}
