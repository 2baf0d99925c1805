/*
 * Wraps the fixed ReplyCancel intent as a no-argument callback. It reads no state, so every call
 * sends the same intent.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewIntent

class ConstantIntentAction(
    private val onViewIntent: (CommunityBoardDetailViewIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onViewIntent(CommunityBoardDetailViewIntent.ReplyCancel)
    }
}
