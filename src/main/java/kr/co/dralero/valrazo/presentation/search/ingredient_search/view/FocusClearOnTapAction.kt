/*
 * Ignores the g_2 argument it receives and calls k on the held focusManager every time it is
 * invoked.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.ui.focus.k_2
import g0.g_2

class FocusClearOnTapAction(
    private val focusManager: k_2,
) : (g_2) -> Unit {
    override operator fun invoke(offset: g_2) {
        focusManager.k()
    }
}
