package kr.co.dralero.valrazo.presentation.community.vote.view.componets

/** What the card of the reader's own question sends: its animation ended, or they delete it. */
sealed class MyVoteEvent {
    data object AnimationCompleted : MyVoteEvent()
    data object DeleteClick : MyVoteEvent()
}
