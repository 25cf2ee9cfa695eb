/*
 * Runs on the main looper after the dispatcher posts it, and passes one load result to the outer
 * listener. That listener is read from the dispatcher's listenerInfo when the task runs, not when
 * the task was created.
 */
package com.tencent.map.lib.models;

import com.tencent.mapsdk.core.utils.log.LogUtil;
import com.tencent.tencentmap.mapsdk.maps.model.VectorOverlay;

public final class VectorOverlayLoadedTask implements Runnable {
    public final VectorOverlayLoadDispatcher dispatcher;
    public final boolean loaded;

    @Override
    public final void run() {
        VectorOverlay.OnVectorOverlayLoadListener listener = this.dispatcher.listenerInfo.outterVectorOverlayLoadListener;
        // If the listener is null at run time, the result is dropped and nothing is logged.
        if (listener != null) {
            listener.onVectorOverlayLoaded(this.loaded);
            LogUtil.log("TDL", "TMS vetorOverlay loaded status: " + this.loaded);
        }
    }

    public VectorOverlayLoadedTask(VectorOverlayLoadDispatcher vectorOverlayLoadDispatcher, boolean z) {
        this.dispatcher = vectorOverlayLoadDispatcher;
        this.loaded = z;
    }
}
