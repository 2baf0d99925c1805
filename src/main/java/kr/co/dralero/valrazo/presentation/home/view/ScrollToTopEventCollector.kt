/*
 * Expands the home app bar without animation on each scroll-to-top event, whatever value is
 * emitted.
 */
package kr.co.dralero.valrazo.presentation.home.view

import kotlinx.coroutines.flow.FlowCollector

class ScrollToTopEventCollector(private val fragment: BottomHomeFragment) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        fragment.binding.appBarMain.setExpanded(true, false)
    }
}
