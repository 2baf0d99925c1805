package kr.co.dralero.valrazo.presentation.util

import android.content.Context
import android.text.Html
import reviews.ProductReview

/**
 * A review's texts as a search result opens them: the search's marks in the text (bold) are
 * shown; [compact] folds the blank lines between its parts.
 */
fun highlightedContent(review: ProductReview, context: Context, compact: Boolean): CharSequence =
    marked(review.content, compact)

fun highlightedTitle(review: ProductReview, context: Context, compact: Boolean): CharSequence? =
    review.title?.let { marked(it, compact) }

private fun marked(text: String, compact: Boolean): CharSequence {
    val lines = if (compact) text.replace(Regex("\n\\s*\n"), "\n") else text
    return Html.fromHtml(lines.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY)
}

/** The line under the writer's name: skin type and the day written. */
fun writerInfoText(review: ProductReview, context: Context): String =
    listOf(review.skinType, review.writtenDate.take(10)).filter { it.isNotBlank() }.joinToString(" · ")
