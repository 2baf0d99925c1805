/*
 * Hosts Compose content inside a classic View, so the dialog can be used where a View is expected.
 * The texts and callbacks are fixed at construction and drawn by Content, and a null text leaves
 * its part out. A configuration change is passed to the caller's callback after the view has
 * handled it.
 */
package kr.co.dralero.valrazo.presentation.treasure.dialog

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonType
import kr.co.valrazo.designsystem.component.button.Button
import palette.TextColorTokens
import typography.AppTheme

/**
 * The content of [ComposeAlertDialogBuilder]'s dialog, drawn as the design system's dialog: the
 * title, the message and up to two buttons; a button runs its action and then [onDismissRequest].
 * [style] is the view's default style attribute.
 */
class DialogContentView(
    context: Context,
    style: Int,
    private val title: AnnotatedString?,
    private val message: AnnotatedString?,
    private val positiveText: String?,
    private val onClickPositive: () -> Unit,
    private val negativeText: String?,
    private val onClickNegative: () -> Unit,
    private val onDismissRequest: () -> Unit,
    private val onConfigurationChanged: () -> Unit,
) : AbstractComposeView(context, null, style) {

    /**
     * AbstractComposeView calls this once the view is attached to a window. Every field is a val,
     * so recomposition always shows the same content.
     */
    @Composable
    override fun Content() {
        // There is no horizontalAlignment here; the texts are centered through fillMaxWidth and
        // TextAlign.Center instead.
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 28.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            title?.let {
                Text(text = it, style = AppTheme.subtitle.textStyle(TextColorTokens.primary), textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
            }
            message?.let {
                Text(text = it, style = AppTheme.body.textStyle(TextColorTokens.secondary), textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
            }
            // Each button takes weight(1f), so two buttons split the width equally around the 8dp
            // gap, and one alone fills it. With both texts null, the Row stays empty but keeps its
            // 16dp top padding.
            Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                negativeText?.let {
                    // The action runs before onDismissRequest, so it runs while the dialog is
                    // still showing.
                    Button(ButtonType.Secondary, ButtonSize.L, ButtonState.Enabled, modifier = Modifier.weight(1f), text = it, onClick = {
                        onClickNegative()
                        onDismissRequest()
                    })
                }
                positiveText?.let {
                    Button(ButtonType.Primary, ButtonSize.L, ButtonState.Enabled, modifier = Modifier.weight(1f), text = it, onClick = {
                        onClickPositive()
                        onDismissRequest()
                    })
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // This zero-argument call resolves to the constructor's lambda, not back to this method,
        // because this override needs a Configuration argument.
        onConfigurationChanged()
    }
}
