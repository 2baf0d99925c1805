/*
 * Compose UI for a deal event screen: a hosted web page, a dialog for points received, and a
 * snackbar driven by view model events. The web view runs the scripts the view model emits, and
 * sends scroll offsets and intents back to the view model. DealEventState collects the view
 * model's event flow and composes DealEventSnackBar only for SnackBar events. The snackbar
 * remembers the last event id it handled, so one event shows only once across recompositions.
 */
package kr.co.dralero.valrazo.presentation.dealevent.view

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import kr.co.dralero.valrazo.presentation.dealevent.viewmodel.DealEventViewModel
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.treasure.dialog.CollectPointDialog
import kr.co.dralero.valrazo.presentation.webview.ValraZoWebFragmentInCompose
import kr.co.dralero.valrazo.presentation.webview.ValrazoWebViewState
import kr.co.valrazo.designsystem.component.dialog.DialogDivider
import kr.co.valrazo.designsystem.component.snackbar.SnackBar
import kr.co.valrazo.designsystem.component.snackbar.rememberSnackBarState
import resources.StringResources
import snackbar.SnackBarAction
import theme.AppTheme
import webstate.WebViewState

/**
 * Because the LaunchedEffect is keyed on viewModel, passing a different view model instance
 * cancels the old script collection and starts a new one.
 */
@Composable
fun DealEvent(
    viewModel: DealEventViewModel,
    valrazoWebViewState: ValrazoWebViewState,
    state: () -> DealEventViewModel.State,
    onScrollVisible: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scripts that the view model is asked to run (a share's answer to the page).
    LaunchedEffect(viewModel) { viewModel.scripts.collect { valrazoWebViewState.evaluateJavascript(it) } }
    // A new WebViewState is built from the current page url on each recomposition. The scroll
    // listener reports visibility as scrollY > 0 (0 gives false, 120 gives true) and also passes
    // the raw offset to the view model.
    ValraZoWebFragmentInCompose(
        webViewState = WebViewState(state().page.url),
        modifier = modifier,
        valrazoWebViewState = valrazoWebViewState,
        setOnScrollChangeListener = { _, _, scrollY, _, _ ->
            onScrollVisible(scrollY > 0)
            viewModel.updateScroll(scrollY)
        },
        dispatchViewIntent = viewModel::dispatchIntent,
    )
}

@Composable
fun DealEventPointReceivedDialog(
    pointDialogState: StateFlow<Pair<Int, Int>>,
    onClickMorePoints: () -> Unit,
    onClickDoLater: () -> Unit,
    onImpression: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The pair is read as (points just earned, total points). For example, (0, 500) composes no
    // dialog at all, and (100, 0) shows the dialog without the total line.
    val (point, totalPoint) = pointDialogState.collectAsStateWithLifecycle().value
    if (point > 0) {
        // usePlatformDefaultWidth = false lets the content span the full window width instead of
        // the platform's dialog width.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(dismissOnClickOutside = true, usePlatformDefaultWidth = false),
        ) {
            DialogDivider()
            // A tap on this full-width box that the inner dialog does not consume also dismisses
            // it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onDismiss() }
                    .padding(horizontal = 30.dp),
                contentAlignment = Alignment.Center,
            ) {
                val bottomText = buildAnnotatedString {
                    if (totalPoint > 0) {
                        // The bolded range is found by searching for the formatted amount text
                        // inside the full description, so both strings must be formatted with the
                        // same totalPoint.
                        val highlight = stringResource(StringResources.point_amount_P, totalPoint)
                        val content = stringResource(StringResources.point_dialog_bottom_description_1, totalPoint)
                        append(content)
                        addStyle(
                            style = SpanStyle(fontWeight = AppTheme.typography.bold.fontWeight),
                            start = content.indexOf(highlight),
                            end = content.indexOf(highlight) + highlight.length,
                        )
                        // The newline is added only when the total line was written, so the second
                        // description never starts with an empty line.
                        append('\n')
                    }
                    append(stringResource(StringResources.point_dialog_bottom_description_2))
                }
                CollectPointDialog(
                    title = point,
                    description = bottomText,
                    primaryButtonText = stringResource(StringResources.collect_point_more),
                    onClickPrimary = onClickMorePoints,
                    secondaryButtonText = stringResource(StringResources.do_later),
                    onClickSecondary = onClickDoLater,
                    onClose = onDismiss,
                    onImpression = onImpression,
                )
            }
        }
    }
}

@Composable
fun DealEventSnackBar(
    snackBar: DealEventViewModel.ViewEvent.SnackBar,
    linkManager: InternalLinkManager,
    bottomMargin: Dp,
) {
    val snackBarState = rememberSnackBarState()
    val scope = rememberCoroutineScope()

    val context = LocalContext.current
    // This holds the content actually on screen. It is replaced only when a new id arrives, so
    // action clicks read the event being shown.
    val snackBarData = remember { mutableStateOf(snackBar) }

    SnackBar(
        message = snackBarData.value.message,
        state = snackBarState,
        snackBarAction = snackBarData.value.actionLabel?.let { actionLabel: String ->
            SnackBarAction.Action(
                actionLabel = actionLabel,
                onClick = {
                    snackBarData.value.link?.let { link: String ->
                        if (linkManager.isAppLink(Uri.parse(link))) {
                            // The link opens only if the manager treats it as an app link.
                            // Otherwise the click does nothing, and an event with no link or no
                            // label gets no action handling.
                            linkManager.openLink(context, link)
                        }
                    }
                },
            )
        } ?: SnackBarAction.None,
        snackBarType = snackBarData.value.type,
        bottomMargin = bottomMargin,
    )

    // 새 이벤트 id 일 때만 스낵바를 표시
    val lastProcessedEventId = remember { mutableStateOf(0L) }
    // Tracking starts at 0, so an event whose id is 0 is treated as already handled. The content
    // is updated before show so the new message is the one displayed.
    if (lastProcessedEventId.value != snackBar.id) {
        lastProcessedEventId.value = snackBar.id
        snackBarData.value = snackBar
        snackBarState.show(scope)
    }
}

@Composable
fun DealEventState(
    eventState: StateFlow<DealEventViewModel.ViewEvent?>,
    linkManager: InternalLinkManager,
    bottomMargin: Dp = 0.dp,
) {
    // A null event or any other event type composes nothing. Consecutive SnackBar events reuse the
    // same call site, so the remembered id in DealEventSnackBar persists between them.
    val event = eventState.collectAsStateWithLifecycle().value
    when (event) {
        is DealEventViewModel.ViewEvent.SnackBar -> {
            DealEventSnackBar(
                snackBar = event,
                linkManager = linkManager,
                bottomMargin = bottomMargin,
            )
        }
        else -> Unit
    }
}
