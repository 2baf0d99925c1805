/*
 * Builds a fixed-width column with a review block and, below it when the review has a product, a
 * product row. Each block has its own impression key and click handler. Both carry the review id,
 * so the product's click and impression can be tied back to the review that showed it.
 */
package kr.co.dralero.valrazo.presentation.home.view.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import entity.PickedReview
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.valrazo.designsystem.component.productlist.ProductName
import kr.co.valrazo.designsystem.component.productlist.Thumbnail
import palette.TextColorTokens
import typography.AppTypography

/**
 * A fixed width, so every item is the same size whatever its text length.
 */
private val ItemWidth = 240.dp

/**
 * One picked review: the writer, the rating and the review's text (a tap opens the review), above
 * the product reviewed (a tap opens the product). Each part reports its impression once.
 */
@Composable
fun ReviewPickItem(
    reviewPickItem: PickedReview,
    userReviewClick: (reviewId: Int) -> Unit,
    productClick: (productId: Int, reviewId: Int) -> Unit,
    userReviewImpression: (reviewId: Int) -> Unit,
    productImpression: (productId: Int, reviewId: Int) -> Unit,
) {
    // Read once, so both blocks' keys and callbacks use the same id.
    val reviewId = reviewPickItem.reviewId
    Column(modifier = Modifier.width(ItemWidth), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The keys "review_pick_<id>" and "review_pick_product_<id>" differ per review and per
        // block, so the review and its product are tracked apart.
        Column(
            modifier = Modifier
                .impression("review_pick_$reviewId", { userReviewImpression(reviewId) })
                .clickable { userReviewClick(reviewId) },
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // A missing user shows an empty nickname. For example, a user "abc" with rating 5
            // gives "abc · ★ 5", and no user gives " · ★ 5".
            Text(
                text = "${reviewPickItem.user?.nickname.orEmpty()} · ★ ${reviewPickItem.rating}",
                style = AppTypography.caption.textStyle(TextColorTokens.tertiary),
            )
            // A null content shows as empty text. Long text stops at three lines with an ellipsis.
            Text(
                text = reviewPickItem.content.orEmpty(),
                style = AppTypography.body2.textStyle(TextColorTokens.primary),
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Without a product, no row is drawn and no product impression or click can fire.
        reviewPickItem.product?.let { product ->
            Row(
                modifier = Modifier
                    .impression("review_pick_product_$reviewId", { productImpression(product.productId, reviewId) })
                    .clickable { productClick(product.productId, reviewId) },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null image URL is passed on as an empty string.
                Thumbnail(imageUrl = product.imageUrl.orEmpty(), size = 48.dp, outline = true)
                // A null brand becomes an empty brand name.
                ProductName(productName = product.name, brandName = product.brand.orEmpty())
            }
        }
    }
}
