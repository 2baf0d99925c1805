package kr.co.dralero.valrazo.presentation.community.vote.view.componets

/** What a voted card's member did: its count animation ended, or they report the question. */
sealed class EndedVoteEvent {
    data object AnimationCompleted : EndedVoteEvent()
    data object ReportClick : EndedVoteEvent()
}
