/*
 * Three constants, Tabs, Divider and Indicator. getEntries returns an EnumEntries list built once
 * from values(), in declaration order, at class initialization.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ComponentScope {
    Tabs,
    Divider,
    Indicator,
    ;

    @NotNull
    public static EnumEntries<ComponentScope> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
