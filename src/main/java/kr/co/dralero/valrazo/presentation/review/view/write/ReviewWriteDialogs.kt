package kr.co.dralero.valrazo.presentation.review.view.write

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.R
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import kr.co.valrazo.designsystem.template.bottomSheet.HDSBottomSheet

/** One dialog a screen effect ([id]): it shows until it is answered or dismissed. */
@Composable
private fun EffectDialog(
    id: Any?,
    message: String,
    confirm: String,
    onConfirm: () -> Unit,
    dismiss: String? = null,
    onDismissButton: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    var shownFor by remember { mutableStateOf<Any?>(null) }
    var answered by remember { mutableStateOf<Any?>(null) }
    shownFor = id
    if (answered == shownFor) return
    AlertDialog(
        onDismissRequest = { answered = id; onDismiss() },
        text = { Text(message) },
        confirmButton = { TextButton({ answered = id; onConfirm() }) { Text(confirm) } },
        dismissButton = dismiss?.let { { TextButton({ answered = id; onDismissButton(); onDismiss() }) { Text(it) } } },
    )
}

/** Asks to keep the form's rating as a draft before leaving; [onConfirm] keeps it and leaves. */
@Composable
fun ReviewWriteDraftDialog(id: Any?, onConfirm: () -> Unit) = EffectDialog(
    id, stringResource(R.string.review_write_draft_message), stringResource(R.string.review_write_draft_save), onConfirm,
    stringResource(R.string.dialog_negative)
)

/** The product may not be reviewed ([value]: the server's reason); the user's reviews are offered. */
@Composable
fun ReviewWriteRestrictionDialog(id: Any?, value: String, onConfirm: () -> Unit, onMyReview: () -> Unit, onDismiss: () -> Unit) =
    EffectDialog(
        id, value, stringResource(R.string.review_write_restriction_confirm), onConfirm,
        stringResource(R.string.review_write_restriction_my_review), onMyReview, onDismiss
    )

/** A yes-or-no question of the form ([message]). */
@Composable
fun ReviewWriteWarningDialog(id: Any?, message: String, onConfirm: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit) =
    EffectDialog(
        id, message, stringResource(R.string.review_write_warning_yes), onConfirm,
        stringResource(R.string.review_write_warning_no), onCancel, onDismiss
    )

/** How photos are added: from the gallery, or the guided photos. */
@Composable
fun ReviewWriteBottomSheet(state: BottomSheetState, onNormalPhotoAdd: () -> Unit, onGuidePhotoAdd: () -> Unit) {
    HDSBottomSheet(state = state) {
        Text(stringResource(R.string.review_write_photo_normal), Modifier.fillMaxWidth().clickable(onClick = onNormalPhotoAdd).padding(20.dp))
        Text(stringResource(R.string.review_write_photo_guide), Modifier.fillMaxWidth().clickable(onClick = onGuidePhotoAdd).padding(20.dp))
    }
}
