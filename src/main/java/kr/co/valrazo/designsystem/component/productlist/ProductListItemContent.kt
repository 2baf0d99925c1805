/*
 * Gives the product rows their names for the shared product-list parts, under nested Info and
 * Discount objects; each function forwards to a part in this package. The Size.Thumbnail enum
 * supplies the Dp for the thumbnail, and Outline.OUTLINE sets its outline flag.
 */
package kr.co.valrazo.designsystem.component.productlist

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.AnnotatedString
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

/** The product-list item's parts under the names the product rows use. */
object ProductListItemContent {
    enum class ThumbnailType { GOODS, PRODUCT }
    enum class Outline { NO_OUTLINE, OUTLINE }
    enum class PriceType { DISCOUNT, REGULAR }

    object Size {
        /** Thumbnail sizes; Medium is a list row's 80dp. */
        enum class Thumbnail(val size: Dp) { Medium(80.dp) }
    }

    /**
     * outline comes before modifier here, unlike the other wrappers, so a positional fourth
     * argument is the outline; only the image URL, size, outline and modifier are passed.
     */
    @Composable
    fun Thumbnail(imageUrl: String, type: ThumbnailType, size: Size.Thumbnail, outline: Outline = Outline.NO_OUTLINE, modifier: Modifier = Modifier) =
        PartThumbnail(imageUrl, size.size, modifier, outline == Outline.OUTLINE)

    /**
     * brand goes last to ProductName, empty by default.
     */
    @Composable
    fun Name(text: String, modifier: Modifier = Modifier, brand: String = "") = PartProductName(text, modifier, brand)

    @Composable
    fun Rating(average: Float, count: Int, modifier: Modifier = Modifier) = PartRating(average, count, modifier)

    @Composable
    fun PriceContainer(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) = PartPriceContainer(modifier, content)

    /**
     * Price gets false as its flag, the Boolean the other wrappers set true only for a consumer
     * price.
     */
    @Composable
    fun ProductPrice(price: Int, type: PriceType, modifier: Modifier = Modifier) = PartPrice(price, false, modifier)

    /**
     * Shows the caller's text through DashPrice rather than a formatted number.
     */
    @Composable
    fun DashPrice(text: String, type: PriceType, modifier: Modifier = Modifier) = PartDashPrice(text, modifier)

    /**
     * onClick is passed by name, so MoreProductsButton's icon argument keeps its default.
     */
    @Composable
    fun MoreProducts(title: String, count: Int? = null, modifier: Modifier = Modifier, onClick: () -> Unit = {}) =
        PartMoreProductsButton(title, count, modifier, onClick = onClick)

    object Info {
        // Forwards text, icon and tint in the same order to IconText.
        @Composable
        fun Label(text: AnnotatedString, @DrawableRes iconRes: Int? = null, iconTint: ColorFilter? = null, modifier: Modifier = Modifier) =
            PartIconText(text, iconRes, iconTint, modifier)

        // The capacity text goes through as given.
        @Composable
        fun Capacity(text: String, modifier: Modifier = Modifier) = PartCapacity(text, modifier)

        // The point value goes to ExpectedPoint unchanged.
        @Composable
        fun Point(value: Int, modifier: Modifier = Modifier) = PartExpectedPoint(value, modifier)
    }

    /**
     * Nested so calls read ProductListItemContent.Discount.DiscountRate; the rate passes through
     * unchanged.
     */
    object Discount {
        @Composable
        fun DiscountRate(rate: Int, modifier: Modifier = Modifier) = PartDiscountRate(rate, modifier)

        /**
         * Takes no content; all it draws comes from Placeholder.
         */
        @Composable
        fun Placeholder(modifier: Modifier = Modifier) = PartPlaceholder(modifier)
    }
}
