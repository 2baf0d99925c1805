/*
 * Reacts to the latest view-model event held in a Compose state. It scrolls the list to its end,
 * shows the snack bar, or puts a two-button confirm dialog into the shared dialog state for an
 * item action. Other events do nothing here. The event is read once per call, so the caller
 * decides when this reruns.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel
import kr.co.valrazo.designsystem.component.dialog.DialogContent
import kr.co.valrazo.designsystem.component.dialog.DialogStatus
import kr.co.valrazo.designsystem.component.snackbar.SnackBarState

suspend fun UiEventEffect(
    listState: LazyListState,
    snackBarState: SnackBarState,
    coroutineScope: CoroutineScope,
    activity: VoteDetailActivity,
    uiEvent: State<VoteDetailViewModel.UiEvent>,
    uiState: State<VoteDetailViewModel.UiState>,
    dialogStatus: MutableState<DialogStatus>
) {
    when (val type = uiEvent.value) {
        is VoteDetailViewModel.UiEvent.ScrollToBottom -> {
            val numberOfItems = uiState.value.items().size
            // With 5 items this targets index 4; with none, -1 is raised to 0. The huge offset
            // pushes the view as far past that item's top as the list allows, so its bottom shows.
            listState.scrollToItem((numberOfItems - 1).coerceAtLeast(0), Int.MAX_VALUE)
        }

        is VoteDetailViewModel.UiEvent.ShowSnackBar -> {
            snackBarState.show(coroutineScope)
        }

        is VoteDetailViewModel.UiEvent.ItemActionEvent -> {
            // All texts come from string resources chosen by the action type. Primary runs
            // EventClickAction, secondary does nothing, and dismiss hides the dialog.
            val content = DialogContent.TwoButton(
                title = activity.getString(type.type().title()),
                description = activity.getString(type.type().message()),
                primaryButtonText = activity.getString(type.type().confirmText()),
                primaryButtonAction = EventClickAction(
                    activity = activity,
                    event = type
                ),
                secondaryButtonText = activity.getString(type.type().cancelText()),
                secondaryButtonAction = NoOpAction,
                dismissAction = DismissDialogAction(dialogStatus)
            )
            dialogStatus.value = DialogStatus.Show(content)
        }

        else -> {}
    }
}
