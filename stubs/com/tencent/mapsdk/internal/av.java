// Stand-in for a Tencent map SDK internal type (com.tencent.mapsdk.internal.av, not served, see fb): a map
// element that carries a marker (b); b.h() gives the marker's info window, or null when it has none.
package com.tencent.mapsdk.internal;

public class av extends fb {
    public final InfoWindowMarker b;

    public av(InfoWindowMarker marker) {
        this.b = marker;
    }

    public interface InfoWindowMarker {
        Object h();

        void hideInfoWindow();
    }
}
