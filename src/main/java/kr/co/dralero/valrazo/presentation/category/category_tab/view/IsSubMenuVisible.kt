package kr.co.dralero.valrazo.presentation.category.category_tab.view

import androidx.compose.runtime.State
import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.CategoryTabViewModel

/**
 * Reads state.value on every call, so callers always see the latest MenuState.
 */
class IsSubMenuVisible(
    private val state: State<CategoryTabViewModel.MenuState>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.value.isSubMenuVisible
    }
}
