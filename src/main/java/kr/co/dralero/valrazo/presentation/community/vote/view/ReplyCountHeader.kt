/*
 * Draws the header above the replies as a medium title showing the comment count from the screen
 * state, padded 20dp above and 8dp below. The state is held as a State holder rather than a plain
 * value, so the read happens inside the composable and only this header subscribes to count
 * changes.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailState
import kr.co.valrazo.designsystem.component.title.TitleText
import resources.StringResources
import titlestyle.ColorStyle
import titlestyle.TitleSize

class ReplyCountHeader(
    private val uiState: State<VoteDetailState>,
) {
    /**
     * Reads uiState.value.commentCount during composition, so the header recomposes whenever the
     * count changes. The count is formatted into the string resource.
     */
    @Composable
    fun invoke(scope: LazyItemScope) {
        TitleText(
            text = stringResource(
                StringResources.community_reply_count,
                uiState.value.commentCount,
            ),
            titleSize = TitleSize.M,
            modifier = Modifier.padding(
                top = 20.dp,
                bottom = 8.dp,
            ),
            colorStyle = ColorStyle.Default,
        )
    }
}
