/*
 * Cancels a posted Runnable by removing it from the holder's handler when the handle is disposed.
 */
package app.callbacks2;

import kotlinx.coroutines.DisposableHandle;
import java.lang.Runnable;

public final class RunnableDisposable implements DisposableHandle {
    public final HandlerHolder view;
    public final Runnable task;

    @Override
    public final void dispose() {
        this.view.handler.removeCallbacks(this.task);
    }

    public RunnableDisposable(HandlerHolder view, Runnable task) {
        this.view = view;
        this.task = task;
    }
}
