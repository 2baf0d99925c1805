/*
 * Lists three values, Collapsed, Expanded and None, for a sheet's state.
 */
package kr.co.dralero.valrazo.presentation.award.view.compose.component;

public enum AwardSheetState {
    Collapsed,
    Expanded,
    None
}
