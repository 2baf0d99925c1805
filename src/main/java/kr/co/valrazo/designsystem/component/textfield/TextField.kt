/*
 * Lays out a bordered text input with an optional label above it and an optional helper line below
 * it. Its look follows one state value: Error turns the border and the helper text red, and
 * Disabled turns off input. The caller holds the text as a TextFieldValue and receives every edit
 * through onValueChange. Nothing is stored here, so the field only changes when the caller passes
 * the new value back in.
 */
package kr.co.valrazo.designsystem.component.textfield

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import colors.Gray
import colors.Red
import palette.TextColorTokens
import textfieldstyle.TextFieldHelperText
import textfieldstyle.TextFieldLabel
import textfieldstyle.TextFieldState
import textfieldstyle.TextFieldType
import typography.AppTheme

/**
 * The design system's text field: an optional label, a bordered box with the text (or the
 * placeholder while it is empty) and an optional helper line. A Multiline field is at least 120dp
 * tall; a Disabled one takes no input; an Error one is outlined in red.
 */
@Composable
fun TextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    type: TextFieldType = TextFieldType.SingleLine,
    singleLine: Boolean = type == TextFieldType.SingleLine,
    label: TextFieldLabel = TextFieldLabel.None,
    helperText: TextFieldHelperText = TextFieldHelperText.None,
    state: TextFieldState = TextFieldState.Enabled,
    placeholder: String = "",
) {
    // Only Error changes the border; Enabled and Disabled both draw it grey.
    val borderColor = if (state == TextFieldState.Error) Red else Gray
    Column(modifier = modifier) {
        // Any label other than Text draws nothing and leaves no gap above the field.
        if (label is TextFieldLabel.Text) {
            Text(text = label.text, style = AppTheme.caption.textStyle(TextColorTokens.secondary), modifier = Modifier.padding(bottom = 6.dp))
        }
        // The padding comes after the border, so the 12dp inset lies inside the outline, and the
        // minimum height of 120dp or 44dp includes that inset.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            enabled = state != TextFieldState.Disabled,
            singleLine = singleLine,
            textStyle = AppTheme.body.textStyle(TextColorTokens.primary),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = if (type == TextFieldType.Multiline) 120.dp else 44.dp)
                .border(1.dp, borderColor, RoundedCornerShape(6.dp))
                .padding(horizontal = 12.dp, vertical = 12.dp),
            decorationBox = { inner ->
                Box {
                    // The placeholder is stacked under the editable text in the same box and is
                    // shown only while the value's text is empty.
                    if (value.text.isEmpty()) Text(text = placeholder, style = AppTheme.body.textStyle(TextColorTokens.placeholder))
                    inner()
                }
            },
        )
        // In Error the helper line also turns red; in every other state it is tertiary.
        if (helperText is TextFieldHelperText.Text) {
            Text(
                text = helperText.text,
                style = AppTheme.caption.textStyle(if (state == TextFieldState.Error) Red else TextColorTokens.tertiary),
                modifier = Modifier.padding(top = 6.dp),
            )
        }
    }
}
