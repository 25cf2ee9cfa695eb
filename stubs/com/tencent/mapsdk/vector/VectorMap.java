// Stand-in for the Tencent map SDK's vector map (com.tencent.mapsdk.vector.VectorMap, in a map SDK newer
// than the 4.3.9.9 that Maven Central serves). The app shows no map view; a merged task of the SDK asks
// the map's engine, a(map), to redraw, a(redraw, force). This map is its own engine and counts the
// redraws asked for.
package com.tencent.mapsdk.vector;

public class VectorMap {
    private int redrawRequests;

    public static VectorMap a(VectorMap map) {
        return map;
    }

    public void a(boolean redraw, boolean force) {
        if (redraw || force) {
            redrawRequests++;
        }
    }
}
