package kr.co.dralero.valrazo.presentation.community.vote.view.componets

import questionitem.VoteState
import vote.VoteItem

/** What a post's card sends: delete it, or open it (the my list's); delete it, or its more menu (the board's). */
sealed class FreeWritePostUiEvent {
    data class DeleteClick(val question: VoteState) : FreeWritePostUiEvent()
    data class ItemClick(val question: VoteState) : FreeWritePostUiEvent()
    data class DeleteClicked(val state: VoteItem.FreeWrite) : FreeWritePostUiEvent()
    data class MoreClicked(val state: VoteItem.FreeWrite) : FreeWritePostUiEvent()
}
