/*
 * Downloads the file at a URL with a blocking OkHttp call and passes the response body stream and
 * its length to n_2.H along with appWrapper. It reports the resulting Uri or a failure through
 * callbacks posted by runOnMain. Before the request it takes a file name, a lowercase extension
 * and a MIME type from the raw URL and logs them with the public Downloads path. Once the call
 * returns, every outcome is gathered into one Result and the response is closed before either
 * callback runs.
 */
package com.belneno.android.ralberix.viewmodel

import android.net.Uri
import android.os.Environment
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.compose.ui.scrollcapture.n_2
import androidx.core.net.toUri
import com.belneno.baseui.viewmodel.runOnMain
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import util.fixUrlForFile

/**
 * 下载 [url] 指向的文件，结果在主线程回调。
 */
internal suspend fun SettingViewModel.downloadFile(
    url: String,
    onDownloadFailure: () -> Unit,
    onDownloadFileSuccess: (uri: Uri) -> Unit,
) {
    // Only the empty string is caught here; a blank URL still goes on to the request.
    if (url.isEmpty()) {
        Log.i(settingTag, "download: url can't be null")
        runOnMain(onDownloadFailure)
        return
    }

    // The deprecated public-directory API is used with its warning silenced, and the path is
    // reported in the log below.
    @Suppress("DEPRECATION")
    val path = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS
    ).absolutePath
    // A URL whose parsed path is null gives an empty name.
    val fileName = url.toUri().path?.substringAfterLast("/")?.substringBefore("?") ?: ""

    // 取 URL 的最后一个路径段并去掉 query/fragment，再按最后一个 '.' 取扩展名
    val pathOnly = url.substringAfterLast('/').substringBefore('?').substringBefore('#')
    val dotIndex = pathOnly.lastIndexOf('.')
    // dotIndex > 0 rejects a leading dot (".profile") and the upper bound rejects a trailing dot,
    // so both give null. For example, "app.APK?v=2#top" becomes "app.APK", with dotIndex 3 and
    // extension "apk".
    val mimeExtension: String? = if (dotIndex > 0 && dotIndex < pathOnly.length - 1) {
        pathOnly.substring(dotIndex + 1).lowercase(Locale.ROOT)
    } else {
        null
    }

    // The platform table is tried first, and the when list applies only when it has no entry. A
    // null extension falls to application/octet-stream.
    val mimeType = mimeExtension?.let {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
    } ?: when (mimeExtension) {
        "apk" -> "application/vnd.android.package-archive"
        "xml" -> "text/xml"
        "json" -> "application/json"
        "zip" -> "application/zip"
        "rar" -> "application/x-rar-compressed"
        "7z" -> "application/x-7z-compressed"
        "md" -> "text/markdown"
        else -> "application/octet-stream"
    }

    // The request uses the fixed URL, while the name and type above come from the raw one.
    val fixUrl = url.fixUrlForFile()
    Log.i(settingTag, "download: url = $fixUrl,path = $path, fileName = $fileName, mimeType = $mimeType")

    val request = Request.Builder().url(fixUrl).build()
    // execute() blocks, so this suspend function holds its thread for the whole request.
    val response = OkHttpClient().newCall(request).execute()
    val result: Result<Uri> = try {
        if (!response.isSuccessful) {
            Result.failure(IllegalArgumentException("response is failure."))
        } else {
            val body = response.body
            if (body == null) {
                Result.failure(IllegalArgumentException("response body can't be null."))
            } else {
                // The length is -1 when the server sent none, and a null Uri counts as a failure.
                val uri = n_2.H(appWrapper, body.byteStream(), body.contentLength())
                if (uri != null) {
                    Result.success(uri)
                } else {
                    Result.failure(IllegalArgumentException("uri can't be null."))
                }
            }
        }
    } catch (e: Exception) {
        // Errors from reading or storing the body become a failure Result instead of propagating.
        e.printStackTrace()
        Result.failure(e)
    } finally {
        response.close()
    }

    // getOrNull folds every failure into one callback, and the exception itself is not passed on.
    runOnMain {
        val uri = result.getOrNull()
        if (uri != null) {
            onDownloadFileSuccess(uri)
        } else {
            onDownloadFailure()
        }
    }
}
