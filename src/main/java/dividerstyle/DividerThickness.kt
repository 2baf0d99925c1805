/*
 * Pairs each divider weight with its width and colour: THIN is 1 dp Gray200, and THICK is 8 dp
 * Gray100.
 */
package dividerstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.Gray100
import colors.Gray200

enum class DividerThickness(val thickness: Dp, val color: Color) {
    THIN(1.dp, Gray200),
    THICK(8.dp, Gray100),
}
