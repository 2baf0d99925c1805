/*
 * Clears focus through the given FocusManager when invoked.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

import androidx.compose.ui.focus.FocusManager

internal class CommunityBoardDetailClearFocusAction(
    private val focusManager: FocusManager,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
    }
}
