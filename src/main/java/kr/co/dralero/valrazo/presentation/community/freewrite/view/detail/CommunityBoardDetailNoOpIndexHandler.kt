/*
 * A shared Int handler that discards the index it is given.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

internal object CommunityBoardDetailNoOpIndexHandler : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
