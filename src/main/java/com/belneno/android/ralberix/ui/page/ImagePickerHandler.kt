/*
 * Puts two unrelated callbacks behind one function object, and the kind number fixed by each
 * public constructor picks which one runs. Kind 0 takes a picked image Uri and stores it in one of
 * two holders. Then it either shows a toast asking for an image or submits the order image through
 * the view model. Kind 1 acts as a DisposableEffect body: it adds an ImagePickerObserver to the
 * owner's lifecycle and removes it on dispose. The untyped fields are cast back in invoke, so each
 * constructor's argument order must match those casts.
 */
package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.viewmodel.submitOrderImage

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.belneno.android.ralberix.entity.BaoMingDetail
import com.belneno.android.ralberix.viewmodel.SignUpViewModel as OrderViewModel
import kotlin.collections.A_2
import kotlin.jvm.internal.Ref
import util.appContext

/**
 * 处理图片选择的处理器
 */
class ImagePickerHandler private constructor(
    private val kind: Int,
    private val source: Any?,
    private val target: Any?,
    private val handler: Any?,
    private val context: Context,
    private val state: MutableState<*>,
    private val detail: Any?,
    private val remark: Any?,
    private val callback: Any?
) : (Any?) -> Any? {

    /**
     * Builds a kind 1 handler, whose picker, launcher and state arguments are passed on to the
     * observer created in invoke.
     */
    constructor(
        owner: LifecycleOwner,
        pickerState: ImagePickerState,
        launcher: ManagedActivityResultLauncher<String, Uri?>,
        context: Context,
        imageState: MutableState<*>,
        detailState: MutableState<*>,
        textState: MutableState<*>,
        callbackState: MutableState<*>
    ) : this(1, owner, pickerState, launcher, context, imageState, detailState, textState, callbackState)

    /**
     * Builds a kind 0 handler, where imageState holds the mode text that picks the holder and
     * onSuccess is given to submitOrderImage as its success callback.
     */
    constructor(
        evaluateImageRef: Ref.ObjectRef<MutableState<Uri?>>,
        worksImageRef: Ref.ObjectRef<MutableState<Uri?>>,
        viewModel: OrderViewModel,
        context: Context,
        detail: BaoMingDetail?,
        remark: String?,
        imageState: MutableState<String>,
        onSuccess: () -> Unit
    ) : this(0, evaluateImageRef, worksImageRef, viewModel, context, imageState, detail, remark, onSuccess)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val uri = p1 as Uri?
                val evaluateImageRef = source as Ref.ObjectRef<MutableState<Uri?>>
                if (uri != null) {
                    // Only the exact text EVALUATE sends the Uri to the evaluate holder, and any
                    // other value, including null, sends it to the works holder.
                    if ((state.value as String?) == "EVALUATE") {
                        evaluateImageRef.element.value = uri
                    } else {
                        (target as Ref.ObjectRef<MutableState<Uri?>>).element.value = uri
                    }
                }
                // Submission depends only on the evaluate holder, so a null pick still submits
                // when an earlier image is held there.
                if (evaluateImageRef.element.value == null) {
                    // Any toast already kept in A_2.d is cancelled and then replaced, so repeated
                    // empty picks do not stack messages.
                    A_2.d?.cancel()
                    val toast = Toast.makeText(appContext(), "图片不能为空", Toast.LENGTH_SHORT)
                    A_2.d = toast
                    toast?.show()
                } else {
                    // A null detail or order id turns into the text "null" through toString, and a
                    // null remark does the same.
                    val orderId = (detail as BaoMingDetail?)?.activityOrderId.toString()
                    val imageUri = evaluateImageRef.element.value!!
                    val text = (remark as String?).toString()
                    val onSuccess = callback as () -> Unit
                    (handler as OrderViewModel).submitOrderImage(
                        context, orderId, imageUri, text, null, null, { onSuccess() }, {}
                    )
                }
                return Unit
            }

            else -> {
                val scope = p1 as DisposableEffectScope
                val observer = ImagePickerObserver(
                    target as ImagePickerState,
                    handler as ManagedActivityResultLauncher<String, Uri?>,
                    context,
                    state,
                    detail as MutableState<*>,
                    remark as MutableState<*>,
                    callback as MutableState<*>
                )
                val owner = source as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return scope.onDispose { owner.lifecycle.removeObserver(observer) }
            }
        }
    }
}
