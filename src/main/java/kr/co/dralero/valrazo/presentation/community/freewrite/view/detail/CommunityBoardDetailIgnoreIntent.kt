/*
 * A shared intent handler that drops every intent it receives without acting on it.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewIntent

internal object CommunityBoardDetailIgnoreIntent : (CommunityBoardDetailViewIntent) -> Unit {
    override fun invoke(intent: CommunityBoardDetailViewIntent) {}
}
