/*
 * Turns a click on a keyword shortcut into a callback with the shortcut's id and deep link.
 */
package kr.co.dralero.valrazo.presentation.search.view

import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchState

internal class KeywordShortcutClickHandler(
    private val onKeywordShortcutClick: (Int, String) -> Unit,
    private val item: SearchState,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }

    fun onClick() {
        // Requires item to be a KeywordShortcutState; any other SearchState makes the cast throw
        // ClassCastException.
        onKeywordShortcutClick(
            (item as SearchState.KeywordShortcutState).id,
            (item as SearchState.KeywordShortcutState).deepLink,
        )
    }
}
