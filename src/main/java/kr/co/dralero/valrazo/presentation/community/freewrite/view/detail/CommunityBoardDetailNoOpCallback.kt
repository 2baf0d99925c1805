/*
 * A shared no-argument callback whose invoke body is empty.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

internal object CommunityBoardDetailNoOpCallback : () -> Unit {
    override fun invoke() {}
}
