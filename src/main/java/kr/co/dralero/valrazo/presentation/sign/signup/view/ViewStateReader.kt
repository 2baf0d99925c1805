/*
 * Exposes a Compose State of UserOptionSelectViewState as a no-argument function, so callers can
 * read the current view state without holding the State itself.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import androidx.compose.runtime.State
import kr.co.dralero.valrazo.presentation.sign.signup.view_model.UserOptionSelectViewModel

/**
 * 현재 ViewState 스냅샷을 읽어오는 Reader.
 */
private fun interface ViewStateReader : () -> UserOptionSelectViewModel.UserOptionSelectViewState

private class ViewStateReaderImpl(
    private val viewState: State<UserOptionSelectViewModel.UserOptionSelectViewState>,
) : ViewStateReader {
    /**
     * Reading value at call time returns the latest snapshot, and a read inside composition
     * subscribes that scope to changes.
     */
    override fun invoke(): UserOptionSelectViewModel.UserOptionSelectViewState = viewState.value
}
