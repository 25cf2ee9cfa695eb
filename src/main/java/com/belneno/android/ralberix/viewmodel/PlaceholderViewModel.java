package com.belneno.android.ralberix.viewmodel;

/**
 * 无额外成员的 ViewModel。
 */
public class PlaceholderViewModel extends ApiViewModel {
}
