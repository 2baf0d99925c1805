/*
 * Two overloads draw a 56dp white top bar for search: each is a row with a 40dp back icon, a
 * weighted grey rounded box for the keyword, and trailing 40dp icon buttons. The first holds an
 * editable field whose text the caller owns through searchText and onSearchTextChanged. That text
 * is submitted by two routes: the keyboard's search action and the search icon, each with its own
 * callback. The second only shows the keyword as plain text, and a tap on its box goes to
 * onTextFieldClick instead of editing. Both tag the keyword area "search_field" so UI tests can
 * find it.
 */
package kr.co.dralero.valrazo.presentation.view.compose.search_bar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.dralero.valrazo.R

/**
 * The search screen's top bar: back, the keyword field (the keyboard's search key submits it as
 * a keyboard search), a clear button while there is text, and the search button.
 */
@Composable
fun SearchBar(
    searchText: TextFieldValue,
    onSearchTextChanged: (TextFieldValue) -> Unit,
    onBackPressed: () -> Unit,
    onSubmitSearchText: (String) -> Unit,
    onSubmitBarcodeText: (String) -> Unit,
    hint: String,
    onClearSearchTerm: () -> Unit,
    interactionSource: MutableInteractionSource,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
) {
    // The fixed height and white background come before the padding, so the 8dp horizontal padding
    // sits inside both.
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp).background(Color.White).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clickable comes before padding(8.dp), so the whole 40dp square takes the tap while the
        // icon is drawn inset to 24dp (40 minus 8 on each side).
        Image(
            painter = painterResource(R.drawable.ds_icon_arrow_left),
            contentDescription = "back",
            modifier = Modifier.size(40.dp).clickable { onBackPressed() }.padding(8.dp),
        )
        // weight(1f) gives the box whatever width the fixed icons leave. With back and search that
        // is the row width minus 16dp of padding and 80dp of icons, and the clear icon takes 40dp
        // more once text appears.
        Box(
            modifier = Modifier.weight(1f).height(40.dp)
                .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp)).padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The hint and the field share the Box at CenterStart, so the hint shows under the
            // empty field and goes away with the first character.
            if (searchText.text.isEmpty()) {
                Text(text = hint, color = Color(0xFF8C8C8C), fontSize = 15.sp)
            }
            // The field keeps no text of its own: each edit goes to onSearchTextChanged, and it
            // shows only what the caller passes back. focusRequester and interactionSource come
            // from the caller, so the screen can focus the field or watch its presses.
            BasicTextField(
                value = searchText,
                onValueChange = onSearchTextChanged,
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).testTag("search_field"),
                singleLine = true,
                textStyle = TextStyle(color = Color(0xFF1A1A1A), fontSize = 15.sp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSubmitBarcodeText(searchText.text) }),
                interactionSource = interactionSource,
            )
        }
        // When this icon appears or goes away, the weighted box shrinks or grows by 40dp.
        if (searchText.text.isNotEmpty()) {
            Image(
                painter = painterResource(R.drawable.ds_icon_close),
                contentDescription = "clear",
                modifier = Modifier.size(40.dp).clickable {
                    // The text is emptied through the same callback used for typing, so the
                    // caller's state has dropped the text before onClearSearchTerm runs.
                    // TextFieldValue() holds empty text with the cursor at 0.
                    onSearchTextChanged(TextFieldValue())
                    onClearSearchTerm()
                }.padding(10.dp),
            )
        }
        // Submits the text as it stands, empty included; nothing here checks it.
        Image(
            painter = painterResource(R.drawable.ds_icon_search),
            contentDescription = "search",
            modifier = Modifier.size(40.dp).clickable { onSubmitSearchText(searchText.text) }.padding(8.dp),
        )
    }
}

/**
 * The result screens' top bar: back, the searched keyword (a tap on it, or on its clear button,
 * opens the keyword input again), and the home button when [onHomeClick] is given.
 */
@Composable
fun SearchBar(
    textFieldValue: TextFieldValue,
    onTextChange: (TextFieldValue) -> Unit,
    onBack: () -> Unit,
    onHomeClick: (() -> Unit)?,
    onTextFieldClick: () -> Unit,
    onFilterClear: () -> Unit,
    isNormalContent: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp).background(Color.White).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ds_icon_arrow_left),
            contentDescription = "back",
            modifier = Modifier.size(40.dp).clickable { onBack() }.padding(8.dp),
        )
        // clickable comes before padding, so the whole 40dp box, its 12dp side padding included,
        // takes the tap.
        Box(
            modifier = Modifier.weight(1f).height(40.dp)
                .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp))
                .clickable { onTextFieldClick() }.padding(horizontal = 12.dp).testTag("search_field"),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The keyword is grey when isNormalContent is false, and maxLines = 1 keeps a long
            // keyword to one line.
            Text(
                text = textFieldValue.text,
                color = if (isNormalContent) Color(0xFF1A1A1A) else Color(0xFF8C8C8C),
                fontSize = 15.sp,
                maxLines = 1,
            )
        }
        // Unlike the first overload, this clear icon is always shown and only calls onFilterClear;
        // the shown text is not changed here.
        Image(
            painter = painterResource(R.drawable.ds_icon_close),
            contentDescription = "clear",
            modifier = Modifier.size(40.dp).clickable { onFilterClear() }.padding(10.dp),
        )
        // Passing null for onHomeClick drops the home icon, and the weighted box gains its 40dp.
        if (onHomeClick != null) {
            Image(
                painter = painterResource(R.drawable.ds_icon_home),
                contentDescription = "home",
                modifier = Modifier.size(40.dp).clickable { onHomeClick() }.padding(8.dp),
            )
        }
    }
}
