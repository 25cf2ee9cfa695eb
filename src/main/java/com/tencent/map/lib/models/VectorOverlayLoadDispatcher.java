/*
 * Receives vector-overlay load results on whatever thread calls it. It re-posts each result to the
 * main looper as a VectorOverlayLoadedTask, which forwards it to the listener held in
 * listenerInfo.
 */
package com.tencent.map.lib.models;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tencentmap.mapsdk.maps.model.VectorOverlay;

public final class VectorOverlayLoadDispatcher implements VectorOverlay.OnVectorOverlayLoadListener {
    public final OverlayListenerInfo listenerInfo;

    @Override
    public final void onVectorOverlayLoaded(boolean z) {
        VectorOverlayLoadedTask vectorOverlayLoadedTask = new VectorOverlayLoadedTask(this, z);
        // A new main-looper Handler is created for each callback. Posting means the outer listener
        // runs later, never before this method returns.
        new Handler(Looper.getMainLooper()).post(vectorOverlayLoadedTask);
    }

    public VectorOverlayLoadDispatcher(OverlayListenerInfo overlayListenerInfo) {
        this.listenerInfo = overlayListenerInfo;
    }
}
