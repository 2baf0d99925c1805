package ar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

/**
 * The shopping screen's point exchange banner: an image, a title, a description whose spans keep
 * their colours, and the banner's and its button's colours.
 */
data class PointExchange(
    val title: String,
    val description: AnnotatedString,
    val imageUrl: String?,
    val backgroundColor: Color,
    val borderColor: Color,
    val buttonColor: Color,
)
