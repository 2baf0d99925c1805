/*
 * Enumerates ranking kinds in a fixed declaration order, each pairing a type name string with a
 * description string. The entries list is built once from values().
 */
package app.ranking;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RankingType {
    CATEGORY("CATEGORY", "카테고리별 랭킹"),
    TRENDING("TRENDING", "급상승 랭킹"),
    AGE("AGE", "연령대별 랭킹"),
    SKIN("SKIN", "피부타입별 랭킹"),
    BEST_NEW("BEST_NEW", "베스트 신제품 랭킹"),
    /**
     * The type name here is REAL_TIME, so getTypeName differs from name() for this one constant.
     * Lookups by type name must use REAL_TIME.
     */
    REALTIME("REAL_TIME", "실시간 조회 랭킹"),
    BRAND("BRAND", "브랜드 랭킹"),
    SHOPPING("SHOPPING", "쇼핑 랭킹"),
    DEEP_LINK("DEEP_LINK", "딥 링크 이동");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String typeName;
    private final String typeDescription;

    RankingType(String typeName, String typeDescription) {
        this.typeName = typeName;
        this.typeDescription = typeDescription;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getTypeDescription() {
        return this.typeDescription;
    }

    @NotNull
    public final String getTypeName() {
        return this.typeName;
    }
}
