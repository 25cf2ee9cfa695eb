/*
 * Runs the shared capture-and-save coroutine inside its own coroutine scope, so the call returns
 * only after that work and any child coroutines it starts have finished.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import dev.shreyaspatil.capturable.controller.CaptureController
import kotlinx.coroutines.coroutineScope

/**
 * Captures what this controller draws and saves it to the gallery with the "保存成功" toast
 * (ShopCheckInScreens' save button): the same steps as [SaveCaptureCoroutine], with no dialog
 * to close.
 */
suspend fun CaptureController.saveToGallery(context: Context) = coroutineScope {
    // The state is created here and starts false; nothing outside the coroutine holds it, so no
    // screen reacts to its writes.
    SaveCaptureCoroutine(this@saveToGallery, context, mutableStateOf(false)).invoke(this)
}
