/*
 * Holds the default scrim colour, the same value as backgroundOverlay here.
 */
package colors

import androidx.compose.ui.graphics.Color

object ScrimColors {
    val Default = Color(0x99000000)
}
