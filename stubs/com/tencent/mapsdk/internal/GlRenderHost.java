// Stand-in for a Tencent map SDK internal type (com.tencent.mapsdk.internal, not served by the 4.3.9.9 SDK
// on Maven Central; see fb): the map's GL render host; GlRunnable is a task it runs on its GL thread.
package com.tencent.mapsdk.internal;

import javax.microedition.khronos.opengles.GL10;

public interface GlRenderHost {
    interface GlRunnable {
        void run(GL10 gl);
    }
}
