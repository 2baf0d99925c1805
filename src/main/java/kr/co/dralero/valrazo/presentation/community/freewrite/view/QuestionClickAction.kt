/*
 * Click callback bound to one list position; invoking it passes questions[index] to the detail
 * handler.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import vote.VoteState

class QuestionClickAction(
    private val onClickDetailItem: (VoteState) -> Unit,
    private val questions: List<VoteState>,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        // The lookup happens at click time, so an out-of-range index throws
        // IndexOutOfBoundsException only then.
        onClickDetailItem(questions[index])
    }
}
