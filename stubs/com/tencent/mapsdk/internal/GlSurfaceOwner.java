// Stand-in for a Tencent map SDK internal type (com.tencent.mapsdk.internal, not served; see fb): the owner
// of a GL surface. onGlCallback is what its GL task (GlSurfaceCallback) runs on the GL thread: the owner's
// GL work, onGlFrame.
package com.tencent.mapsdk.internal;

public abstract class GlSurfaceOwner {
    protected abstract void onGlFrame();

    public static void onGlCallback(GlSurfaceOwner owner) {
        owner.onGlFrame();
    }
}
