/*
 * Adapts item events to a delete callback bound to a single question, reacting only to
 * OnDeleteClick.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import kr.co.dralero.valrazo.presentation.community.vote.view.componets.VoteItemEvent
import vote.VoteState

class QuestionDeleteHandler(
    private val onDeleteClick: (VoteState) -> Unit,
    private val question: VoteState,
) : (VoteItemEvent) -> Unit {

    override fun invoke(
        event: VoteItemEvent,
    ) {
        // Every other VoteItemEvent is ignored, so this handler can only trigger deletion of its
        // own question.
        when (event) {
            VoteItemEvent.OnDeleteClick -> {
                onDeleteClick(question)
            }
            else -> Unit
        }
    }
}
