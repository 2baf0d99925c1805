/*
 * Writes the selected tab index into the given int state, replacing any earlier value.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.runtime.MutableIntState

class TriggerFilterTabSelected(
    private val triggerFilterTabIndex: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        triggerFilterTabIndex.intValue = index
    }
}
