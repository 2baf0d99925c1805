/*
 * A shared Int handler that ignores its argument and does nothing.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

internal object CommunityBoardDetailEmptyIndexHandler : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
