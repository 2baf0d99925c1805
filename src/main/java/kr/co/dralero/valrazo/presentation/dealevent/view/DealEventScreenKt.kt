/*
 * Renders the deal event page as a column of top bar, web content, point-reward dialog and
 * event-state handler, with a floating button layered at the bottom when the UI state allows it.
 * User actions are forwarded to the view model as Event objects. The view model's flows drive both
 * the composables and a remembered web view state. On first composition the screen sends
 * Initialize with its navigation arguments, then keeps collecting the page-finished and title
 * flows to invoke the web view state's callbacks.
 */
package kr.co.dralero.valrazo.presentation.dealevent.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kr.co.dralero.valrazo.presentation.dealevent.viewmodel.DealEventViewModel
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.webview.rememberValrazoWebViewState
import kr.co.valrazo.designsystem.component.buttons.ButtonsComponent
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent

@Composable
fun DealEventScreen(
    eventId: Int,
    componentCode: String?,
    isPreview: Boolean,
    sharerId: Int?,
    activeAnchor: String?,
    viewModel: DealEventViewModel,
    linkManager: InternalLinkManager,
    modifier: Modifier = Modifier,
    onPointDialogImpression: () -> Unit = {},
    onPointDialogClickMorePoints: () -> Unit = {},
    onPointDialogClickDoLater: () -> Unit = {},
) {
    // Collection follows the lifecycle, so updates are not gathered while the screen is below the
    // started state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // This one remembered state object is shared by the web content and the floating button, so
    // the button can scroll the same page that DealEvent shows.
    val webViewState = rememberValrazoWebViewState()

    Box(modifier = modifier) {
        Column(modifier = Modifier.fillMaxSize()) {
            DealEventTopBar(viewModel, modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight())
            // The state goes in as a lambda, so DealEvent reads the current value whenever it
            // calls it rather than holding a captured snapshot.
            DealEvent(
                viewModel = viewModel,
                valrazoWebViewState = webViewState,
                state = { uiState },
                onScrollVisible = { isVisible ->
                    viewModel.onEvent(DealEventViewModel.Event.VisibilityChanged(isVisible))
                },
                modifier = Modifier.fillMaxSize()
            )
            // Both dialog buttons run the caller's callback first and then send ClosePointDialog,
            // while a plain dismiss only closes the dialog.
            DealEventPointReceivedDialog(
                pointDialogState = viewModel.pointDialogState,
                onImpression = onPointDialogImpression,
                onClickMorePoints = {
                    onPointDialogClickMorePoints()
                    viewModel.onEvent(DealEventViewModel.Event.ClosePointDialog)
                },
                onClickDoLater = {
                    onPointDialogClickDoLater()
                    viewModel.onEvent(DealEventViewModel.Event.ClosePointDialog)
                },
                onDismiss = {
                    viewModel.onEvent(DealEventViewModel.Event.ClosePointDialog)
                }
            )
            DealEventState(
                eventState = viewModel.eventState,
                linkManager = linkManager
            )
        }

        // 플로팅 버튼 (맨 위로 가기)
        if (uiState.isButtonVisible) {
            // The click sends the page to the top with a zero-velocity fling followed by
            // scrollTo(0, 0), and only then reports ButtonClick to the view model.
            ButtonsComponent.FloatingButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(end = 16.dp, bottom = 10.dp),
                onClick = {
                    webViewState.fling(0, 0)
                    webViewState.scrollTo(0, 0)
                    viewModel.onEvent(DealEventViewModel.Event.ButtonClick)
                },
            )
        }
    }

    // With Unit as the key, this effect runs once per entry into composition, so later changes to
    // eventId or the other arguments do not resend Initialize.
    LaunchedEffect(Unit) {
        viewModel.onEvent(
            DealEventViewModel.Event.Initialize(
                eventId = eventId,
                componentCode = componentCode,
                isPreview = isPreview,
                sharerId = sharerId,
                activeAnchor = activeAnchor,
            )
        )
    }

    LaunchedEffect(Unit) {
        // Only true emissions call onPageFinished, and false values are ignored; the safe call
        // does nothing while the callback is unset.
        viewModel.pageFinished.collect {
            if (it) webViewState.onPageFinished?.invoke()
        }
    }

    LaunchedEffect(Unit) {
        // Empty titles are skipped, so the title callback never receives an empty string.
        viewModel.webViewTitle.collect { title ->
            if (title.isNotEmpty()) {
                webViewState.onTitleChanged?.invoke(title)
            }
        }
    }
}

@Composable
fun DealEventTopBar(viewModel: DealEventViewModel, modifier: Modifier = Modifier) {
    val topBarState by viewModel.topBarState.collectAsStateWithLifecycle()

    // Copying share into a local val lets Kotlin smart-cast it to non-null inside the Share click
    // lambda, which a property read on topBarState would not allow.
    val share = topBarState.share
    if (share != null) {
        val id = topBarState.id
        // A non-null share adds the Share action with the current id and share fields; otherwise
        // the bar shows Back alone.
        TopBar(
            modifier = modifier,
            leftAction = TopBarComponent.Action.Back(
                onClick = {
                    viewModel.onEvent(DealEventViewModel.Event.Back)
                }
            ),
            rightAction = TopBarComponent.Action.Share(
                onClick = {
                    viewModel.onEvent(
                        DealEventViewModel.Event.Share(
                            id = id,
                            title = share.title,
                            url = share.url,
                            message = share.message,
                        )
                    )
                }
            ),
        )
    } else {
        TopBar(
            modifier = modifier,
            leftAction = TopBarComponent.Action.Back(
                onClick = {
                    viewModel.onEvent(DealEventViewModel.Event.Back)
                }
            ),
        )
    }
}
