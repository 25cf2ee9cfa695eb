/*
 * Two callbacks that start the avatar upload through SettingActivity.uploadAvatar. They share the
 * picked image through a Ref holder, so a value set by one is visible to the other.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.viewmodel.UserViewModel
import kotlin.jvm.internal.Ref

class SettingUploadCallback(
    private val uriStateRef: Ref.ObjectRef<MutableState<Uri?>>,
    private val loadingState: MutableState<Boolean>,
    private val uploadUrl: String,
    private val viewModel: UserViewModel,
    private val context: Context,
    private val errorState: MutableState<String?>
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Uploads only when the preceding step reported success and an image has already been
        // chosen; otherwise it does nothing.
        if (success && uriStateRef.element.value != null) {
            SettingActivity.uploadAvatar(uriStateRef,loadingState,uploadUrl,viewModel,context,errorState)
        }
    }
}

class SettingImagePickedCallback(
    private val uriStateRef: Ref.ObjectRef<MutableState<Uri?>>,
    private val loadingState: MutableState<Boolean>,
    private val uploadUrl: String,
    private val viewModel: UserViewModel,
    private val context: Context,
    private val errorState: MutableState<String?>
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null) {
            // A null uri leaves the stored image unchanged and skips the upload. A non-null uri is
            // stored first, so the holder already has it when uploadAvatar is called.
            uriStateRef.element.value = uri
            SettingActivity.uploadAvatar(uriStateRef,loadingState,uploadUrl,viewModel,context,errorState)
        }
    }
}
