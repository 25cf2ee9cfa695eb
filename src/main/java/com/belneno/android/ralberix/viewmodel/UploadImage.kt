package com.belneno.android.ralberix.viewmodel

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.api.ServiceAPI
import kotlin.collections.A_2
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Uploads a selected avatar and persists the resulting URL.
 *
 * The function first uploads the file to [appUploadUrl]. A non-null uploaded URL is then
 * submitted through `modifyAvatar`; after the backend accepts the new avatar, the complete URL
 * is passed to [onSuccess]. Every failure branch shows the same short upload error and calls
 * [onFail].
 */
suspend fun UserViewModel.uploadImage(
    context: Context,
    uri: Uri,
    appUploadUrl: String,
    onSuccess: (String) -> Unit,
    onFail: () -> Unit,
) {
    try {
        coroutineScope {
            // The async block is awaited at once, so the upload runs sequentially; a null URL
            // means the upload produced nothing.
            val callback = async {
                val imgUrl = uploadFile(context, uri, appUploadUrl)
                imgUrl
            }.await()

            if (callback != null) {
                val map = JSONObject()
                map["avatar"] = callback
                println("------avatarUrl is $callback ")

                // The avatar is saved with the URL exactly as returned, while onSuccess receives
                // the form expanded by toCompleteUrl.
                val modify = (api as ServiceAPI).modifyAvatar(map)

                if (modify.isSuccess) {
                    execute{
                        onSuccess(AppGlobals.ClickableHelper.toCompleteUrl(callback).toString())
                    }
                    println("上传成功 completeUrl is ${AppGlobals.ClickableHelper.toCompleteUrl(callback)}")
                } else {
                    execute {
                        showUploadFailed(onFail)
                    }
                }
            } else {
                execute {
                    showUploadFailedOnFail(onFail)
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        execute {
            showUploadFailedOnSkip(onFail)
        }
    }
}

private fun showUploadFailed(onFail: () -> Unit) {
    // Cancelling the previous toast stored in A_2.d before showing a new one keeps repeated
    // failures from stacking messages.
    A_2.d?.cancel()
    A_2.d = Toast.makeText(
        AppGlobals.AppHelper.appContext(),
        "上传失败，请重试",
        Toast.LENGTH_SHORT
    )
    A_2.d?.show()
    // onFail runs after the toast is shown, so the caller's reaction follows the visible error.
    onFail()
}

private fun showUploadFailedOnFail(onFail: () -> Unit) {
    A_2.d?.cancel()
    A_2.d = Toast.makeText(
        AppGlobals.AppHelper.appContext(),
        "上传失败，请重试",
        Toast.LENGTH_SHORT
    )
    A_2.d?.show()
    onFail()
}

private fun showUploadFailedOnSkip(onFail: () -> Unit) {
    A_2.d?.cancel()
    A_2.d = Toast.makeText(
        AppGlobals.AppHelper.appContext(),
        "上传失败，请重试",
        Toast.LENGTH_SHORT
    )
    A_2.d?.show()
    onFail()
}
