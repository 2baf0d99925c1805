/*
 * Label weights mapped to Compose font weights, also aliased AppFontWeight.
 */
package typography

import androidx.compose.ui.text.font.FontWeight

enum class LabelWeight(val fontWeight: FontWeight) {
    REGULAR(FontWeight.Normal),
    BOLD(FontWeight.Bold),
}
