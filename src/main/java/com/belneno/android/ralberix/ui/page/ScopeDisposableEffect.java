/*
 * Undoes a composition side effect by cancelling a stored coroutine scope when dispose is called.
 * Every kind value does the same thing.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.DisposableEffectResult;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeDisposableEffect implements DisposableEffectResult {
    public final int kind;
    public final CoroutineScope scope;

    public ScopeDisposableEffect(CoroutineScope coroutineScope, int i) {
        this.kind = i;
        this.scope = coroutineScope;
    }

    // cancels the captured scope when the effect leaves composition
    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // A null cause cancels with the default CancellationException. After this the
                // scope runs no new coroutines, so the scope cannot be reused after dispose.
                CoroutineScopeKt.cancel(this.scope, (CancellationException) null);
                return;
            case 1:
                CoroutineScopeKt.cancel(this.scope, (CancellationException) null);
                return;
            default:
                CoroutineScopeKt.cancel(this.scope, (CancellationException) null);
                return;
        }
    }
}
