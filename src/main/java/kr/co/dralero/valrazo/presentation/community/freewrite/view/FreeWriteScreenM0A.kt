package kr.co.dralero.valrazo.presentation.community.freewrite.view

import vote.state.VoteListState

// Supplies the given state as a success state; the caller only uses it when the list has loaded.
private fun successStateProvider(state: VoteListState): () -> VoteListState.Success = {
    state as VoteListState.Success
}
