/*
 * Reads the whole content behind a Uri into memory and sends it with an HTTP PUT to uploadUrl.
 * Each call builds its own OkHttpClient, with body logging and no proxy. The result is true only
 * when the response is successful. A null input stream gives false, and any exception is printed,
 * logged and also gives false.
 */
package com.belneno.android.ralberix.viewmodel

import android.content.Context
import android.net.Uri
import android.util.Log
import app.util.MimeTypes
import logging.LogLevel
import logging.LoggingInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.net.Proxy
import java.util.concurrent.TimeUnit

class UploadImageCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val viewModel: PlaceholderViewModel,
    private val uploadUrl: String
) {
    suspend fun uploadFile(): Boolean {
        var uploadSuccess = false
        try {
            val inputStream = context.contentResolver.openInputStream(uri) ?: return false
            inputStream.use { inputStream2 ->
                val byteArrayOutputStream = ByteArrayOutputStream(kotlin.math.max(8192, inputStream2.available()))
                val data = ByteArray(8192)
                var read = inputStream2.read(data)
                while (read >= 0) {
                    byteArrayOutputStream.write(data, 0, read)
                    read = inputStream2.read(data)
                }
                // The byte array is the result of use, so the stream is already closed when the
                // upload in also runs. A null content type becomes the string "null" before it is
                // parsed.
                byteArrayOutputStream.toByteArray()
            }.also { inbyte ->
                val requestBody = inbyte.toRequestBody(
                    MimeTypes.parse(context.contentResolver.getType(uri).toString())
                )
                val build =
                    Request.Builder().url(uploadUrl)
                        .put(requestBody)
                        .build()
                val loggingInterceptor = LoggingInterceptor()
                loggingInterceptor.level = LogLevel.BODY
                // Connecting times out after 30 seconds. Reads, writes and the whole call each
                // time out after 5 minutes.
                val client =
                    OkHttpClient.Builder().addInterceptor(loggingInterceptor)
                        .proxy(Proxy.NO_PROXY)
                        .readTimeout(5L, TimeUnit.MINUTES)
                        .connectTimeout(
                            30L,
                            TimeUnit.SECONDS
                        )
                        .writeTimeout(5L, TimeUnit.MINUTES)
                        .callTimeout(5L, TimeUnit.MINUTES).build()
                // execute blocks the current thread until the response arrives. isSuccessful is
                // true only for codes 200 to 299.
                val call = client.newCall(build).execute().isSuccessful

                uploadSuccess = call
            }
        } catch (exception: Exception) {
            exception.printStackTrace()

            Log.i("UPLOAD", "uploadImageByUri: e.message = :${exception.message}")
        }
        return uploadSuccess
    }
}
