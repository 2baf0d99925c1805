/*
 * Shows a confirm dialog asking the user to write a review. Its message and button labels come
 * from string resources, and the three callbacks pass unchanged into the confirm content that
 * BasicDialog renders.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kr.co.valrazo.designsystem.component.dialog.BasicDialog
import kr.co.valrazo.designsystem.component.dialog.DialogContent
import resources.R

@Composable
public fun ReviewRequestDialog(
    onClickOk: () -> Unit,
    onClickCancel: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Which action each callback runs on, including dismissal, is decided by BasicDialog and
    // ConfirmDialogContent rather than here.
    BasicDialog(
        dialogContent = DialogContent.ConfirmDialogContent(
            confirmMessage = stringResource(id = R.string.review_request_dialog_content),
            okButtonText = stringResource(id = R.string.write_review),
            onClickOk = onClickOk,
            cancelButtonText = stringResource(id = R.string.review_request_dialog_cancel),
            onClickCancel = onClickCancel,
            onDismiss = onDismiss,
        ),
    )
}
