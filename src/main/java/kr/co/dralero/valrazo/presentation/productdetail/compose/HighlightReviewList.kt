/*
 * Lists every highlight review in a plain column, all composed at once, and reports clicks and
 * impressions through callbacks, passing each review's index and id; the write button gets the
 * review count.
 */
package kr.co.dralero.valrazo.presentation.productdetail.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import jq.HighlightReview
import kr.co.dralero.valrazo.R

/** The highlight reviews' title: the share of high ratings among all ratings. */
@Composable
fun ReviewSectionHeader(reviewTitle: Int, modifier: Modifier = Modifier) {
    // The number fills the header string's format argument; the header is indented 20 dp like the
    // list.
    Text(stringResource(R.string.pdreview_highlight_header, reviewTitle), modifier.padding(horizontal = 20.dp),
        style = MaterialTheme.typography.titleMedium)
}

/**
 * The highlight reviews, each with its photo, rating, tags and text (a tap opens it: the actions
 * get its index and id); under them, writing a review and the product's review list.
 */
@Composable
fun HighlightReviewList(
    reviewList: List<HighlightReview>,
    reviewItemClickAction: (Int, Int) -> Unit,
    reviewItemImpressionAction: (Int, Int) -> Unit,
    reviewWriteClickAction: (Int) -> Unit,
    reviewWriteImpressionAction: (Int) -> Unit,
    reviewMoreClickAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        // Each review's impression fires once when it enters composition and again only if the
        // review id at that slot changes.
        reviewList.forEachIndexed { index, review ->
            LaunchedEffect(review.reviewId) { reviewItemImpressionAction(index, review.reviewId) }
            // clickable comes before padding, so the padding is part of the touch area.
            Row(Modifier.fillMaxWidth().clickable { reviewItemClickAction(index, review.reviewId) }.padding(vertical = 8.dp)) {
                AsyncImage(review.reviewImage, null, Modifier.size(64.dp))
                Spacer(Modifier.width(12.dp))
                Column {
                    // Joins rating, skin type and tag with dots, skipping nulls, so without a skin
                    // type only the rating and tag appear.
                    Text(listOfNotNull("★ ${review.rating}", review.skinTypeName, review.userTag).joinToString(" · "))
                    review.productReviewTitle?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
                    // Long content is cut at three lines.
                    Text(review.productReviewContent, maxLines = 3)
                }
            }
        }
        // Keyed on Unit, this reports once per entry into composition with the size at that
        // moment, not again when the list grows.
        LaunchedEffect(Unit) { reviewWriteImpressionAction(reviewList.size) }
        TextButton(onClick = { reviewWriteClickAction(reviewList.size) }) { Text(stringResource(R.string.pdreview_highlight_write)) }
        TextButton(onClick = reviewMoreClickAction) { Text(stringResource(R.string.pdreview_highlight_more)) }
    }
}
