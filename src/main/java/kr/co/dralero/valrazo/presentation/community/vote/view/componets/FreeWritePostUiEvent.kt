package kr.co.dralero.valrazo.presentation.community.vote.view.componets

import questionitem.VoteState

/** What the card of the reader's own post sends: delete it, or open it. */
sealed class FreeWritePostUiEvent {
    data class DeleteClick(val question: VoteState) : FreeWritePostUiEvent()
    data class ItemClick(val question: VoteState) : FreeWritePostUiEvent()
}
