/*
 * Fills a table indexed by DownloadPriority ordinal with fixed case numbers: HIGH 1, LOW 2, MIDDLE
 * 3. Any ordinal not set stays 0.
 */
package com.tencent.map.lib.models;

/* Maps DownloadPriority ordinals to the case indices of switch statements. */
public abstract class DownloadPriorityOrdinalMap {
    public static final int[] $SwitchMap$com$tencent$map$lib$models$DownloadPriority = new int[DownloadPriority.values().length];

    static {
        // Each entry has its own try, so if one constant is missing at run time
        // (NoSuchFieldError), only that entry is skipped.
        try {
            $SwitchMap$com$tencent$map$lib$models$DownloadPriority[DownloadPriority.HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$map$lib$models$DownloadPriority[DownloadPriority.LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$map$lib$models$DownloadPriority[DownloadPriority.MIDDLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
