/*
 * A Compose screen for the event apply history that forwards top bar and tab clicks to
 * EventApplyHistoryViewModel as actions and hosts the selected tab's list as a classic fragment.
 * The selected index comes from the view model's selectedTab flow. A tab click first calls
 * onTabSelected and then sends SelectTab, and the recomposition with the new index swaps the
 * fragment. The fragment sits in a FragmentContainerView inside AndroidView and is managed by the
 * host activity's supportFragmentManager.
 */
package kr.co.dralero.valrazo.presentation.mypage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.EventApplyListFragment
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.EventWinnerListFragment
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.EventApplyHistoryViewModel
import kr.co.valrazo.designsystem.component.tab.HDSTabRow
import kr.co.valrazo.designsystem.component.tab.TabItem
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarContent

/**
 * The event apply history: the top bar (back, the delivery address form), the tabs of the applied
 * and the won events, and the selected tab's list fragment below them.
 */
@Composable
fun EventApplyHistoryScreen(
    modifier: Modifier,
    viewModel: EventApplyHistoryViewModel,
    onTabSelected: (Int) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, and the index is read again when it
    // resumes.
    val selectedTab by viewModel.selectedTab.collectAsStateWithLifecycle()
    Column(modifier.fillMaxSize()) {
        TopBarComponent(
            modifier = Modifier.fillMaxWidth(),
            leftIcon = TopBarContent.Navigation.Back { viewModel.onAction(EventApplyHistoryViewModel.Action.Back) },
            title = TopBarContent.Title.Text(stringResource(R.string.event_apply_history_title)),
            rightPart = TopBarContent.TopBarAction(stringResource(R.string.event_apply_history_delivery_address)) {
                viewModel.onAction(EventApplyHistoryViewModel.Action.EditDeliveryAddress)
            },
        )
        HDSTabRow(
            tabNames = listOf(TabItem(stringResource(R.string.all)), TabItem(stringResource(R.string.event_apply_history_won_tab))),
            selectedIndex = selectedTab,
            onTabClick = { position ->
                onTabSelected(position)
                viewModel.onAction(EventApplyHistoryViewModel.Action.SelectTab(position))
            },
        )
        // Weight 1 gives the list all the height left below the top bar and the tabs.
        TabFragment(selectedTab, Modifier.weight(1f))
    }
}

/** Hosts the tab's list fragment, replaced when another tab is selected. */
@Composable
private fun TabFragment(position: Int, modifier: Modifier) {
    // The cast throws unless the composition's context is itself a FragmentActivity.
    val fragmentManager = (LocalContext.current as FragmentActivity).supportFragmentManager
    // The fixed id is how the fragment manager finds the container, so it must be unique within
    // the activity.
    AndroidView(factory = { FragmentContainerView(it).apply { id = R.id.container_event_apply_history } }, modifier = modifier.fillMaxWidth())
    // Runs on first composition and again only when the position changes.
    LaunchedEffect(position) {
        val tag = "event_apply_history_tab_$position"
        // The tag check stops the manager from replacing a fragment for the same tab, for example
        // one it restored after the activity was recreated. Tab 1's tag is
        // "event_apply_history_tab_1".
        if (fragmentManager.findFragmentById(R.id.container_event_apply_history)?.tag != tag) {
            fragmentManager.commit { replace(R.id.container_event_apply_history, tabFragment(position), tag) }
        }
    }
}

/**
 * Index 0 gives the full applied list, and any other index gives the winners' list.
 */
private fun tabFragment(position: Int): Fragment = when (position) {
    0 -> EventApplyListFragment()
    else -> EventWinnerListFragment()
}
