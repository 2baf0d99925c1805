/*
 * Builds the vote detail top bar, with a back icon on the left, a title in the center and two
 * right-hand icons. Each icon is wired to a click-action object that captures the activity. The
 * list scroll state and the UI state are held as State objects, so the bar reads them during
 * composition and updates when they change.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarItem
import kr.co.valrazo.designsystem.foundation.icon.Icons
import kr.co.valrazo.designsystem.foundation.shadow.dropShadow
import resources.StringResources
import shadowstyle.ShadowPosition

class TopBarContent(
    private val listState: LazyListState,
    private val activity: VoteDetailActivity,
    private val uiState: State<VoteDetailUiState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopBarComponent(
            // The bar casts a shadow only while the list is scrolled away from the top
            modifier = if (listState.canScrollBackward) {
                Modifier.dropShadow(
                    shadowPosition = ShadowPosition.TOP,
                    radius = 0.dp,
                )
            } else {
                Modifier
            },
            leftItemOfBar = TopBarItem.Icon.Back(
                onClickListener = BackPressAction(activity),
            ),
            centerItem = TopBarItem.Center.Title(
                title = stringResource(StringResources.vote_detail_title),
            ),
            rightItemOfBar = TopBarItem.Icon(
                iconSet = Icons.IconSet.MyInactive,
                onClickListener = NavigateAction(activity),
            ),
            rightSubItemOfBar = TopBarItem.Icon.Share(
                onClickListener = ShareCampaignAction(activity, uiState),
            ),
        )
    }
}
