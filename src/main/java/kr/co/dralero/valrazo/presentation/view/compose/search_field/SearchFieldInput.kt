/*
 * Shows a single-line text field over its hint while the text is empty. The hint uses the design
 * system's body type in the secondary text colour, and the text uses it in the primary colour. The
 * caller owns the text and gets each edit. onSearch takes no argument, so the caller reads the
 * text from its own state.
 */
package kr.co.dralero.valrazo.presentation.view.compose.search_field

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import typography.TypeScale
import typography.textStyle
import designcolor.TextColors

/**
 * A one-line search input with its [hint] while empty; the keyboard's search key calls [onSearch].
 * A [readOnly] field takes no input, so a tap goes to the [modifier]'s own click.
 */
@Composable
fun SearchFieldInput(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier = Modifier,
    hint: String = "",
    readOnly: Boolean = false,
) {
    // The caller's modifier goes on the Box, not the field, so its size and any click cover the
    // whole input, and the field fills the Box's width.
    Box(modifier = modifier) {
        if (value.text.isEmpty()) {
            Text(text = hint, style = textStyle(TypeScale.body, TextColors.secondary))
        }
        // A disabled BasicTextField takes neither focus nor edits but still draws its text.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = !readOnly,
            singleLine = true,
            textStyle = textStyle(TypeScale.body, TextColors.primary),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch() }),
        )
    }
}
