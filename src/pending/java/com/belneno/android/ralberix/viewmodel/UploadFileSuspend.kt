package com.belneno.android.ralberix.viewmodel

import android.content.Context
import android.net.Uri
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * BaseAppViewModel.uploadFile is kept in its compiled form (a Java method taking the caller's
 * continuation); this is the suspend function the Kotlin callers call: the uploaded file's URL,
 * or null.
 */
suspend fun BaseAppViewModel.uploadFile(context: Context, uri: Uri, forType: String): String? =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> uploadFile(context, uri, forType, continuation) } as String?
