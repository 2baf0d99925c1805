/*
 * Shows a duplicate-authentication confirm dialog while show is true, holding its visibility in
 * local state. The effect keyed on show builds the content and reports an impression when show is
 * true; dismissing hides it locally before calling onDismiss.
 */
package kr.co.dralero.valrazo.presentation.authentication.compose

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
fun AuthenticationDuplicateDialog(
    show: Boolean,
    message: String,
    email: String,
    registerType: String,
    onConfirmClick: (email: String, registerType: String) -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit,
    onImpression: () -> Unit,
) {
    var dialogStatus by remember { mutableStateOf<DialogStatus>(DialogStatus.Hidden) }
    // Hiding here keeps the dialog closed even if the caller leaves show true, since the effect
    // only reruns when show changes.
    val internalDismiss = remember {
        {
            dialogStatus = DialogStatus.Hidden
            onDismiss()
        }
    }
    if (dialogStatus is DialogStatus.Show) {
        Dialog(content = (dialogStatus as DialogStatus.Show).content)
    }

    // Read during composition because stringResource is composable and cannot be called inside the
    // effect block.
    val dialogOkText =
        stringResource(id = StringResources.duplicate_authentication_dialog_ok)
    val dialogCancelText =
        stringResource(id = StringResources.duplicate_authentication_dialog_cancel)
    // A changed message, email or registerType while show stays true does not rebuild the content.
    LaunchedEffect(show) {
        dialogStatus = when (show) {
            true -> DialogStatus.Show(
                DialogContent.ConfirmDialogContent(
                    title = message,
                    confirmButtonText = dialogOkText,
                    onConfirmClick = { onConfirmClick(email, registerType) },
                    cancelButtonText = dialogCancelText,
                    onCancelClick = onCancelClick,
                    onDismiss = internalDismiss
                )
            )

            else -> DialogStatus.Hidden
        }
        if (show) {
            onImpression()
        }
    }
}
