/*
 * Renders the withdrawal-reason step: a top bar, a scrollable radio list of reasons, and
 * cancel/next buttons pinned over the bottom of that list. All state is read from the supplied
 * view state, and every user action leaves as an Intent through dispatchViewIntent. The screen
 * asks for the reasons with FetchWithdrawalReason on first composition and again from the error
 * state's retry button. Selecting a reason expands a text field or an action card under it, and
 * once that expansion settles the list scrolls so the item sits at the top. Typed text passes
 * through truncateInput before it is dispatched.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonKind
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.FilledButtonKind
import buttonstyle.FilledButtonSize
import buttonstyle.FilledButtonState
import colors.ColorBackgroundPrimary
import colors.ColorBackgroundSecondary
import colors.TextColors
import imageconfig.ImageSize
import placeholder.PlaceholderImages as ImagePlaceholders
import kotlin.ranges.coerceAtMost
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.valrazo.designsystem.extentions.noRippleClickable
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalReasonViewModel.WithdrawalReasonIntent as Intent
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalReasonViewModel.WithdrawalReasonViewState
import kr.co.valrazo.designsystem.component.button.ActionButton
import kr.co.valrazo.designsystem.component.button.FilledActionButton
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.component.radio_button.RadioButton
import kr.co.valrazo.designsystem.component.textfield.TextField
import kr.co.valrazo.designsystem.component.title.Title
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarContent
import kr.co.valrazo.designsystem.foundation.icon.IconTokens
import kr.co.valrazo.designsystem.template.emptyState.EmptyState
import kr.co.valrazo.designsystem.template.emptyState.EmptyStateAlignment
import model.WithdrawalReason
import radio.RadioButtonState
import resources.R
import textfieldstyle.TextFieldHelperText
import textfieldstyle.TextFieldLabel
import textfieldstyle.TextFieldState
import textfieldstyle.TextFieldType
import titlestyle.TitleSize
import titlestyle.TitleType
import typography.TypographyTokens
import typography.textStyleOf

// maxLength를 넘는 입력은 잘라내거나, 이미 가득 찬 상태에서 늘어나면 이전 값을 유지한다
private fun truncateInput(old: TextFieldValue, maxLength: Int = 100, new: TextFieldValue): TextFieldValue {
    // Works in two passes over the new value: first it may drop the IME composition, then it
    // enforces maxLength against both the old and new text.
    val oldText = old.text
    val newText = new.text
    val newSelection = new.selection
    return new.run {
        // When the text is identical and only the selection moved (a cursor move or tap), the
        // composition range is cleared; otherwise the incoming composition is kept.
        val composition =
                if (oldText == newText && old.selection != newSelection) null else this.composition
        copy(composition = composition)
    }.run {
        // Values at or under maxLength pass through unchanged after the first pass.
        if (text.length > maxLength) {
            val text = text
            val selection = selection
            // If the field was already full and the edit makes it longer, the edit is rejected and
            // the old text is kept, with the new selection clamped to it. Example with maxLength
            // 100: old length 100, new length 101 returns the old text with a selection of at most
            // 100.
            if (oldText.length >= maxLength && text.length > oldText.length) {
                old.copy(selection = TextRange(selection.start.coerceAtMost(oldText.length),selection.end.coerceAtMost(oldText.length)))
            } else {
                // Otherwise the new text is cut to its first maxLength characters. Example: old
                // length 95 and a paste giving 110 keeps characters 0 to 99, and a cursor at 110
                // is clamped to 100.
                val shortenText = text.substring(0, maxLength)
                copy(
                        text = shortenText,
                        selection = TextRange(selection.start.coerceAtMost(shortenText.length), selection.end.coerceAtMost(shortenText.length))
                )
            }
        } else {
            this
        }
    }
}

@Composable
fun WithdrawalReasonScreen(
    getViewState: () -> WithdrawalReasonViewState,
    modifier: Modifier = Modifier,
    dispatchViewIntent: (Intent) -> Unit = { },
) {
    // The supplier is called once per composition of this function, and the lambdas below read
    // from this snapshot.
    val viewState = getViewState()

    // remember has no keys, so these callbacks keep the dispatchViewIntent passed on first
    // composition.
    val onBack = remember { { dispatchViewIntent(Intent.OnBackPressed) } }
    val onRetry = remember { { dispatchViewIntent(Intent.FetchWithdrawalReason) } }

    Column(modifier = modifier.background(ColorBackgroundPrimary)) {
        TopBar(
                modifier = Modifier.fillMaxWidth(),
                navigation = TopBarContent.Navigation.Back(onClick = onBack),
                title = TopBarContent.Title.None(),
        )
        // The reason list is composed only once the state reports it loaded; until then only the
        // top bar is drawn in this Column.
        if (viewState.isLoaded) {
            ReasonContent(
                    getReasons = { viewState.reasons },
                    dispatchViewIntent = dispatchViewIntent,
                    selectedReasonId = viewState.selectedReasonId,
                    reasonInputField = { viewState.reasonInputField },
                    isNextEnabled = { viewState.isSubmittable },
            )
        }
    }

    // The spinner and the error state are emitted after the Column, into whatever layout the
    // caller places this screen in.
    Loading(isLoading = { viewState.isLoading })

    if (viewState.isError) {
        EmptyState(
                title = stringResource(R.string.empty_state_api_error),
                description = stringResource(R.string.empty_state_retry_later),
                alignment = EmptyStateAlignment.Center,
                icon = IconTokens.Line.InfoLine,
                buttonText = stringResource(R.string.retry_page_load),
                onButtonClick = onRetry,
        )
    }

    // Keyed on Unit, so the fetch runs once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        dispatchViewIntent(Intent.FetchWithdrawalReason)
    }
}

@Composable
private fun PageTitle(modifier: Modifier = Modifier) {
    Column(
            modifier = modifier,
    ) {
        Title(
                text = stringResource(R.string.withdrawal_reason_title),
                size = TitleSize.L,
                type = TitleType.Page(),
        )
    }
}

/**
 * 사유 목록을 갖고 있는 Content 입니다.
 */
@Composable
private fun ColumnScope.ReasonContent(
        getReasons: () -> List<WithdrawalReason>,
        dispatchViewIntent: (Intent) -> Unit = {},
        selectedReasonId: Int?,
        reasonInputField: () -> TextFieldValue,
        isNextEnabled: () -> Boolean
) {
    // viewportHeightPx and lastItemHeightPx are both 0 until the first layout pass reports them,
    // and they drive the trailing spacer below.
    val scrollState = rememberScrollState()
    var viewportHeightPx by remember { mutableIntStateOf(0) }
    var lastItemHeightPx by remember { mutableIntStateOf(0) }
    // Only the last item receives this callback, so lastItemHeightPx always tracks that item's
    // current height, including its expanded part.
    val onLastItemPlaced = remember { { height: Int -> lastItemHeightPx = height } }

    PageTitle(modifier = Modifier.padding(top = 16.dp))

    Box(
            modifier = Modifier
                    .fillMaxSize()
                    .onGloballyPositioned {
                        // The measured height of this Box is the visible height of the scroll
                        // area.
                        viewportHeightPx = it.size.height
                    }
    ) {
        // 리스트 (스크롤)
        Column(
                modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
        ) {
            Spacer(Modifier.size(24.dp))

            val reasons = getReasons()
            // On an empty list lastIndex is -1, so no item reports its height and the trailing
            // spacer equals the whole viewport height.
            val lastIndex = reasons.lastIndex

            reasons.forEachIndexed { index, reason ->
                AnimatedReasonItem(
                        reason = reason,
                        isSelected = selectedReasonId != null && reason.id == selectedReasonId,
                        dispatchViewIntent = dispatchViewIntent,
                        reasonInputField = reasonInputField,
                        scrollState = scrollState,
                        onItemPlaced = if (index == lastIndex) onLastItemPlaced else null,
                )
            }

            // 마지막 항목도 화면 위쪽까지 스크롤될 수 있도록 남는 높이를 비워 둔다
            val freeSpacePx = (viewportHeightPx - lastItemHeightPx).coerceAtLeast(0)
            // Example: a viewport of 1800 px and a last item of 300 px give a 1500 px spacer,
            // converted to dp with the current density so the last item can scroll to the top. The
            // value is clamped at 0 when the item is taller than the viewport.
            Spacer(Modifier.height(with(LocalDensity.current) { freeSpacePx.toDp() }))
        }
        // Drawn after the list inside the Box, so this white-to-transparent strip sits above the
        // list's top edge.
        Box(
                modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                        .background(
                                Brush.verticalGradient(
                                        listOf(
                                                Color.White,
                                                Color.Transparent
                                        )
                                )
                        )
                        .align(Alignment.TopCenter)
        )

        // Aligned to the bottom of the same Box, so the buttons overlay the end of the scrolling
        // list rather than taking space below it.
        ReasonButtons(
                isEnabled = isNextEnabled(),
                modifier = Modifier.align(Alignment.BottomCenter),
                dispatchViewIntent = dispatchViewIntent
        )
    }
}

@Composable
private fun AnimatedReasonItem(
        reason: WithdrawalReason,
        isSelected: Boolean,
        dispatchViewIntent: (Intent) -> Unit,
        reasonInputField: () -> TextFieldValue,
        scrollState: ScrollState,
        onItemPlaced: ((Int) -> Unit)? = null,
) {
    // Holds the item's top offset inside the scrolling Column, which is the same coordinate range
    // that ScrollState scrolls over.
    var itemTopY by remember { mutableFloatStateOf(0f) }

    Column(
            modifier = Modifier
                    .onGloballyPositioned { coordinates ->
                        // 선택되었을 때 스크롤 목표로 쓰는 위치
                        itemTopY = coordinates.positionInParent().y
                        // The reported height covers the whole Column, so the last item's size
                        // changes as its expanded content appears or disappears.
                        onItemPlaced?.invoke(coordinates.size.height)
                    },
    ) {
        // The reason row is always shown; only the content below it animates with selection.
        ReasonItem(reason = reason, isSelected = isSelected, dispatchViewIntent = dispatchViewIntent)
        AnimatedVisibility(
                visible = isSelected,
                enter = fadeIn() + expandVertically(),
                exit = shrinkVertically() + fadeOut()
        ) {
            // Keyed on the transition state, so the scroll runs once the enter animation has
            // settled at Visible and the expanded content has its full height. animateScrollTo
            // clamps the target to the scroll range.
            LaunchedEffect(transition.currentState, isSelected) {
                if (isSelected && transition.currentState == EnterExitState.Visible) {
                        scrollState.animateScrollTo(itemTopY.toInt())
                }
            }
            // An item that takes input shows the text field even if it also has an action; an item
            // with neither shows nothing when expanded.
            if (reason.hasInput) {
                ReasonItemInputText(textFieldValue = reasonInputField(), dispatchViewIntent = dispatchViewIntent)
            } else {
                reason.action?.let {
                    ReasonItemCard(action = it, dispatchViewIntent = dispatchViewIntent)
                }
            }
        }
    }
}

@Composable
private fun ReasonButtons(isEnabled: Boolean, modifier: Modifier = Modifier, dispatchViewIntent: (Intent) -> Unit = {}) {
    // Cancel sends GoToMyPage and Next sends GoToWithdrawalNotice; both callbacks are remembered
    // without keys.
    val onCancel = remember { { dispatchViewIntent(Intent.GoToMyPage) } }
    val onNext = remember { { dispatchViewIntent(Intent.GoToWithdrawalNotice) } }
    
    Column(
            modifier = modifier
                    .fillMaxWidth()
                    .navigationBarsPadding(),
    ) {
        // This transparent-to-white strip above the buttons fades list content that scrolls under
        // them.
        Box(
                modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                        .background(
                                Brush.verticalGradient(
                                        listOf(
                                                Color.Transparent,
                                                Color.White
                                        )
                                )
                        )
        )
        Row(
                modifier = Modifier
                        .fillMaxWidth()
                        .background(ColorBackgroundPrimary)
                        .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
        ) {
            ActionButton(
                    kind = ButtonKind.Primary,
                    size = ButtonSize.XL,
                    state = ButtonState.Enabled,
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.withdrawal_button_cancel),
                    onClick = onCancel
            )
            // Only the Next button depends on isEnabled; Cancel is always passed the enabled
            // state.
            FilledActionButton(
                    kind = FilledButtonKind.Primary,
                    size = FilledButtonSize.XL,
                    state = if (isEnabled) FilledButtonState.Enabled else FilledButtonState.Disabled,
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.next),
                    onClick = onNext,
            )
        }
    }
}

@Composable
private fun ReasonItemCard(action: WithdrawalReason.Action, dispatchViewIntent: (Intent) -> Unit = {}) {
    // The outer padding spaces the card from the screen edges, and the inner padding spaces the
    // content inside the rounded background.
    Column(
            modifier = Modifier
                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp)
                    .fillMaxWidth()
                    .background(ColorBackgroundSecondary, RoundedCornerShape(16.dp))
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The same placeholder image is used while the icon loads and when loading fails.
        CoilImage(
                model = action.icon,
                contentDescription = null,
                imageSize = ImageSize.S,
                modifier = Modifier.size(64.dp),
                placeholder = painterResource(ImagePlaceholders.image),
                error = painterResource(ImagePlaceholders.image),
        )
        Text(
                text = action.title,
                style = textStyleOf(TypographyTokens.subtitle1, TextColors.primary),
        )
        Text(
                text = action.description,
                style = textStyleOf(TypographyTokens.body2, TextColors.primary),
        )
        // The button is shown only when the action has a label, and that label doubles as the
        // actionName in the dispatched intent.
        action.button?.let { button ->
            val onClick = remember {
                {
                    // Two intents are sent in order: the click is reported first, then the
                    // action's link is opened. The lambda is remembered without keys, so it keeps
                    // the button and link from first composition.
                    dispatchViewIntent(Intent.ActionButtonClicked(actionName = button))
                    dispatchViewIntent(Intent.OpenDeepLink(action.link))
                }
            }
            ActionButton(
                    kind = ButtonKind.Secondary,
                    size = ButtonSize.M,
                    state = ButtonState.Enabled,
                    modifier = Modifier.fillMaxWidth(),
                    label = button,
                    onClick = onClick,
            )
        }
    }
}

@Composable
private fun ReasonItem(
        reason: WithdrawalReason,
        isSelected: Boolean,
        dispatchViewIntent: (Intent) -> Unit = {},
) {
    // Tapping the row and toggling the radio both send SelectReason with this reason's id, so
    // either target selects it.
    val onClick = remember { { dispatchViewIntent(Intent.SelectReason(reason.id)) } }
    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorBackgroundPrimary)
                    .noRippleClickable(onClick)
                    .padding(start = 20.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
                modifier = Modifier.size(24.dp),
                state = RadioButtonState.of(true, isSelected),
                onCheckedChange = { dispatchViewIntent(Intent.SelectReason(reason.id)) },
        )
        Text(
                text = reason.text,
                style = textStyleOf(TypographyTokens.body1, TextColors.primary),
        )
    }
}

@Composable
private fun ReasonItemInputText(
        textFieldValue: TextFieldValue,
        dispatchViewIntent: (Intent) -> Unit = {},
) {
    // Keyed on the current value, so each edit is compared with the latest text; truncateInput
    // applies its default limit of 100 characters before the result is dispatched.
    val onValueChange = remember(textFieldValue) { { field: TextFieldValue ->
        val changedField = truncateInput(textFieldValue, new = field)
        dispatchViewIntent(Intent.ReasonInputChanged(textField = changedField))
    } }
    
    // The field shows the state's value, so text appears only after the dispatched
    // ReasonInputChanged comes back in a new view state.
    TextField(
            value = textFieldValue,
            onValueChange = onValueChange,
            type = TextFieldType.Multiline,
            singleLine = false,
            label = TextFieldLabel.None,
            helperText = TextFieldHelperText.None,
            state = TextFieldState.Enabled,
            modifier = Modifier
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp)
                    .fillMaxWidth(),
            placeholder = stringResource(R.string.withdrawal_reason_placeholder),
    )
}

@Composable
private fun Loading(isLoading: () -> Boolean) {
    // The spinner state survives recomposition, and the spinner composable is always emitted;
    // visibility is driven only through show and hide.
    val loadingSpinnerState = remember { LoadingSpinnerState() }
    val loading = isLoading()
    LoadingSpinner(state = loadingSpinnerState)
    // The effect restarts whenever loading flips. show receives the effect's own coroutine scope,
    // and that scope is cancelled on the next flip before hide runs.
    LaunchedEffect(loading) {
        if (loading) {
            loadingSpinnerState.show(this)
        } else {
            loadingSpinnerState.hide()
        }
    }
}
