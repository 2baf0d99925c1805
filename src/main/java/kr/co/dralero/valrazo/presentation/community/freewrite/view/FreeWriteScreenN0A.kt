/*
 * Builds a callback that calls onClickVote and then onDismissWrite on each invocation; if
 * onClickVote throws, onDismissWrite does not run.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

private fun voteClickAction(onClickVote: () -> Unit, onDismissWrite: () -> Unit): () -> Unit = {
    onClickVote()
    onDismissWrite()
}
