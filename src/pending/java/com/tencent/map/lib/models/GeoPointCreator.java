/*
 * Rebuilds GeoPoint objects from a Parcel through GeoPoint's two-argument constructor, and creates
 * GeoPoint arrays of the requested length.
 */
package com.tencent.map.lib.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeoPointCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new GeoPoint(parcel, null);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GeoPoint[i];
    }
}
