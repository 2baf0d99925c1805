/*
 * Renders the board post as one lazy-list item: a header with writer, date, writer type, view
 * count and ownership, then the title, body, images and tags. Header values are read from the
 * shared screen state each time the item composes, while the body comes from the Board snapshot
 * given at construction. Report and delete clicks reach the caller's callbacks through small
 * wrapper actions.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewState
import kr.co.valrazo.designsystem.foundation.spacing.SpacingToken
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacer

/**
 * The modifier given here is applied to the body only; the header builds its own full-width, 36 dp
 * tall modifier with 20 dp side padding.
 */
internal class CommunityBoardDetailBoardItemContent(
    private val onReportClick: (Int) -> Unit,
    private val onDeleteClick: (Int) -> Unit,
    private val modifier: Modifier,
    private val boardContent: CommunityBoardDetailViewState.Board,
    private val boardInfo: State<CommunityBoardDetailViewState>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(modifier = Modifier) {
            VerticalSpacer(SpacingToken.SPACING_20)
            // Reading boardInfo.value here ties the header to the state, so a new state value
            // recomposes it. A null profile image URL is passed on as an empty string. Each
            // wrapper is remembered with its callback as key, so the same instance survives
            // recomposition and is rebuilt only when a different callback arrives.
            BoardHeader(
                boardInfo.value.boardId,
                boardInfo.value.writer.profileImageUrl ?: "",
                boardInfo.value.createdAt,
                boardInfo.value.writer.nickname,
                boardInfo.value.writerType,
                boardInfo.value.viewCount,
                boardInfo.value.isMine,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .padding(horizontal = 20.dp),
                onReportClick = remember(onReportClick) { CommunityBoardDetailReportItemAction(onReportClick) },
                onDeleteClick = remember(onDeleteClick) { CommunityBoardDetailDeleteItemAction(onDeleteClick) },
            )
            VerticalSpacer(SpacingToken.SPACING_20)
            BoardBody(
                title = boardContent.title,
                body = boardContent.body,
                imageUrls = boardContent.imageUrls,
                tags = boardContent.tags,
                modifier = modifier.fillMaxWidth(),
            )
        }
    }
}
