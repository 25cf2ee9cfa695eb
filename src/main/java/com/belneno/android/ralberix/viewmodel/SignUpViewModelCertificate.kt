package com.belneno.android.ralberix.viewmodel

import android.content.Context
import android.net.Uri

/**
 * The credential upload of a sign-up order as LambdaDispatcher (kind 10) calls it: [uploadAndSubmit]
 * with the merged callback classes it passes ([onSuccess] a Function0, [onFail] a Function1 that
 * gets no error value here).
 */
fun SignUpViewModel.uploadCertificate(
    context: Context,
    activityOrderId: String,
    receiptUri: Uri?,
    orderUrl: String?,
    screenshotUri: Uri?,
    evaluateUrl: String?,
    onSuccess: Function0<*>,
    onFail: Function1<Nothing?, *>,
) = uploadAndSubmit(context, activityOrderId, receiptUri, orderUrl, screenshotUri, evaluateUrl, { onSuccess() }, { onFail(null) })

/**
 * The screenshot upload of the activity detail page (ActivityPagesKt): the order screenshot with the
 * saved certification url and the review screenshot with the saved evaluate url, through
 * [uploadAndSubmit]; [onSuccess] (the order status refresh) runs after it is submitted.
 */
fun SignUpViewModel.submitScreenshots(
    context: Context,
    orderId: Long,
    orderUri: Uri?,
    evaluateUri: Uri?,
    certification: String?,
    evaluateUrl: String?,
    onSuccess: () -> Unit,
) = uploadAndSubmit(context, orderId.toString(), orderUri, certification, evaluateUri, evaluateUrl, onSuccess, {})
