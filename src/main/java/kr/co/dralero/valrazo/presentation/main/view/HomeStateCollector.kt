/*
 * Flow collector that turns home view model events into register and login events sent through the
 * activity, ignoring other event types.
 */
package kr.co.dralero.valrazo.presentation.main.view

import kotlinx.coroutines.flow.FlowCollector
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeViewModel

class HomeStateCollector(
    private val activity: MainActivity
) :
    FlowCollector<HomeViewModel.Event> {
    private suspend fun handleState(state: HomeViewModel.Event) {
        when (state) {
            is HomeViewModel.Event.Register -> MainActivity.sendRegisterEvent(
                activity,
                state.data
            )

            is HomeViewModel.Event.Login -> {
                // A login sends the register event first and then the login event, both with the
                // same data.
                MainActivity.sendRegisterEvent(activity, state.data)
                MainActivity.sendLoginEvent(activity, state.data)
            }

            else -> {
            }
        }
    }

    override suspend fun emit(value: HomeViewModel.Event) {
        handleState(value)
    }
}
