package kr.co.dralero.valrazo.presentation.community.freewrite.view;

import fg.a_2;
import fg.b_2;

import org.jetbrains.annotations.NotNull;

public enum FreeWriteCategory {
    ALL("모아보기"), PICK_ONE("하나 골라줘!"), FREE_POST("자유 게시글");

    @NotNull
    private final String displayName;

    /**
     * Built once from values() in declaration order, ALL, PICK_ONE, FREE_POST; getEntries() always
     * returns this same object.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    private FreeWriteCategory(String displayName) {
        this.displayName = displayName;
    }

    public static @NotNull a_2 getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getDisplayName() {
        return this.displayName;
    }
}
