/*
 * A single static helper passes a fixed failure message to a one-argument callback and returns
 * Unit. It never looks at the actual error.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import network.ApiResult;

/**
 * The upload-failure report that ViewModelCallbackAdapter returns for variants above 7 (no caller builds one yet): hands the failure text the upload screens show to the callback.
 */
public final class UploadImagesSuspend {
    private UploadImagesSuspend() {
    }

    public static Object reportUploadError(Function1 callback) {
        callback.invoke("上传失败，请重试");
        return Unit.INSTANCE;
    }
}
