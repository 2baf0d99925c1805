/*
 * A shared no-argument action whose invoke does nothing.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

internal object CommunityBoardDetailIgnoreAction : () -> Unit {
    override fun invoke() {}
}
