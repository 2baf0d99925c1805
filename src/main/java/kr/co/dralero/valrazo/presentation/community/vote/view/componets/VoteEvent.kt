/*
 * Declares the vote clicks, each carrying the ReadyState it came from, with OnClickVote also
 * carrying the chosen option.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view.componets

import vote.VoteState

sealed interface VoteEvent {
    data class OnClickVote(val uiState: VoteState.ReadyState, val option: VoteState.ReadyState.SelectedOption) : VoteEvent
    data class OnClickAccuse(val uiState: VoteState.ReadyState) : VoteEvent
}
