package com.belneno.android.ralberix.viewmodel

import android.content.Context
import android.net.Uri

/**
 * The sign-up page's picked proof image submitted for an order under the name the image picker
 * result handler (ui.page.ImagePickerHandler kind 0) uses: [uploadAndSubmit] (upload each image
 * under its upload base, then submitOrder for [activityOrderId]).
 */
fun SignUpViewModel.submitOrderImage(
    context: Context,
    activityOrderId: String,
    receiptUri: Uri?,
    receiptUploadBase: String?,
    screenshotUri: Uri?,
    screenshotUploadBase: String?,
    onSuccess: () -> Unit,
    onFail: () -> Unit,
) = uploadAndSubmit(context, activityOrderId, receiptUri, receiptUploadBase, screenshotUri, screenshotUploadBase, onSuccess, onFail)
