/*
 * Shows a Compose dialog built from a DialogContent: an optional title and message centred on a
 * rounded card, then a row of buttons. Every way out, whether a button, back or a tap outside,
 * ends in a call to the content's onDismiss. The dialog itself keeps no shown or hidden state.
 * DialogDivider and SetupDialogWindow are small pieces for dialogs built elsewhere.
 */
package kr.co.valrazo.designsystem.component.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonType
import kr.co.valrazo.designsystem.component.button.Button
import palette.AppColors
import palette.TextColorTokens
import typography.AppTheme

/**
 * The design system's dialog: a white card with the content's title, message and buttons. A button
 * runs its action and then the content's onDismiss; back and a tap outside run onDismiss.
 */
@Composable
fun Dialog(content: DialogContent? = null, dialogContent: DialogContent? = null) {
    // content wins over dialogContent; with both null, nothing is shown.
    val shown = content ?: dialogContent ?: return
    // onDismissRequest is what back and a tap outside call.
    androidx.compose.ui.window.Dialog(onDismissRequest = shown.onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth().background(AppColors.surface, RoundedCornerShape(16.dp)).padding(start = 20.dp, end = 20.dp, top = 28.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A null title or message leaves its Text out, and the 8dp spacing goes with it.
            shown.title?.let {
                Text(text = it, style = AppTheme.subtitle.textStyle(TextColorTokens.primary), textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
            }
            shown.message?.let {
                Text(text = it, style = AppTheme.body.textStyle(TextColorTokens.secondary), textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
            }
            // The button row sits 16dp below the text, on top of the column's 8dp spacing.
            Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The cancel button appears only with a cancelText. Without it, the confirm
                // button's weight gives it the whole row; with it, each button gets half.
                shown.cancelText?.let { cancel ->
                    Button(ButtonType.Secondary, ButtonSize.L, ButtonState.Enabled, modifier = Modifier.weight(1f), text = cancel, onClick = {
                        shown.onCancel()
                        shown.onDismiss()
                    })
                }
                // onConfirm runs first and onDismiss after it, the same order as for cancel.
                Button(ButtonType.Primary, ButtonSize.L, ButtonState.Enabled, modifier = Modifier.weight(1f), text = shown.confirmText, onClick = {
                    shown.onConfirm()
                    shown.onDismiss()
                })
            }
        }
    }
}

// The dialog under the names that screens use.
@Composable
fun BasicDialog(dialogContent: DialogContent) = Dialog(content = dialogContent)

@Composable
fun CommonDialog(dialog: DialogContent) = Dialog(content = dialog)

@Composable
fun ShowDialog(dialogContent: DialogContent) = Dialog(content = dialogContent)

/** A thin line between parts of a dialog. */
@Composable
fun DialogDivider(modifier: Modifier = Modifier) {
    // A full-width 1dp line in the theme's divider colour.
    Box(modifier = modifier.fillMaxWidth().height(1.dp).background(AppColors.divider))
}

/** Inside a Compose dialog: dims what is behind it as the design system's dialogs do. */
@Composable
fun SetupDialogWindow(dimAmount: Float = 0.6f) {
    (LocalView.current.parent as? DialogWindowProvider)?.window?.setDimAmount(dimAmount)
}
