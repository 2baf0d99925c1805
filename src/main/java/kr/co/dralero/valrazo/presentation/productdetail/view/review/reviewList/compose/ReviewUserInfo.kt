/*
 * Composes the header of a review. The top row holds the writer's photo and a column with the
 * nickname and the stars plus date; both the photo and the column open the writer through
 * onClickUser. The row also holds a scrap label that toggles its text with isScrapped, and a menu
 * glyph. Below the row, an origin-product line can appear. Every action is passed out through a
 * callback, so the composable keeps no state of its own and only reflects what review holds.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bs.TextColorTokens
import coil.compose.AsyncImage
import ei.User2
import es.AppTypography
import es.toTextStyle
import gj.ProductReview
import kr.co.dralero.valrazo.R

/**
 * A review's writer row: the writer's photo, name, rating and date (a tap opens the writer), the scrap and the menu;
 * under it the product the review was written for, when it is not the one shown.
 */
@Composable
fun ReviewUserInfo(
    myInfo: User2,
    review: ProductReview,
    onClickUser: () -> Unit,
    onClickMore: () -> Unit,
    onClickScrap: () -> Unit,
    onClickProduct: (ProductReview.Product) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The image has no content description.
            AsyncImage(review.profileImageUrl, null, Modifier.size(36.dp).clip(CircleShape).clickable(onClick = onClickUser))
            Column(Modifier.weight(1f).padding(start = 8.dp).clickable(onClick = onClickUser)) {
                Text(review.nickname, style = AppTypography.notice.toTextStyle(TextColorTokens.title))
                // The rating is drawn as that many stars. For example, rating 3 gives three stars,
                // then two spaces, then the date text.
                Text("★".repeat(review.rating) + "  " + review.createdAt, style = AppTypography.notice.toTextStyle(TextColorTokens.content))
            }
            // The writer scraps no review of their own (the list refuses it).
            Text(
                stringResource(if (review.isScrapped) R.string.review_list_scrapped else R.string.review_list_scrap),
                style = AppTypography.notice.toTextStyle(TextColorTokens.title),
                modifier = Modifier.clickable(onClick = onClickScrap).padding(8.dp),
            )
            // The click label gives accessibility services a name for the glyph, which has no text
            // of its own.
            Text("⋮", style = AppTypography.notice.toTextStyle(TextColorTokens.title),
                modifier = Modifier.clickable(onClickLabel = stringResource(R.string.review_list_menu), onClick = onClickMore).padding(8.dp))
        }
        // Shown only when the review carries a product whose id differs from review.productId. For
        // example, a product id of 7 with a productId of 5 shows the line, while equal ids or a
        // null product show nothing.
        review.product?.takeIf { it.id != review.productId }?.let { product ->
            Text(
                stringResource(R.string.review_list_origin_product, product.name),
                style = AppTypography.notice.toTextStyle(TextColorTokens.content),
                modifier = Modifier.clickable { onClickProduct(product) }.padding(top = 8.dp),
            )
        }
    }
}
