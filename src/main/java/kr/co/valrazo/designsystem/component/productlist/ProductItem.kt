/*
 * Gives the beauty-editor grid its own names for the shared product-list parts: each function
 * forwards to a part in this package, turning its enum arguments into the sizes and flags the part
 * takes. The enums name choices at the call site; only ImageLayout carries a value.
 */
package kr.co.valrazo.designsystem.component.productlist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.component.productlist.Thumbnail as PartThumbnail
import kr.co.valrazo.designsystem.component.productlist.IconText as PartIconText
import kr.co.valrazo.designsystem.component.productlist.ProductName as PartProductName
import kr.co.valrazo.designsystem.component.productlist.Rating as PartRating
import kr.co.valrazo.designsystem.component.productlist.Price as PartPrice
import kr.co.valrazo.designsystem.component.productlist.DashPrice as PartDashPrice
import kr.co.valrazo.designsystem.component.productlist.DiscountRate as PartDiscountRate
import kr.co.valrazo.designsystem.component.productlist.Placeholder as PartPlaceholder
import kr.co.valrazo.designsystem.component.productlist.PriceContainer as PartPriceContainer
import kr.co.valrazo.designsystem.component.productlist.Capacity as PartCapacity
import kr.co.valrazo.designsystem.component.productlist.ExpectedPoint as PartExpectedPoint
import kr.co.valrazo.designsystem.component.productlist.MoreProductsButton as PartMoreProductsButton

/** The product-list item's parts under the names the beauty-editor grid uses. */
object ProductItem {
    enum class ProductType { GOODS, PRODUCT }
    /**
     * Only OUTLINE matters downstream: ProductImage turns it into the outline flag Thumbnail
     * takes.
     */
    enum class ProductStyle { NONE, OUTLINE }
    /**
     * DiscountPrice passes true to Price for CONSUMER and false for DISCOUNT.
     */
    enum class DiscountType { DISCOUNT, CONSUMER }

    /** Image layouts; Grid fills a grid cell's 160dp. */
    enum class ImageLayout(val size: Dp) { Grid(160.dp) }

    /**
     * layout.size becomes Thumbnail's size argument; the stamp URL and sold-out flag pass straight
     * through.
     */
    @Composable
    fun ProductImage(
        imageUrl: String,
        type: ProductType,
        layout: ImageLayout,
        modifier: Modifier = Modifier,
        style: ProductStyle = ProductStyle.NONE,
        stampImageUrl: String = "",
        isSoldOut: Boolean = false,
    ) = PartThumbnail(imageUrl, layout.size, modifier, style == ProductStyle.OUTLINE, stampImageUrl, isSoldOut)

    /**
     * Arguments go to ProductName in the same order, brand name last and empty by default.
     */
    @Composable
    fun ProductInfo(productName: String, modifier: Modifier = Modifier, brandName: String = "") = PartProductName(productName, modifier, brandName)

    @Composable
    fun ReviewRating(rating: Float, reviewCount: Int, modifier: Modifier = Modifier) = PartRating(rating, reviewCount, modifier)

    /**
     * The priceSection lambda becomes PriceContainer's content, laid out in a ColumnScope.
     */
    @Composable
    fun ProductDiscount(modifier: Modifier = Modifier, priceSection: @Composable ColumnScope.() -> Unit) = PartPriceContainer(modifier, priceSection)

    @Composable
    fun DiscountPrice(discountType: DiscountType, price: Int, modifier: Modifier = Modifier) = PartPrice(price, discountType == DiscountType.CONSUMER, modifier)

    /**
     * Nested so callers write ProductItem.Discount.DiscountRateBadge; it forwards the rate
     * unchanged to DiscountRate.
     */
    object Discount {
        @Composable
        fun DiscountRateBadge(discountRate: Int, modifier: Modifier = Modifier) = PartDiscountRate(discountRate, modifier)
    }
}
