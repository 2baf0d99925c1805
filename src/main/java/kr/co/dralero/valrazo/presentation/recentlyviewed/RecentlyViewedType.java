/*
 * Two item kinds, each carrying the lowercase string that RecentlyViewedItem bundles store under
 * item_type.
 */
package kr.co.dralero.valrazo.presentation.recentlyviewed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RecentlyViewedType {
    PRODUCT("product"),
    GOODS("goods"),
    ;

    /**
     * Built once from values(), so getEntries returns one shared list in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    RecentlyViewedType (String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
