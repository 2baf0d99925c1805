/*
 * Font weight of a check box's label; NONE and NORMAL share the normal weight.
 */
package checkboxstyle

import androidx.compose.ui.text.font.FontWeight

enum class LabelStyle(val fontWeight: FontWeight) {
    NONE(FontWeight.Normal),
    NORMAL(FontWeight.Normal),
    BOLD(FontWeight.Bold),
}
