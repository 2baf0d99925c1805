/*
 * Draws one ReviewImpression as a grey rounded row with three tap targets. The row writes the
 * review, the image opens the product and × closes the banner.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bs.TextColorTokens
import coil.compose.AsyncImage
import es.AppTypography
import es.toTextStyle
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.WritableReviewViewModel.ReviewImpression

/** The review list's invitation to review the product: a tap writes the review, the image opens the product, × closes it. */
@Composable
fun WritableReviewBanner(
    review: ReviewImpression,
    onClickWrite: () -> Unit,
    onClickClose: () -> Unit,
    onClickProduct: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable sits before padding, so the whole row, including its 12 dp padding, is the write
    // target.
    Row(
        modifier.background(Color(0xFFF2F4F5), RoundedCornerShape(8.dp)).clickable(onClick = onClickWrite).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image's own clickable takes taps on it, so they open the product instead of writing.
        // Its null description keeps it out of accessibility reading.
        AsyncImage(review.imageUrl, null, Modifier.size(40.dp).clickable(onClick = onClickProduct))
        // weight(1f) gives the text all the width left between the image and ×, which pushes × to
        // the end.
        Text(
            stringResource(R.string.review_list_writable, review.brandName, review.productName),
            style = AppTypography.notice.toTextStyle(TextColorTokens.title),
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
        )
        // onClickLabel gives accessibility services a close label for the bare glyph. The 4 dp
        // padding inside clickable widens its tap area.
        Text("×", style = AppTypography.notice.toTextStyle(TextColorTokens.title),
            modifier = Modifier.clickable(onClickLabel = stringResource(R.string.review_list_writable_close), onClick = onClickClose).padding(4.dp))
    }
}
