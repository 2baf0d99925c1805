/*
 * Draws a grey rounded search row whose text the caller owns: value comes in, and each edit goes
 * out through onValueChange. The state parameter defaults from the text, Enabled when empty and
 * Typing otherwise, and it alone decides whether the clear mark shows. onClear defaults to sending
 * an empty value back through onValueChange. The keyboard actions pass the current text to
 * onSearch or onDone, and autoFocus can ask for focus when the field enters composition.
 */
package kr.co.dralero.valrazo.presentation.view.compose.search_field

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import searchfield.SearchFieldState

/**
 * A one-line search field: its placeholder while empty, the clear button while it holds text; the
 * keyboard's search action hands the text to [onSearch] (done: [onDone]).
 */
@Composable
fun SearchField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onSearch: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    state: SearchFieldState = if (value.text.isEmpty()) SearchFieldState.Enabled else SearchFieldState.Typing,
    onDone: (String) -> Unit = onSearch,
    onClear: () -> Unit = { onValueChange(TextFieldValue("")) },
    onFocusRequest: () -> Unit = {},
    autoFocus: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    // Keyed on autoFocus, the effect runs on entry and again each time autoFocus changes. It
    // requests focus only when autoFocus is true, so a change to false does not take focus away.
    LaunchedEffect(autoFocus) { if (autoFocus) focusRequester.requestFocus() }
    Row(
        modifier = modifier.background(Color(0xFFF4F4F4), RoundedCornerShape(8.dp)).padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Box takes the width the clear mark leaves; its click calls onFocusRequest, which
        // does nothing by default.
        Box(modifier = Modifier.weight(1f).clickable(onClick = onFocusRequest)) {
            if (value.text.isEmpty()) Text(placeholder, color = Color.Gray)
            // The keyboard-action lambdas read value from this composition, which is redone on
            // each edit, so they hand on the text as it stands.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.focusRequester(focusRequester),
                singleLine = true,
                interactionSource = interactionSource,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch(value.text) }, onDone = { onDone(value.text) }),
            )
        }
        // A state given by the caller overrides the text-based default, so the mark can show or
        // hide whatever the text is.
        if (state == SearchFieldState.Typing) {
            Text("✕", modifier = Modifier.clickable(onClick = onClear).padding(start = 8.dp), color = Color.Gray)
        }
    }
}
