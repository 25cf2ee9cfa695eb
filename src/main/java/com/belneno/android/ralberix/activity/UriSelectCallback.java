/*
 * Receives the result of an image pick and stores it in one slot of a shared URI list, reading the
 * slot from a shared int state when the result arrives. Both modes run the same code, so mode only
 * tells instances apart.
 */
package com.belneno.android.ralberix.activity;

import android.net.Uri;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UriSelectCallback implements Function1 {

    public final int mode;

    public final SnapshotStateList uriList;

    public final MutableIntState indexState;

    public UriSelectCallback(SnapshotStateList uriList, MutableIntState indexState, int mode) {
       this.mode = mode;
       this.uriList = uriList;
       this.indexState = indexState;
    }

    @Override
    public final Object invoke(Object result) {
       Unit unit = Unit.INSTANCE;
       SnapshotStateList uriList = this.uriList;
       IntState indexState = this.indexState;
       int mode = this.mode;
       // The result is cast to Uri, so a non-Uri result throws. A null result leaves the list
       // unchanged.
       Uri uri = (Uri) result;

       switch (mode) {
          case 0: {
             int defaultState = AddShopActivity.$stable;
             // The index is checked against the current size, and set replaces an existing element
             // rather than appending. With a list of size 2, index 1 replaces the second URI,
             // while index 2 or -1 is ignored, so nothing is stored unless the list already has an
             // element at that index.
             if (uri != null && indexState.getIntValue() >= 0 && indexState.getIntValue() < uriList.size()) {
                uriList.set(indexState.getIntValue(), uri);
             }

             return unit;
          }
          default: {
             int defaultState = AddShopActivity.$stable;
             if (uri != null && indexState.getIntValue() >= 0 && indexState.getIntValue() < uriList.size()) {
                uriList.set(indexState.getIntValue(), uri);
             }

             return unit;
          }
       }
    }
 }
