/*
 * A shared no-argument action that does nothing when invoked.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

internal object CommunityBoardDetailEmptyAction : () -> Unit {
    override fun invoke() {}
}
