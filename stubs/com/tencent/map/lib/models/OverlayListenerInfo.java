// Stand-in for a Tencent map SDK internal holder (in a map SDK newer than the 4.3.9.9 that Maven Central
// serves): the outer vector-overlay load listener that the SDK's VectorOverlayLoadDispatcher relays to.
package com.tencent.map.lib.models;

import com.tencent.tencentmap.mapsdk.maps.model.VectorOverlay;

public class OverlayListenerInfo {
    public VectorOverlay.OnVectorOverlayLoadListener outterVectorOverlayLoadListener;
}
