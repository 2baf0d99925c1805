/*
 * Renders the account settings screen: a top bar, a row with a logout button, a tappable
 * withdrawal row, a logout confirmation dialog and a loading spinner. User actions become
 * AccountSettingViewIntent values sent through dispatchViewIntent, and the screen itself holds
 * only the showDialog flag. Tapping logout sets that flag. LogoutConfirmDialog watches the flag
 * through a LaunchedEffect and builds or clears its dialog content. Loading calls the isLoading
 * lambda and starts or stops the spinner whenever the result changes.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttonspec.ButtonSize
import buttonspec.ButtonState
import buttonspec.ButtonStyle
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.AccountSettingViewModel.AccountSettingViewIntent
import kr.co.valrazo.designsystem.component.button.ButtonComponent
import kr.co.valrazo.designsystem.component.dialog.Dialog
import kr.co.valrazo.designsystem.component.dialog.DialogContent
import kr.co.valrazo.designsystem.component.dialog.DialogStatus
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarContent
import palette.AppColors
import palette.TextColorTokens
import resources.StringResources
import typography.AppTypography
import typography.textStyle

@Composable
fun AccountSettingScreen(
    modifier: Modifier = Modifier,
    isLoading: () -> Boolean = { false },
    dispatchViewIntent: (AccountSettingViewIntent) -> Unit = {},
) {
    // Local, non-hoisted flag that drives LogoutConfirmDialog. It is set only by the logout button
    // and cleared by confirm, cancel or dismiss.
    var showDialog by remember { mutableStateOf(false) }

    // Each handler is remembered without a key, so it keeps the dispatchViewIntent passed on the
    // first composition and stays the same instance across recompositions.
    val onBackClick = remember { { dispatchViewIntent(AccountSettingViewIntent.NavigateBack) } }

    val onLogoutClick = remember {
        {
            // The dialog opens locally before LogoutClick is sent. The actual logout is requested
            // only later, through LogoutConfirmed.
            showDialog = true
            dispatchViewIntent(AccountSettingViewIntent.LogoutClick)
        }
    }

    val onWithdrawalClick = remember { { dispatchViewIntent(AccountSettingViewIntent.WithdrawalClick) } }

    val onLogoutConfirm = remember {
        {
            // Confirm sends two intents in a fixed order: LogoutConfirmed first, then
            // DialogDismissed.
            showDialog = false
            dispatchViewIntent(AccountSettingViewIntent.LogoutConfirmed)
            dispatchViewIntent(AccountSettingViewIntent.DialogDismissed)
        }
    }

    val onLogoutCancel = remember {
        {
            // Cancel sends only LogoutCancelled, with no DialogDismissed.
            showDialog = false
            dispatchViewIntent(AccountSettingViewIntent.LogoutCancelled)
        }
    }

    Column(
        modifier = modifier,
    ) {
        TopBarComponent(
            modifier = Modifier.fillMaxWidth(),
            leftIcon = TopBarContent.Navigation.Back(onClick = onBackClick),
            title = TopBarContent.Title.Text(stringResource(id = StringResources.setting_menu_account)),
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background())
                .verticalScroll(rememberScrollState())
                .padding(top = 16.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.background())
                    .padding(start = 20.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(StringResources.account_setting_account_title),
                    Modifier,
                    style = textStyle(AppTypography.body, TextColorTokens.primary),
                )
                // The weighted spacer takes the leftover width and pushes the logout button to the
                // row's end.
                Spacer(modifier = Modifier.weight(1f))
                ButtonComponent(
                    modifier = Modifier.padding(start = 16.dp),
                    style = ButtonStyle.Secondary,
                    size = ButtonSize.S,
                    state = ButtonState.Enabled,
                    text = stringResource(StringResources.account_setting_account_logout),
                    onClick = onLogoutClick,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.background())
                    .clickableItem(onWithdrawalClick)
                    .padding(start = 20.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(StringResources.account_setting_account_withdrawal),
                    Modifier,
                    style = textStyle(AppTypography.body, TextColorTokens.primary),
                )
            }
        }
    }

    // The dialog and spinner are emitted after the Column. Dismissing the dialog only clears
    // showDialog and sends no intent.
    LogoutConfirmDialog(
        show = showDialog,
        onConfirmClick = onLogoutConfirm,
        onCancelClick = onLogoutCancel,
        onDismiss = remember { { showDialog = false } },
    )

    Loading(isLoading = isLoading)
}

@Composable
private fun Loading(isLoading: () -> Boolean) {
    val loadingSpinnerState = remember { LoadingSpinnerState() }
    // The lambda is invoked here rather than in AccountSettingScreen, so the loading value is read
    // in this composable's scope.
    val loading = isLoading()

    LoadingSpinner(loadingSpinnerState)
    // Keyed on the boolean, the effect restarts on every flip. For example, when loading goes from
    // true to false, the effect that called show is cancelled and a new one calls stop. show
    // receives this effect's coroutine scope, which ends on the next flip or when Loading leaves
    // composition.
    LaunchedEffect(loading) {
        if (loading) {
            loadingSpinnerState.show(this)
        } else {
            loadingSpinnerState.stop()
        }
    }
}

@Composable
private fun LogoutConfirmDialog(
    show: Boolean,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Kept separate from show so the content can be built inside the effect. Only this state
    // decides whether Dialog is composed.
    var dialogState: DialogStatus by remember {
        mutableStateOf(DialogStatus.Hidden)
    }

    // Hides the dialog locally and then forwards onDismiss, which in the screen clears showDialog.
    val internalDismiss = remember {
        {
            dialogState = DialogStatus.Hidden
            onDismiss()
        }
    }

    val content = stringResource(StringResources.account_setting_logout_confirm_dialog_message)
    val confirmText = stringResource(StringResources.account_setting_logout_confirm_dialog_ok)
    val cancelText = stringResource(id = StringResources.cancel)

    if (dialogState is DialogStatus.Show) {
        // An explicit cast is needed because a delegated var cannot be smart-cast after the is
        // check.
        Dialog(content = (dialogState as DialogStatus.Show).content)
    }

    // show 값이 바뀔 때마다 다이얼로그 표시 상태 갱신
    LaunchedEffect(show) {
        // The strings and callbacks are captured when the effect runs. Because the effect is keyed
        // only on show, later changes to them do not rebuild content while the dialog is open.
        // Confirm and cancel do not reset dialogState themselves: they clear showDialog in the
        // screen, show becomes false, and this effect then sets Hidden.
        dialogState = if (show) {
            DialogStatus.Show(
                DialogContent.ConfirmDialogContent(
                    content = content,
                    confirmText = confirmText,
                    onConfirmClick = onConfirmClick,
                    cancelText = cancelText,
                    onCancelClick = onCancelClick,
                    onDismiss = internalDismiss,
                ),
            )
        } else {
            DialogStatus.Hidden
        }
    }
}
