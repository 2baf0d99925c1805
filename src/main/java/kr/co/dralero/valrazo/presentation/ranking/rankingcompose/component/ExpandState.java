/*
 * Three states, Collapsed, Expanded and None. getEntries returns EnumEntries built once from
 * values() at class initialization, in that order.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ExpandState {
    Collapsed,
    Expanded,
    None;
    @NotNull
    public static EnumEntries<ExpandState> getEntries() { return $ENTRIES; }
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
