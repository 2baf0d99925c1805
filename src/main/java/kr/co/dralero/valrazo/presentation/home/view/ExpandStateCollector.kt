/*
 * Expands the home app bar without animation whenever the collected flag is true; false values are
 * ignored.
 */
package kr.co.dralero.valrazo.presentation.home.view

import kotlinx.coroutines.flow.FlowCollector

class ExpandStateCollector(
    private val fragment: BottomHomeFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) fragment.binding.appBarMain.setExpanded(true, false)
    }
}
