/*
 * Bridges a callback-style file upload into a coroutine on top of PlaceholderViewModel: uploadFile
 * wraps the caller's continuation, hands a success and an error callback built on it to an
 * UploadFileSuspend job, and returns either the suspension marker or a ready result.
 */
package com.belneno.android.ralberix.viewmodel;

import android.content.Context;
import android.net.Uri;

import com.belneno.android.ralberix.activity.ViewModelRefreshAction;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class BaseAppViewModel extends PlaceholderViewModel {

    public static final int version = 0;
    /**
     * Per-instance log tag. getClass() gives the runtime subclass, so a ShopManageViewModel gets
     * "$$ShopManageViewModel$$".
     */
    public final String logTag = "$$" + this.getClass().getSimpleName() + "$$";

    public final Object uploadFile(Context context, Uri uri, String forType, Continuation continuation) {
        // Resume mode 1 makes the continuation cancellable; initCancellability runs before the job
        // starts so that a cancelled caller is seen.
        kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        androidx.compose.ui.input.pointer.E_2 success = new androidx.compose.ui.input.pointer.E_2(cancellable, 2);
        ViewModelRefreshAction error = new ViewModelRefreshAction(cancellable, 5);
        ApiViewModel.launchWithErrorHandler$default(this, new UploadFileSuspend(this, context, uri, forType, success, error, null));
        // Returns COROUTINE_SUSPENDED while the upload is pending, or the value if a callback has
        // already resumed the continuation.
        Object result = cancellable.getResult();
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
