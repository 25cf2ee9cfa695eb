/*
 * Orders Map entries by their String keys in natural order, with a null key first. A non-String
 * key throws ClassCastException.
 */
package com.belneno.android.ralberix.viewmodel;

import java.util.Comparator;
import java.util.Map;

public final class KeyComparator implements Comparator {
    @Override
    public final int compare(Object entry1, Object entry2) {
        String key1 = (String) ((Map.Entry) entry1).getKey();
        String key2 = (String) ((Map.Entry) entry2).getKey();
        return kotlin.comparisons.ComparisonsKt.compareValues(key1, key2);
    }
}
