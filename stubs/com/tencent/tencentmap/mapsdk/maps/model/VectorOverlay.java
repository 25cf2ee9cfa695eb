// Stand-in for the Tencent map SDK's vector overlay type (com.tencent.tencentmap.mapsdk.maps.model
// .VectorOverlay, in a map SDK newer than the 4.3.9.9 that Maven Central serves; that one has no such
// class): only its load listener, which the app's overlay dispatcher implements and calls.
package com.tencent.tencentmap.mapsdk.maps.model;

public interface VectorOverlay {
    interface OnVectorOverlayLoadListener {
        void onVectorOverlayLoaded(boolean loaded);
    }
}
