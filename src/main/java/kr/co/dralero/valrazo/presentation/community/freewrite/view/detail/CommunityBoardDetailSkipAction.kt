/*
 * A shared no-argument action that does nothing when called.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

internal object CommunityBoardDetailSkipAction : () -> Unit {
    override fun invoke() {}
}
