/*
 * Fetches the image captcha for the view model's requestId, decodes the returned bytes into a
 * bitmap and publishes it on resultFlow as a BitmapState.
 */
package com.belneno.android.ralberix.viewmodel

import android.graphics.BitmapFactory
import android.util.Log
import kotlinx.coroutines.flow.update
import okhttp3.ResponseBody

class LoadCaptchaAction(private val viewModel: PhoneLoginViewModel) {
    suspend operator fun invoke() {
        val response: ResponseBody = viewModel.api.getImgCaptcha(viewModel.requestId)
        val imageBytes = response.bytes()
        viewModel.resultFlow.update {
            // Bytes that do not decode as an image give a null bitmap.
            BitmapState(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size))
        }
        Log.i("AccountViewModel", "getImgCaptcha: result = $response")
    }
}
