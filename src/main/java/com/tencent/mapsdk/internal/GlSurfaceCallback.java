/*
 * Adapts GlRenderHost.GlRunnable: when run, it calls the static GlSurfaceOwner.onGlCallback with
 * the owner given at construction and does not use the GL10 argument.
 */
package com.tencent.mapsdk.internal;

import javax.microedition.khronos.opengles.GL10;

public final class GlSurfaceCallback implements GlRenderHost.GlRunnable {
    public final GlSurfaceOwner owner;

    @Override
    public final void run(GL10 gl) {
        GlSurfaceOwner.onGlCallback(this.owner);
    }

    public GlSurfaceCallback(GlSurfaceOwner owner) {
        this.owner = owner;
    }
}
