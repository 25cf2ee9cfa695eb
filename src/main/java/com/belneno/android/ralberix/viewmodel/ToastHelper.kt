/*
 * Shows a server message as a short toast through ToastUtils, using the application context from
 * AppContextHolder.
 */
package com.belneno.android.ralberix.viewmodel

import app.util.AppContextHolder
import toast.ToastUtils

/** The view models' short toast of a server message (one shared toast, see ToastUtils). */
object ToastHelper {
    @JvmStatic
    fun showToast(message: String) = ToastUtils.show(AppContextHolder.getContext(), message)
}
