/*
 * Collects app bar translations from a flow, moves the app bar holder up by header height plus
 * scroll offset, then notifies the fragment.
 */
package kr.co.dralero.valrazo.presentation.home.view

import kotlinx.coroutines.flow.FlowCollector
import kr.co.dralero.valrazo.presentation.home.viewmodel.AppBarViewModel

class TranslationCollector(private val fragment: HomeFragment) : FlowCollector<AppBarViewModel.Translation> {
    suspend fun updateTranslation(translation: AppBarViewModel.Translation) {
        // Example: headerHeight 120 and scrollOffset 30 give translationY -150.
        HomeFragment.getBindingOf(fragment).appBarLayoutHolder.translationY = -(translation.headerHeight + translation.scrollOffset).toFloat()
        HomeFragment.onTranslationUpdated(fragment)
    }

    public override suspend fun emit(value: AppBarViewModel.Translation) {
        updateTranslation(value)
    }
}
