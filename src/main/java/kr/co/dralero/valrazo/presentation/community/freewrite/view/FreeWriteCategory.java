/*
 * Fixed set of three free-write board categories, each carrying the display label passed to its
 * constructor.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FreeWriteCategory {
    ALL("모아보기"), PICK_ONE("하나 골라줘!"), FREE_POST("자유 게시글");

    @NotNull
    private final String displayName;

    /**
     * Built once from values(), so getEntries() lists ALL, PICK_ONE and FREE_POST in declaration
     * order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private FreeWriteCategory(String displayName) {
        this.displayName = displayName;
    }

    public static @NotNull EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getDisplayName() {
        return this.displayName;
    }
}
