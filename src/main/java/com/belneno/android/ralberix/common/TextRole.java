/*
 * Three text roles. getEntries returns an EnumEntries list built once from values(), in
 * declaration order.
 */
package com.belneno.android.ralberix.common;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum TextRole {
    MainText,
    SecondaryText,
    EdgesGradient;

    /**
     * Built when the enum class initialises, so every call to getEntries returns the same
     * instance.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(TextRole.values());

    @NotNull
    public static EnumEntries<TextRole> getEntries() {
        return $ENTRIES;
    }
}
