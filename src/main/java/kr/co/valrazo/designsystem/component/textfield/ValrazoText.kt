package kr.co.valrazo.designsystem.component.textfield

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import palette.TextColorTokens
import typography.AppTheme

/** A heading line in the design system's subtitle type. */
@Composable
fun ValrazoText(text: String, modifier: Modifier = Modifier) {
    Text(text = text, style = AppTheme.subtitle.textStyle(TextColorTokens.primary), modifier = modifier)
}
