package com.belneno.android.ralberix.viewmodel;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.MutableState;

public final class FormStateViewModel extends BaseListViewModel.DefaultListViewModel {

    public static final int version = 0;
    /**
     * Starts at -1, below any valid list index, so no entry begins selected.
     */
    public final MutableState selectedIndex = c_2.o(-1);

    public final MutableState text = c_2.o("");

    public final MutableState rating = c_2.o(0.0);

    public final MutableState visible = c_2.o(true);
}
