/*
 * Tests how SimpleWebViewModel folds SetTitleEvent into its uiState.
 */
package kr.co.dralero.valrazo.presentation.viewmodel

import kr.co.dralero.valrazo.presentation.viewmodel.SimpleWebViewModel.Event.SetTitleEvent
import kr.co.dralero.valrazo.presentation.viewmodel.SimpleWebViewModel.PageType
import kr.co.dralero.valrazo.presentation.viewmodel.SimpleWebViewModel.UiState
import org.junit.Assert.assertEquals
import org.junit.Test

class SimpleWebViewModelTest {

    @Test
    fun titleAloneKeepsThePageTypeThatAnEarlierEventSet() {
        val viewModel = SimpleWebViewModel()

        viewModel.sendEvent(SetTitleEvent("Terms", PageType.POPUP))
        // This event gives only a title, and the test expects the state to keep POPUP from the
        // first event rather than change the page type.
        viewModel.sendEvent(SetTitleEvent("Privacy"))

        assertEquals(UiState("Privacy", PageType.POPUP), viewModel.uiState.value)
    }
}
