/*
 * Renders one comment as a lazy-list item: a spacer followed by the comment's content text.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewState
import kr.co.valrazo.designsystem.foundation.spacing.SpacingToken
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacer

internal class CommunityBoardDetailCommentItemContent(
    private val comment: CommunityBoardDetailViewState.Comment,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The spacer puts the same 20-step gap above every comment, including the first.
        VerticalSpacer(SpacingToken.SPACING_20)
        CommentBody(text = comment.content)
    }
}
