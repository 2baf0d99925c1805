/*
 * Function wrapper that lets a ViewIntent be passed as a (ViewIntent) -> Unit value; each call
 * goes straight to the view model's dispatchIntent.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel.ValraZoPlusContentViewModel
import model.ViewIntent

/**
 * ViewModel의 [ValraZoPlusContentViewModel.dispatchIntent]를 호출하는 단순 람다.
 */
internal class ViewIntentDispatcherRef(
    private val viewModel: ValraZoPlusContentViewModel,
) : (ViewIntent) -> Unit {
    override fun invoke(intent: ViewIntent) {
        viewModel.dispatchIntent(intent)
    }
}
