package radiobuttons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The radio circle's size. */
enum class RadioButtonSize(val circle: Dp) {
    M(20.dp),
    L(24.dp),
}
