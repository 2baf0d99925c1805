/*
 * A shared no-argument listener that does nothing when invoked.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

internal object CommunityBoardDetailNoOpListener : () -> Unit {
    override fun invoke() {}
}
