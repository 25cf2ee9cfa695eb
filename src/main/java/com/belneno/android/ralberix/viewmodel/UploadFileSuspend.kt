/*
 * Bridges a Java-form upload to Kotlin coroutines. The suspend block forwards its captured
 * arguments to uploadImage. The extension function hands the caller's continuation to the Java
 * uploadFile, and that call's value becomes the suspend result. If the Java call returns at once,
 * its value is used directly; otherwise the coroutine suspends until that call resumes the
 * continuation.
 */
package com.belneno.android.ralberix.viewmodel

import android.content.Context
import android.net.Uri
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The suspend block BaseAppViewModel.uploadFile (Java, compiled form) launches: signs, compresses and
 * uploads the picked file through [uploadImage] with [forType] as the upload base; [onSuccess] gets
 * the uploaded image's URL, [onFail] is called when signing or the upload fails. The Java caller
 * passes the completion continuation (null) last.
 */
class UploadFileSuspend(
    private val viewModel: BaseAppViewModel,
    private val context: Context,
    private val uri: Uri,
    private val forType: String,
    private val onSuccess: Function1<*, *>,
    private val onFail: Function0<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        // The unchecked cast assumes onSuccess takes a String. The URL is passed through
        // unchanged, and onFail is called with no argument.
        viewModel.uploadImage(context, uri, forType, { url -> (onSuccess as (String) -> Any?)(url) }, { onFail() })
    }
}

/**
 * BaseAppViewModel.uploadFile is kept in its compiled form (a Java method taking the caller's
 * continuation); this is the suspend function the Kotlin callers call: the uploaded file's URL,
 * or null.
 */
suspend fun BaseAppViewModel.uploadFile(context: Context, uri: Uri, forType: String): String? =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> uploadFile(context, uri, forType, continuation) } as String?
