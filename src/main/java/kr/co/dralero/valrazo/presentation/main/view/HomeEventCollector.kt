/*
 * Flow collector that routes each primary, secondary or tertiary home action to the matching
 * handler on the shared home view model, passing the activity along. Actions of any other type are
 * dropped.
 */
package kr.co.dralero.valrazo.presentation.main.view

import action.HomeAction
import kotlinx.coroutines.flow.FlowCollector
import kr.co.dralero.valrazo.presentation.home.viewmodel.PrimaryHomeAction
import kr.co.dralero.valrazo.presentation.home.viewmodel.SecondaryHomeAction
import kr.co.dralero.valrazo.presentation.home.viewmodel.TertiaryHomeAction

class HomeEventCollector(
    private val activity: MainActivity
) :
    FlowCollector<HomeAction> {
    /**
     * The view model is looked up from the activity on every action instead of being stored.
     */
    private suspend fun handleEvent(action: HomeAction) {
        when (action) {
            is PrimaryHomeAction -> MainActivity.getHomeSharedViewModelOf(activity)
                .handlePrimaryAction(activity)

            is SecondaryHomeAction -> MainActivity.getHomeSharedViewModelOf(activity)
                .handleSecondaryAction(activity)

            is TertiaryHomeAction -> MainActivity.getHomeSharedViewModelOf(activity)
                .handleTertiaryAction(activity)

            else -> {
            }
        }
    }

    override suspend fun emit(value: HomeAction) {
        handleEvent(value)
    }
}
