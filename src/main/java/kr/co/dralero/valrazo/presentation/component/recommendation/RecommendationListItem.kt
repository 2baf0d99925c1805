/*
 * Builds one fixed-width product column from a RecommendationItem: thumbnail and name, then
 * rating, price and the compare button, each only when the item has what it needs. The card's tap
 * and the compare tap go to separate callbacks, and the compare one does nothing by default.
 */
package kr.co.dralero.valrazo.presentation.component.recommendation

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.component.productlist.DiscountRate
import kr.co.valrazo.designsystem.component.productlist.Price
import kr.co.valrazo.designsystem.component.productlist.ProductName
import kr.co.valrazo.designsystem.component.productlist.Rating
import kr.co.valrazo.designsystem.component.productlist.Thumbnail
import palette.AppColors
import palette.TextColorTokens
import typography.AppTypography
import vo.RecommendationItem

/**
 * The column's width and the thumbnail's size both use this value, so changing it resizes both.
 */
private val ItemWidth = 120.dp

/**
 * One product of a recommendation carousel: its image, brand and name, review rating and price.
 * A tap anywhere but the compare button is [onClick]; the compare button shows only for an item
 * recommended for a recently viewed product ([RecommendationItem.isRecentReason]).
 */
@Composable
fun RecommendationListItem(
    item: RecommendationItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onClickIngredientCompare: () -> Unit = {},
) {
    // The whole column is clickable; the compare button's own clickable sits inside it and takes
    // the taps that land on it.
    Column(
        modifier = modifier
            .width(ItemWidth)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Thumbnail(imageUrl = item.imageUrl, size = ItemWidth, outline = true)
        ProductName(productName = item.name, brandName = item.brand)
        // A rating needs both the average and the review count; if either is missing, the row is
        // hidden.
        if (item.rating != null && item.reviewCount != null) {
            Rating(average = item.rating, count = item.reviewCount)
        }
        // With no sale price there is no price row, even when a discount rate is present.
        if (item.salePrice != null) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                // A rate of 0 or less shows the price alone.
                if (item.discountRate != null && item.discountRate > 0) DiscountRate(rate = item.discountRate)
                Price(price = item.salePrice)
            }
        }
        if (item.isRecentReason) {
            Text(
                text = "성분 비교",
                style = AppTypography.caption1Bold.textStyle(TextColorTokens.secondary),
                modifier = Modifier
                    .border(1.dp, AppColors.border, RoundedCornerShape(4.dp))
                    .clickable(role = Role.Button, onClick = onClickIngredientCompare)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
            )
        }
    }
}
