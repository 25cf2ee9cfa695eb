/*
 * Holds one androidx ArrayMap, created with the holder and never reassigned.
 */
package app.holder;

import androidx.collection.ArrayMap;

public final class ArrayMapHolder {
    public final ArrayMap map = new ArrayMap();
}
