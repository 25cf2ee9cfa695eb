/*
 * Compresses a picked image into a cached JPEG, asks the server for a signed upload URL, uploads
 * the file to it and hands back the final image URL. uploadImage runs these steps in order:
 * compressImage, then ServiceAPI.getSignedUrl, then uploadToSignedUrl on Dispatchers.IO. It then
 * builds the result from appUploadUrl plus the file name taken from the signed URL. compressImage
 * keeps lowering JPEG quality until the file fits the size limit or the quality floor is reached.
 */
@file:JvmName("ViewModelFactoryF")

package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import app.util.getAppContext
import app.util.toCompleteUrl
import com.belneno.android.ralberix.api.ServiceAPI
import java.io.File
import java.io.FileOutputStream
import kotlin.collections.A_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A compression failure shows a toast instead of calling onFail. A signed-URL failure calls onFail
 * on the main dispatcher, while the upload result callbacks run in the caller's context.
 */
suspend fun BaseAppViewModel.uploadImage(
    context: Context,
    uri: Uri,
    appUploadUrl: String,
    onSuccess: (String) -> Unit,
    onFail: () -> Unit
) {
    // 压缩图片
    val compressedUri = compressImage(context, uri)
    if (compressedUri == null) {
        runOnMainDispatcher {
            showCompressFailToast()
        }
        return
    }

    // A null MIME type becomes the string "null" through toString, and an unknown extension
    // likewise becomes "null".
    val mimeType = context.contentResolver.getType(compressedUri)
    val ext =
        MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType.toString()).toString()

    val r = (api as ServiceAPI).getSignedUrl(
        baseUrl = appUploadUrl,
        fileType = mimeType.toString(),
        fileSuffix = ext
    )
    Log.i(logTag, "uploadImage:signUrlResult = $r ")

    if (!r.isSuccess()) {
        runOnMainDispatcher {
            onFail()
        }
        return
    }

    val data = r.data
    val uploadUrl: String? = data?.url

    Log.i(logTag, "uploadImage: uploadUrl = $uploadUrl")
    Log.i(logTag, "uploadImage: mimeType = $mimeType")

    // The upload runs on the IO dispatcher; the suspend call resumes here with its Boolean result.
    val isSuccess = withContext(Dispatchers.IO) {
        this@uploadImage.uploadToSignedUrl(
            context,
            compressedUri,
            uploadUrl.toString()
        )
    }

    if (isSuccess) {
        // Takes the last path segment of the signed URL. For example, a path of "/dir/abc.jpg"
        // gives "abc.jpg". A null path makes the name null, so the URL ends in "null".
        val imageFileName = Uri.parse(uploadUrl.toString())
            .path
            ?.let { it ->
                val index = it.lastIndexOf("/")
                if (index != -1) it.substring(index + 1, it.length) else it
            }
            ?.substringBefore("?")

        // This is plain concatenation, so appUploadUrl must already end with the separator it
        // needs.
        val imageUrl = "$appUploadUrl$imageFileName"
        Log.i(
            logTag,
            "uploadImage: imageUrl = $imageUrl ,imageUrl.toCompleteUrl() = ${imageUrl.toCompleteUrl()}"
        )

        onSuccess(imageUrl)

        // 删除压缩后的缓存文件
        val cacheFile = File(compressedUri.path ?: "")
        if (cacheFile.exists()) {
            cacheFile.delete()
        }
    } else {
        onFail()
    }
}


fun showCompressFailToast() {
    A_2.d?.cancel()
    A_2.d =
        Toast.makeText(
            getAppContext(),
            "压缩图片失败",
            Toast.LENGTH_SHORT
        )
    A_2.d?.show()
}

/**
 * 压缩图片到500KB以内
 */
private fun compressImage(context: Context, uri: Uri): Uri? {
    // Any exception while decoding, writing or resolving the URI yields null, which uploadImage
    // turns into the compression-failure toast.
    try {
        // 获取输入流
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: return null

        // 解码图片
        val originalBitmap = inputStream.use { BitmapFactory.decodeStream(it) }

        if (originalBitmap == null) {
            return null
        }

        // 创建输出文件
        val cacheDir = context.cacheDir
        // The millisecond timestamp gives each compression its own cache file.
        val fileName = "target_compress_${System.currentTimeMillis()}.jpg"
        val compressedFile = File(cacheDir, fileName)

        // 压缩参数
        var quality = 100
        val maxSizeKb = 500

        // 先尝试高质量压缩
        val outputStream = FileOutputStream(compressedFile)
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        outputStream.close()

        // 检查文件大小，如果超过500KB则继续压缩
        while (compressedFile.length() / 1024 > maxSizeKb && quality > 10) {
            quality -= 5
            val tempStream = FileOutputStream(compressedFile)
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, tempStream)
            tempStream.close()
        }

        // 清理资源
        originalBitmap.recycle()

        // 返回FileProvider的Uri
        return FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            compressedFile
        )

    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/** FactoryDispatchFunction 5: the failure callback of [uploadImage], run on the main dispatcher. */
@JvmName("g")
fun runUploadFailed(onFail: () -> Unit): Any? = onFail()
