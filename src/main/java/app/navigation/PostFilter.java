package app.navigation;

import org.jetbrains.annotations.NotNull;

import app.enums.EnumEntryList;
import app.enums.EnumEntryLists;

/**
 * Declaration order fixes ordinal() and getEntries order, so reordering the constants changes
 * both.
 */
public enum PostFilter {
    ALL,
    VOTE,
    FREE_POST;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
