package kr.co.valrazo.designsystem.component.title

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import palette.AppColors

// Marked parts of a title's text: emphasis and highlight in the brand colour, a nickname in bold.

fun AnnotatedString.Builder.appendEmphasis(text: String) {
    withStyle(SpanStyle(color = AppColors.primary, fontWeight = FontWeight.Bold)) { append(text) }
}

fun AnnotatedString.Builder.appendHighlight(text: String) {
    withStyle(SpanStyle(color = AppColors.highlight)) { append(text) }
}

fun AnnotatedString.Builder.appendNickname(text: String) {
    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(text) }
}
