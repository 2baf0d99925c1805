/*
 * Shows a Material 3 alert with the request message, a confirm button and a cancel button. It
 * keeps no state, so the caller decides when it is shown and what each callback does.
 */
package kr.co.dralero.valrazo.presentation.review.view

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kr.co.dralero.valrazo.R

/** Asks, over a photo that has no review, whether to write a review of the product. */
@Composable
fun RequestReviewDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, onDismissRequest: () -> Unit) {
    // Tapping outside the dialog or pressing back calls onDismissRequest, which is separate from
    // the cancel button's onDismiss.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        text = { Text(stringResource(R.string.review_photo_request_review_message)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.review_photo_request_review_confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}
