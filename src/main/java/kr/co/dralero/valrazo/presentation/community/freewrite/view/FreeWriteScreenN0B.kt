/*
 * Builds a callback that calls onClickFreePost and then onDismissWrite; if the first call throws,
 * the dismissal is skipped.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

private fun freePostClickAction(onClickFreePost: () -> Unit, onDismissWrite: () -> Unit): () -> Unit = {
    onClickFreePost()
    onDismissWrite()
}
