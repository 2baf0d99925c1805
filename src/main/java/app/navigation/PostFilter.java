/*
 * Enumerates three constants, ALL first, and exposes them through an EnumEntries list built once
 * from values().
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PostFilter {
    ALL,
    VOTE,
    FREE_POST;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
