/*
 * Forwards every view intent it receives to the event detail view model's dispatch method, without
 * filtering or changing it.
 */
package kr.co.dralero.valrazo.presentation.event.view

import kr.co.dralero.valrazo.presentation.event.viewmodel.EventDetailViewModel
import contract.ViewIntent

// ViewModel 로 ViewIntent 전달
internal class ViewIntentDispatcher(
    private val viewModel: EventDetailViewModel
) : Function1<ViewIntent, Unit> {

    override fun invoke(it: ViewIntent) {
        viewModel.dispatchIntent(it)
    }
}
