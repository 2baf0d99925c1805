/*
 * Three vote dialogs: delete, report and write confirmation. Each builds a design-system Dialog
 * from localized strings and the caller's click callbacks. The delete and write-confirm dialogs
 * hold a DialogStatus in remembered state that starts Hidden and is set by a LaunchedEffect keyed
 * on their input, so the dialog first appears only after the initial composition has run the
 * effect. Their dismiss path resets the status to Hidden before calling the caller's onDismiss.
 * The report dialog keeps no state and is shown for as long as the caller composes it.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import kr.co.valrazo.designsystem.component.dialog.Dialog
import kr.co.valrazo.designsystem.component.dialog.DialogContent
import kr.co.valrazo.designsystem.component.dialog.DialogStatus
import resources.StringResources

@Composable
internal fun VoteDeleteDialog(
    key: Long,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit
) {
    var dialogStatus by remember { mutableStateOf<DialogStatus>(DialogStatus.Hidden) }

    // Hides the dialog before notifying the caller
    val internalDismiss = remember {
        {
            dialogStatus = DialogStatus.Hidden
            onDismiss()
        }
    }

    val title = stringResource(StringResources.vote_delete_dialog_title)
    val content = stringResource(StringResources.vote_delete_dialog_description)
    val confirmText = stringResource(StringResources.do_delete)
    val cancelText = stringResource(StringResources.close)

    // The cast is needed because a delegated var cannot be smart-cast after the is-check.
    if (dialogStatus is DialogStatus.Show) {
        Dialog(content = (dialogStatus as DialogStatus.Show).content)
    }

    // The effect reruns whenever key changes, so a new key value shows the dialog again even after
    // an earlier dismiss. The strings and callbacks are captured when the effect runs, and later
    // changes to them are not picked up until key changes.
    LaunchedEffect(key) {
        dialogStatus = DialogStatus.Show(
            content = DialogContent.TitleConfirmDialogContent(
                title = title,
                description = content,
                confirmText = confirmText,
                onConfirmClick = onConfirmClick,
                cancelText = cancelText,
                onCancelClick = onCancelClick,
                onDismiss = internalDismiss
            )
        )
    }
}

@Composable
internal fun VoteReportDialog(
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit
) {
    val title = stringResource(StringResources.detail_vote_dialog_report_title)
    val content = stringResource(StringResources.detail_vote_dialog_report_description)
    val confirmText = stringResource(StringResources.do_accuse)
    val cancelText = stringResource(StringResources.vote_report_dialog_cancel)

    // The content is wrapped in DialogStatus.Show only to read it back through content. Closing
    // the dialog is left to the caller, which must stop composing this function from onDismiss or
    // another callback.
    Dialog(
        content = DialogStatus.Show(
            content = DialogContent.TitleConfirmDialogContent(
                title = title,
                description = content,
                confirmText = confirmText,
                onConfirmClick = onConfirmClick,
                cancelText = cancelText,
                onCancelClick = onCancelClick,
                onDismiss = onDismiss
            )
        ).content
    )
}

@Composable
internal fun VoteWriteConfirmDialog(
    show: Boolean,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit
) {
    var dialogStatus by remember { mutableStateOf<DialogStatus>(DialogStatus.Hidden) }

    // Hides the dialog before notifying the caller
    val internalDismiss = remember {
        {
            dialogStatus = DialogStatus.Hidden
            onDismiss()
        }
    }

    val content = stringResource(StringResources.vote_write_confirm_message)
    val confirmText = stringResource(StringResources.vote_write_confirm_ok)
    val cancelText = stringResource(StringResources.vote_write_confirm_cancel)

    if (dialogStatus is DialogStatus.Show) {
        Dialog(content = (dialogStatus as DialogStatus.Show).content)
    }

    // The effect runs on first composition and on every change of show. When show is true it
    // builds the confirm content. When show is false it sets the status to Hidden, so the caller
    // can close the dialog without going through internalDismiss.
    LaunchedEffect(show) {
        dialogStatus = if (show) {
            DialogStatus.Show(
                content = DialogContent.ConfirmDialogContent(
                    content = content,
                    confirmText = confirmText,
                    onConfirmClick = onConfirmClick,
                    cancelText = cancelText,
                    onCancelClick = onCancelClick,
                    onDismiss = internalDismiss
                )
            )
        } else {
            DialogStatus.Hidden
        }
    }
}
