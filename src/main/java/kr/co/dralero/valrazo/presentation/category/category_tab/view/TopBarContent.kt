/*
 * Draws the category screen's top bar with a fixed text title. A leading icon sends BackIntent,
 * and a trailing badge shows the count and sends SecondaryIntent. Both actions go to the same
 * TopBarViewModel.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kr.co.dralero.valrazo.presentation.home.viewmodel.TopBarViewModel
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarItem

class TopBarContent(
    private val topBarViewModel: TopBarViewModel,
) {

    @Composable
    operator fun invoke() {
        // Collecting with lifecycle awareness stops updates while the lifecycle is below started.
        // Each new badge count recomposes the bar.
        val badgeCount by topBarViewModel.badgeCount.collectAsStateWithLifecycle()
        TopBarComponent(
            title = TopBarItem.Title.Text("카테고리"),
            leadingAction = TopBarItem.Leading.Icon(
                onClick = TopBarBackAction(topBarViewModel),
            ),
            trailingAction = TopBarItem.Trailing.Badge(
                badgeCount = badgeCount,
                onClick = TopBarSecondaryAction(topBarViewModel),
            ),
        )
    }
}
