/*
 * Adapts a (String) -> Unit text callback so each change is sent as a CommentTextChanged intent
 * carrying the full new text.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewIntent

class TextChangedHandler(
    private val onViewIntent: (CommunityBoardDetailViewIntent) -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String) {
        onViewIntent(CommunityBoardDetailViewIntent.CommentTextChanged(text))
    }
}
