/*
 * Defines item events: two payload-free objects, plus DeleteClick and ReportClick, which carry the
 * VoteState they act on.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view.componets

import vote.VoteState

sealed class VoteItemEvent {
    data object OnAnimationCompleted: VoteItemEvent()
    data object OnDeleteClick: VoteItemEvent()
    data class DeleteClick(val state: VoteState) : VoteItemEvent()
    data class ReportClick(val state: VoteState) : VoteItemEvent()
}
