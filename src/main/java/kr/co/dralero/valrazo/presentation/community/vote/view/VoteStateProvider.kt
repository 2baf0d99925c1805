/*
 * Reads the vote from the UI state on each call and never caches it.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.compose.runtime.State
import votemodel.VoteState

class VoteStateProvider(
    private val uiState: State<VoteDetailUiState>,
) : () -> VoteState {
    override fun invoke(): VoteState {
        return uiState.value.vote
    }
}
