/*
 * Sends AfterCompleteSignUpViewModel a run of events on the plain JUnit runner, checking uiState
 * after each step and then the effects it emitted. Because effects are read only after all events
 * are sent, the view model must keep them until they are collected.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view_model

import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kr.co.dralero.valrazo.presentation.sign.signup.view_model.AfterCompleteSignUpViewModel.Effect
import kr.co.dralero.valrazo.presentation.sign.signup.view_model.AfterCompleteSignUpViewModel.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AfterCompleteSignUpViewModelTest {

    @Test
    fun theAgreementIsOfferedOnceLeadsToTheOptionsAndClosesWhenTheyReturn() = runBlocking {
        val viewModel = AfterCompleteSignUpViewModel()
        viewModel.onEvent(Event.ScreenShown)
        assertTrue(viewModel.uiState.value.isAgreementVisible)
        // A recreated screen says it is shown again: no second offer.
        viewModel.onEvent(Event.ScreenShown)
        // Clicking the agreement does not hide it; only the result received does.
        viewModel.onEvent(Event.AgreementClicked)
        assertTrue(viewModel.uiState.value.isAgreementVisible)
        viewModel.onEvent(Event.AgreementResultReceived)
        assertFalse(viewModel.uiState.value.isAgreementVisible)
        // Once the result has come, a later ScreenShown does not show the agreement again.
        viewModel.onEvent(Event.ScreenShown)
        assertFalse(viewModel.uiState.value.isAgreementVisible)
        viewModel.onEvent(Event.HomeClicked)

        // take(4) ends the collection at the fourth effect, and fewer than four fail after 30 s.
        // Exactly these four in order means the repeated ScreenShown events emit nothing before
        // NavigateHome; anything emitted after the fourth is not checked.
        val effects = withTimeout(30_000) { viewModel.effects.take(4).toList() }
        assertEquals(
            listOf(Effect.PersonalizationAgreementShown, Effect.PersonalizationAgreementClicked, Effect.LaunchUserOptionSelect, Effect.NavigateHome),
            effects,
        )
    }
}
