package titlestyle

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Padding around a title; Default is the page's 20dp sides with 8dp above and below. */
sealed class TitlePadding(val horizontal: Dp, val vertical: Dp) {
    class Default : TitlePadding(20.dp, 8.dp)
}
