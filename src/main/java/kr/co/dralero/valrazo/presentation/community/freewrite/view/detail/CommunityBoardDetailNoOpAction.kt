/*
 * A shared no-argument action that has no effect when called.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

internal object CommunityBoardDetailNoOpAction : () -> Unit {
    override fun invoke() {}
}
