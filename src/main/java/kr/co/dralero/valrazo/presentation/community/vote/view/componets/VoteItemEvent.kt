package kr.co.dralero.valrazo.presentation.community.vote.view.componets

/**
 * These events carry no data, unlike VoteEvent, which holds vote state.
 */
sealed class VoteItemEvent {
    data object OnAnimationCompleted: VoteItemEvent()
    data object OnDeleteClick: VoteItemEvent()
}
