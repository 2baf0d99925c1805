/*
 * Sends the Refresh intent to the given intent handler each time it is invoked, taking no
 * arguments.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewIntent

internal class CommunityBoardDetailRefreshAction(
    private val onViewIntent: (CommunityBoardDetailViewIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onViewIntent(CommunityBoardDetailViewIntent.Refresh)
    }
}
