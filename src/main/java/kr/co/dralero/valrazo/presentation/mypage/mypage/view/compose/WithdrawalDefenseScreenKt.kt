/*
 * Builds the Compose screen shown before account withdrawal: a title with the user's nickname,
 * three tappable cards with order, point and coupon counts, and a bottom bar with an agreement
 * checkbox, a cancel button and a withdraw button. Every composable reads data from a
 * WithdrawalDefenseViewState and sends user actions as WithdrawalDefenseIntent values through one
 * dispatchViewIntent callback. WithdrawalDefenseScreen holds a local showDialog flag. The withdraw
 * button sets it, and WithdrawalConfirmDialog turns it into a two-button dialog through a
 * LaunchedEffect. On first composition the screen asks for the nickname and then the shopping
 * data. Confirming the dialog dispatches the confirm click and then Withdrawal.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttonstyle.PrimaryButtonSize
import buttonstyle.PrimaryButtonState
import buttonstyle.PrimaryButtonType
import buttonstyle.SecondaryButtonSize
import buttonstyle.SecondaryButtonState
import buttonstyle.SecondaryButtonType
import checkboxstyle.CheckboxSize
import checkboxstyle.CheckboxState
import checkboxstyle.CheckboxType
import kr.co.dralero.valrazo.common.extension.toCommaString
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem as clickable
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalDefenseViewModel.WithdrawalDefenseIntent
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalDefenseViewModel.WithdrawalDefenseViewState
import kr.co.valrazo.designsystem.component.button.PrimaryButton
import kr.co.valrazo.designsystem.component.button.SecondaryButton
import kr.co.valrazo.designsystem.component.checkbox.Checkbox
import kr.co.valrazo.designsystem.component.dialog.DialogContent
import kr.co.valrazo.designsystem.component.dialog.DialogStatus
import kr.co.valrazo.designsystem.component.dialog.ShowDialog
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.component.title.Title
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarItem
import kr.co.valrazo.designsystem.foundation.icon.ValrazoIcons
import kr.co.valrazo.designsystem.foundation.shadow.dropShadow
import kr.co.valrazo.designsystem.template.emptyState.EmptyState
import kr.co.valrazo.designsystem.template.emptyState.EmptyStateAlignment
import palette.AppColors
import palette.TextColorTokens
import resources.DrawableResources
import resources.StringResources
import shadowstyle.ShadowPosition
import titlestyle.TitleSize
import titlestyle.TitleType
import typography.AppTypography
import typography.toTextStyle

/**
 * Reads the view state through a getter once per recomposition. Every callback below is remembered
 * without keys, so it keeps the dispatchViewIntent passed on the first composition, and a
 * different lambda passed later is not used by them.
 */
@Composable
fun WithdrawalDefenseScreen(
    getViewState: () -> WithdrawalDefenseViewState,
    modifier: Modifier = Modifier,
    dispatchViewIntent: (WithdrawalDefenseIntent) -> Unit = {}
) {
    val viewState = getViewState()
    // Dialog visibility is UI-only state kept here rather than in the view state. It is held by
    // remember, not rememberSaveable, so it resets to false when this composable is created again.
    var showDialog by remember { mutableStateOf(false) }

    val onBackPressed: () -> Unit = remember {
        { dispatchViewIntent(WithdrawalDefenseIntent.OnBackPressed) }
    }
    val onRetry: () -> Unit = remember {
        { dispatchViewIntent(WithdrawalDefenseIntent.FetchUserShoppingData) }
    }
    // Flips showDialog before sending the click intent. WithdrawalConfirmDialog's effect is keyed
    // on that flag, so this flip is what opens the dialog.
    val onClickSolidButton: () -> Unit = remember {
        {
            showDialog = true
            dispatchViewIntent(WithdrawalDefenseIntent.ClickWithdrawalButton)
        }
    }

    // Order matters: the dialog flag is cleared, the confirm click is reported, and only then is
    // the Withdrawal intent sent.
    val onClickConfirm: () -> Unit = remember {
        {
            showDialog = false
            dispatchViewIntent(WithdrawalDefenseIntent.ClickWithdrawalDialogConfirmButton)
            dispatchViewIntent(WithdrawalDefenseIntent.Withdrawal)
        }
    }

    val onClickCancel: () -> Unit = remember {
        {
            showDialog = false
            dispatchViewIntent(WithdrawalDefenseIntent.ClickWithdrawalDialogCancelButton)
        }
    }

    // The loading spinner, error state and dialog below are emitted after this column as siblings
    // in the caller's layout, not inside the column.
    Column(
        modifier = modifier
            .background(AppColors.background),
    ) {
        TopBarComponent(
            modifier = Modifier.fillMaxWidth(),
            leading = TopBarItem.Leading.Back(onClick = onBackPressed),
            trailing = TopBarItem.Trailing.None(),
        )
        // Passes a lambda instead of the string, so the nickname is read inside PageTitle when it
        // composes.
        PageTitle(
            getNickName = { viewState.nickname },
            modifier = Modifier.padding(top = 16.dp)
        )

        // When isSubmittable is false, only the top bar and title are shown, with no cards and no
        // buttons.
        if (viewState.isSubmittable) {
            DefenseContent(
                viewState = viewState,
                dispatchViewIntent = dispatchViewIntent,
                onShowDialog = onClickSolidButton
            )
        }
    }

    Loading(isLoading = { viewState.isLoading })

    // The error view is shown in addition to the column. Retry dispatches only
    // FetchUserShoppingData and does not fetch the nickname again.
    if (viewState.isError) {
        EmptyState(
            title = stringResource(id = StringResources.empty_state_api_error),
            description = stringResource(id = StringResources.empty_state_retry_later),
            alignment = EmptyStateAlignment.Center,
            icon = ValrazoIcons.Glyph.InfoLine,
            buttonText = stringResource(id = StringResources.retry_page_load),
            onClick = onRetry
        )
    }

    // onDismiss clears showDialog. The next withdraw click then changes the flag from false to
    // true again, which restarts the dialog's effect.
    WithdrawalConfirmDialog(
        show = showDialog,
        onConfirmClick = onClickConfirm,
        onCancelClick = onClickCancel,
        onDismiss = remember { { showDialog = false } },
        dispatchViewIntent = dispatchViewIntent,
    )

    // Keyed on Unit, so it runs once each time the screen enters composition. The nickname is
    // requested before the shopping data.
    LaunchedEffect(Unit) {
        dispatchViewIntent(WithdrawalDefenseIntent.FetchUserNickname)
        dispatchViewIntent(WithdrawalDefenseIntent.FetchUserShoppingData)
    }
}

/**
 * Shows the page title with the nickname filled in. While the nickname is empty, the column is
 * emitted with no title, so the title appears only after the nickname arrives.
 */
@Composable
fun PageTitle(
    getNickName: () -> String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        val nickName = getNickName()
        if (nickName.isNotEmpty()) {
            Title(
                text = stringResource(StringResources.withdrawal_defense_title, nickName),
                size = TitleSize.L,
                type = TitleType.Page(),
            )
        }
    }
}

/**
 * Stacks a vertically scrolling column of cards under a button bar pinned to the bottom of the
 * same Box. The bar's measured height is fed back into a trailing spacer, so the last card can
 * scroll fully above the bar.
 */
@Composable
fun DefenseContent(
    viewState: WithdrawalDefenseViewState,
    dispatchViewIntent: (WithdrawalDefenseIntent) -> Unit = {},
    onShowDialog: () -> Unit = {}
) {
    val onGoToOrderCatalog: () -> Unit = remember {
        { dispatchViewIntent(WithdrawalDefenseIntent.GoToOrderCatalog) }
    }
    val onGoToPointHistory: () -> Unit = remember {
        { dispatchViewIntent(WithdrawalDefenseIntent.GoToPointHistory) }
    }
    val onGoToCouponBox: () -> Unit = remember {
        { dispatchViewIntent(WithdrawalDefenseIntent.GoToCouponBox) }
    }
    // Pixel height of the bottom buttons, reserved at the end of the scrolling content
    var bottomButtonsHeight by remember { mutableIntStateOf(0) }

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // The orders card is the only card whose emphasis depends on state. When hasOrders is
            // true, it gets the bold info message and the primary-colour border. A null orderCount
            // is shown as "0".
            DefenseDataCard(
                imageResource = DrawableResources.icon_delivery_rocket_a_3d,
                title = stringResource(StringResources.withdrawal_defense_order_title),
                description = stringResource(
                    StringResources.withdrawal_defense_order_description,
                    viewState.orderCount?.toCommaString() ?: "0",
                ),
                infoMessage = stringResource(
                    if (viewState.hasOrders) {
                        StringResources.withdrawal_defense_order_info_bold_message
                    } else {
                        StringResources.withdrawal_defense_order_info_message
                    }
                ),
                isBold = viewState.hasOrders,
                onClick = onGoToOrderCatalog,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The points card is never bold. A null point value is shown as "0".
            DefenseDataCard(
                imageResource = DrawableResources.icon_point_a_3d,
                title = stringResource(StringResources.withdrawal_defense_point_title),
                description = stringResource(
                    StringResources.withdrawal_defense_point_description,
                    viewState.point?.toCommaString() ?: "0",
                ),
                infoMessage = stringResource(StringResources.withdrawal_defense_point_info_message),
                isBold = false,
                onClick = onGoToPointHistory,
            )

            Spacer(modifier = Modifier.height(16.dp))
            // The coupon card relies on the default isBold of false. A null couponCount is shown
            // as "0".
            DefenseDataCard(
                imageResource = DrawableResources.icon_coupon_a_3d,
                title = stringResource(StringResources.withdrawal_defense_coupon_title),
                description = stringResource(
                    StringResources.withdrawal_defense_coupon_description,
                    viewState.couponCount?.toCommaString() ?: "0",
                ),
                infoMessage = stringResource(StringResources.withdrawal_defense_coupon_info_message),
                onClick = onGoToCouponBox,
            )
            Spacer(modifier = Modifier.height(14.dp))

            // Converts the measured pixel height to dp. It starts at 0, so on the first frame
            // nothing is reserved until onGloballyPositioned reports the bar's height and triggers
            // a recomposition.
            Spacer(modifier = Modifier.height(with(LocalDensity.current) { bottomButtonsHeight.toDp() }))
        }

        // 고정 영역
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(Color.White, Color.Transparent)
                    )
                )
                .align(Alignment.TopCenter)
        )
        // The measured height covers the whole button column, including its 24dp gradient strip.
        // That strip overlaps the cards, so the spacer also reserves room for it.
        WithdrawalButtons(
            hasOrdering = viewState.hasOrders,
            isChecked = viewState.isAgreed,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onGloballyPositioned(
                    remember {
                        { bottomButtonsHeight = it.size.height }
                    }
                ),
            dispatchViewIntent = dispatchViewIntent,
            onClickSolidButton = onShowDialog,
        )
    }
}

/**
 * Draws one tappable summary card: an icon in a circle, a title and a description, an arrow, and
 * an info row below. When isBold is true, the border is added ahead of the shadow and background
 * in the modifier chain. clickable comes before padding, so the whole card, padding included,
 * responds to taps.
 */
@Composable
fun DefenseDataCard(
    imageResource: Int,
    title: String,
    description: String,
    infoMessage: String,
    modifier: Modifier = Modifier,
    isBold: Boolean = false,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = (
            if (isBold) {
                modifier.then(
                    Modifier.border(1.dp, AppColors.primary, RoundedCornerShape(16.dp))
                )
            } else {
                modifier
            }
            )
            .fillMaxWidth()
            .dropShadow(ShadowPosition.TOP, 8.dp)
            .background(AppColors.background, RoundedCornerShape(16.dp))
            .clickable(onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // title
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(AppColors.iconBackground, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(imageResource),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                )
            }
            Column {
                Text(
                    text = title,
                    style = AppTypography.title.toTextStyle(TextColorTokens.primary),
                )
                Text(
                    text = description,
                    style = AppTypography.body.toTextStyle(AppColors.primary),
                )
            }
            // The weighted spacer takes the leftover width and pushes the arrow icon to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = ValrazoIcons.Glyph.ArrowRight.painterResource(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
        }

        // info message
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.primaryLight, RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = ValrazoIcons.Glyph.CautionSolid.painterResource(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppColors.primary,
            )
            Text(
                text = infoMessage,
                modifier = Modifier.weight(1f),
                style = AppTypography.caption.toTextStyle(AppColors.primary),
            )
        }
    }
}

/**
 * Keeps one LoadingSpinnerState for the life of this composable. The effect is keyed on the
 * boolean, so show or hide runs only when the value changes. show receives the effect's coroutine
 * scope, which is cancelled when the key changes or this leaves composition.
 */
@Composable
private fun Loading(
    isLoading: () -> Boolean
) {
    val showLoading = isLoading()
    val spinnerState = remember { LoadingSpinnerState() }
    LoadingSpinner(spinnerState)

    LaunchedEffect(showLoading) {
        if (showLoading) {
            spinnerState.show(this)
        } else {
            spinnerState.hide()
        }
    }
}

/**
 * Renders the bottom bar: a gradient strip, the agreement checkbox and two buttons. The checkbox
 * state is ENABLED only when hasOrdering is false. The withdraw button is enabled only when
 * isChecked is true. The cancel button dispatches GoToMyPage, and the withdraw button calls
 * onClickSolidButton.
 */
@Composable
fun WithdrawalButtons(
    hasOrdering: Boolean,
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    dispatchViewIntent: (WithdrawalDefenseIntent) -> Unit = {},
    onClickSolidButton: () -> Unit = {},
) {
    val onClickCancel: () -> Unit = remember {
        { dispatchViewIntent(WithdrawalDefenseIntent.GoToMyPage) }
    }
    // The new checked value is only dispatched. What is displayed comes back through isAgreed in
    // the view state, because the checkbox does not hold its own value.
    val onCheckedChange: (Boolean) -> Unit = remember {
        { dispatchViewIntent(WithdrawalDefenseIntent.ToggleAgreement(isAgreed = it)) }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // A transparent-to-white strip above the opaque button area fades the cards that scroll
        // beneath it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, Color.White)
                    )
                )
        )
        Box(modifier = Modifier.fillMaxWidth().background(AppColors.background)) {
            Checkbox(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                state = if (!hasOrdering) CheckboxState.ENABLED else CheckboxState.DISABLED,
                checked = isChecked,
                enabled = true,
                text = stringResource(StringResources.withdrawal_defense_checkbox_text),
                size = CheckboxSize.S,
                type = CheckboxType.NORMAL,
                onCheckedChange = onCheckedChange
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.background)
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrimaryButton(
                type = PrimaryButtonType.Primary,
                size = PrimaryButtonSize.XL,
                state = PrimaryButtonState.Enabled,
                modifier = Modifier.weight(1f),
                text = stringResource(StringResources.withdrawal_button_cancel),
                onClick = onClickCancel,
            )
            SecondaryButton(
                type = SecondaryButtonType.Primary,
                size = SecondaryButtonSize.XL,
                state = if (isChecked) SecondaryButtonState.Enabled else SecondaryButtonState.Disabled,
                modifier = Modifier.weight(1f),
                text = stringResource(StringResources.withdrawal_defense_solid_button),
                onClick = onClickSolidButton,
            )
        }
    }
}

/**
 * Mirrors the show flag into a local DialogStatus through an effect and builds the two-button
 * content there. The strings are resolved during composition because stringResource can only be
 * called from a composable, not from the effect's coroutine.
 */
@Composable
fun WithdrawalConfirmDialog(
    show: Boolean,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit,
    dispatchViewIntent: (WithdrawalDefenseIntent) -> Unit = {},
) {
    var dialogState by remember {
        mutableStateOf<DialogStatus>(DialogStatus.Hidden)
    }

    // A dismiss from the dialog itself hides it locally first and then tells the parent, so both
    // flags return to hidden.
    val internalDismiss: () -> Unit = remember {
        {
            dialogState = DialogStatus.Hidden
            onDismiss()
        }
    }

    val title = stringResource(StringResources.withdrawconfirm_title)
    val description = stringResource(StringResources.withdrawconfirm_description)
    val positive = stringResource(StringResources.withdrawconfirm_positive)
    val negative = stringResource(StringResources.withdrawconfirm_negative)

    // dialogState is a delegated var, so Kotlin cannot smart-cast it, and the explicit cast below
    // is needed to reach content.
    if (dialogState is DialogStatus.Show) {
        ShowDialog(
            dialogContent = (dialogState as DialogStatus.Show).content,
        )
    }
    // The content captures the callbacks and strings present when show last changed. The
    // impression intent is sent each time show becomes true, not while it stays true.
    LaunchedEffect(show) {
        dialogState = if (show) {
            DialogStatus.Show(
                DialogContent.TwoButton(
                    title,
                    description,
                    positive,
                    onConfirmClick,
                    negative,
                    onCancelClick,
                    internalDismiss
                )
            )
        } else {
            DialogStatus.Hidden
        }
        if (show) {
            dispatchViewIntent(WithdrawalDefenseIntent.ImpressionWithdrawalDialog)
        }
    }
}
