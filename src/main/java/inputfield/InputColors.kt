package inputfield

import androidx.compose.ui.graphics.Color
import colors.Gray
import colors.Gray100
import colors.Gray500
import colors.Gray900
import colors.Mint
import colors.Red
import colors.White
import palette.TextColorTokens

/** The colours of a text input by state: disabled inputs are grey, errors red, a focused border dark. */
class InputColors(
    private val textColor: Color = Gray900,
    private val placeholderColor: Color = TextColorTokens.placeholder,
    private val cursorColor: Color = Mint,
    private val errorColor: Color = Red,
    private val disabledColor: Color = TextColorTokens.disabled,
) {
    fun text(enabled: Boolean): Color = if (enabled) textColor else disabledColor

    fun placeholder(enabled: Boolean): Color = if (enabled) placeholderColor else disabledColor

    fun cursor(): Color = cursorColor

    fun error(enabled: Boolean, isError: Boolean): Color = if (enabled && isError) errorColor else Gray500

    fun counter(enabled: Boolean): Color = if (enabled) Gray500 else disabledColor

    /** The typed count: red on an error, dark once something is typed, grey while empty. */
    fun counterValue(enabled: Boolean, isError: Boolean, isFilled: Boolean): Color = when {
        !enabled -> disabledColor
        isError -> errorColor
        isFilled -> textColor
        else -> Gray500
    }

    fun container(enabled: Boolean): Color = if (enabled) White else Gray100

    fun border(enabled: Boolean, isError: Boolean, focused: Boolean): Color = when {
        !enabled -> Gray
        isError -> errorColor
        focused -> textColor
        else -> Gray
    }
}
