/*
 * Turns a CategoryTabViewModel into a plain intent-dispatch function, so callers can send any
 * ViewIntent without depending on the view model type.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view

import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.CategoryTabViewModel
import zp.ViewIntent

class DispatchIntentRef(
    private val viewModel: CategoryTabViewModel,
) : (ViewIntent) -> Unit {
    override fun invoke(intent: ViewIntent) {
        viewModel.emit(intent)
    }
}
