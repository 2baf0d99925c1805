/*
 * Supplies the list view state narrowed to its VoteMyQuestionList case, for callers that need only
 * that case.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import vote.state.MyQuestionListState

class FreeWriteViewStateProvider(
    private val viewState: MyQuestionListState,
) : () -> MyQuestionListState.VoteMyQuestionList {

    override fun invoke(): MyQuestionListState.VoteMyQuestionList {
        // Unchecked narrowing: the cast throws ClassCastException when viewState holds any other
        // MyQuestionListState variant.
        return viewState as MyQuestionListState.VoteMyQuestionList
    }
}
