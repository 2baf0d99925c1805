/*
 * Gives the category and related-goods screens their names for the shared product-list parts,
 * grouped under nested Info, Benefit and Tag objects. Each function forwards to a part in this
 * package, turning enum arguments into the sizes and flags that part takes, and several names
 * reach the same part, such as ProductName and ProductTitle, or Rating and ReviewInfo. The
 * Thumbnail overloads are told apart only by the enum and size types their callers pass.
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
import specialinfo.SpecialInfo
import kr.co.valrazo.designsystem.component.productlist.Thumbnail as PartThumbnail
import kr.co.valrazo.designsystem.component.productlist.IconText as PartIconText
import kr.co.valrazo.designsystem.component.productlist.ProductName as PartProductName
import kr.co.valrazo.designsystem.component.productlist.Rating as PartRating
import kr.co.valrazo.designsystem.component.productlist.Price as PartPrice
import kr.co.valrazo.designsystem.component.productlist.DiscountRate as PartDiscountRate
import kr.co.valrazo.designsystem.component.productlist.PriceContainer as PartPriceContainer
import kr.co.valrazo.designsystem.component.productlist.FreeDelivery as PartFreeDelivery
import kr.co.valrazo.designsystem.component.productlist.ExpectedPoint as PartExpectedPoint
import kr.co.valrazo.designsystem.component.productlist.SpecialInfoLabel as PartSpecialInfoLabel
import kr.co.valrazo.designsystem.component.productlist.SampleTag as PartSampleTag
import kr.co.valrazo.designsystem.component.productlist.MoreProductsButton as PartMoreProductsButton

/** The product-list item's parts by group, under the names the category and related-goods screens use. */
object ProductList {
    /**
     * The enums come in near-identical sets so each wrapper has its own parameter types; the three
     * Thumbnail overloads resolve by which of ThumbnailType, ContentType or PlaceholderType comes
     * second.
     */
    enum class ThumbnailType { GOODS, PRODUCT }
    enum class ContentType { GOODS, PRODUCT }
    enum class ProductType { GOODS, PRODUCT }
    enum class PlaceholderType { GOODS, PRODUCT }
    enum class ThumbnailStyle { NONE, OUTLINE }
    enum class BorderType { NONE, OUTLINE }
    /**
     * StampOutline and ThumbnailOutline use NO_OUTLINE where the others use NONE; only OUTLINE
     * turns on the outline flag.
     */
    enum class StampOutline { NO_OUTLINE, OUTLINE }
    enum class ThumbnailOutline { NO_OUTLINE, OUTLINE }
    /**
     * Price accepts either enum and treats CONSUMER from either one alike.
     */
    enum class PriceType { CONSUMER, DISCOUNT }
    enum class PriceDisplayType { CONSUMER, DISCOUNT }

    /** Thumbnail sizes: Grid fills a grid cell's width (160dp), Small is 24dp, Height.Normal a list row's 100dp. */
    sealed class ThumbnailSize(val size: Dp) {
        data object Grid : ThumbnailSize(160.dp)
        data object Small : ThumbnailSize(24.dp)

        /**
         * Height is nested in ThumbnailSize but is not one of its subclasses, so Height.Normal
         * only fits the PlaceholderType overload.
         */
        enum class Height(val size: Dp) { Normal(100.dp) }
    }

    object Style {
        /** Preset thumbnail sizes; Default is 80dp. */
        enum class Preset(val size: Dp) { Default(80.dp) }
    }

    /**
     * Forwards size.size, and style OUTLINE as the outline flag; the stamp URL and sold-out flag
     * pass through unchanged.
     */
    @Composable
    fun Thumbnail(
        imageUrl: String,
        type: ThumbnailType,
        size: ThumbnailSize,
        modifier: Modifier = Modifier,
        style: ThumbnailStyle = ThumbnailStyle.NONE,
        stampImageUrl: String = "",
        isSoldOut: Boolean = false,
    ) = PartThumbnail(imageUrl, size.size, modifier, style == ThumbnailStyle.OUTLINE, stampImageUrl, isSoldOut)

    /**
     * Passes only four arguments, so the stamp and sold-out values are Thumbnail's own defaults;
     * border OUTLINE sets the outline flag.
     */
    @Composable
    fun Thumbnail(imageUrl: String, type: ContentType, style: Style.Preset, modifier: Modifier = Modifier, border: BorderType = BorderType.NONE) =
        PartThumbnail(imageUrl, style.size, modifier, border == BorderType.OUTLINE)

    /**
     * Here stampOutline, not a thumbnail style, decides the outline flag that the other overloads
     * set from their style or outline argument.
     */
    @Composable
    fun Thumbnail(
        imageUrl: String,
        placeholder: PlaceholderType,
        height: ThumbnailSize.Height,
        modifier: Modifier = Modifier,
        stampOutline: StampOutline = StampOutline.NO_OUTLINE,
        stampUrl: String = "",
        isSoldOut: Boolean = false,
    ) = PartThumbnail(imageUrl, height.size, modifier, stampOutline == StampOutline.OUTLINE, stampUrl, isSoldOut)

    /**
     * The same call as the first Thumbnail overload, under another name, taking ProductType and
     * ThumbnailOutline.
     */
    @Composable
    fun ProductThumbnail(
        imageUrl: String,
        type: ProductType,
        size: ThumbnailSize,
        modifier: Modifier = Modifier,
        outline: ThumbnailOutline = ThumbnailOutline.NO_OUTLINE,
        stampImageUrl: String = "",
        isSoldOut: Boolean = false,
    ) = PartThumbnail(imageUrl, size.size, modifier, outline == ThumbnailOutline.OUTLINE, stampImageUrl, isSoldOut)

    @Composable
    fun ProductName(text: String, modifier: Modifier = Modifier, brandName: String = "") = PartProductName(text, modifier, brandName)

    /**
     * Same as ProductName, with the name parameter called productName.
     */
    @Composable
    fun ProductTitle(productName: String, modifier: Modifier = Modifier, brandName: String = "") = PartProductName(productName, modifier, brandName)

    /**
     * Same as Rating, with average and count as parameter names; both forward to the shared Rating
     * part.
     */
    @Composable
    fun ReviewInfo(average: Float, count: Int, modifier: Modifier = Modifier) = PartRating(average, count, modifier)

    @Composable
    fun Rating(rating: Float, reviewCount: Int, modifier: Modifier = Modifier) = PartRating(rating, reviewCount, modifier)

    @Composable
    fun PriceContainer(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) = PartPriceContainer(modifier, content)

    /**
     * Another name for PriceContainer.
     */
    @Composable
    fun PriceSection(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) = PartPriceContainer(modifier, content)

    /**
     * Price's flag is true when either enum is CONSUMER and false when both are null or DISCOUNT;
     * Price(1000, priceDisplayType = PriceDisplayType.CONSUMER) sets it.
     */
    @Composable
    fun Price(totalPrice: Int, priceType: PriceType? = null, modifier: Modifier = Modifier, priceDisplayType: PriceDisplayType? = null) =
        PartPrice(totalPrice, priceType == PriceType.CONSUMER || priceDisplayType == PriceDisplayType.CONSUMER, modifier)

    /**
     * moreProductsText wins over title when given; onClick goes last to MoreProductsButton, after
     * the icon.
     */
    @Composable
    fun MoreProductsButton(
        title: String = "",
        count: Int? = null,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
        moreProductsText: String? = null,
        @DrawableRes moreProductsTextIconRes: Int? = null,
    ) = PartMoreProductsButton(moreProductsText ?: title, count, modifier, moreProductsTextIconRes, onClick)

    object Info {
        // Each pair of parameters is merged: iconRes wins over icon and iconColorFilter over
        // iconColor, so IconText(text, icon = r) still shows r.
        @Composable
        fun IconText(
            text: AnnotatedString,
            @DrawableRes iconRes: Int? = null,
            iconColorFilter: ColorFilter? = null,
            modifier: Modifier = Modifier,
            @DrawableRes icon: Int? = null,
            iconColor: ColorFilter? = null,
        ) = PartIconText(text, iconRes ?: icon, iconColorFilter ?: iconColor, modifier)

        /** Free delivery; the fee is not shown. */
        @Composable
        fun FreeDelivery(fee: Int = 0, modifier: Modifier = Modifier) = PartFreeDelivery(modifier)

        // pointValue wins when not null; otherwise point is shown, 0 by default.
        @Composable
        fun ExpectedPoint(point: Int = 0, modifier: Modifier = Modifier, pointValue: Int? = null) = PartExpectedPoint(pointValue ?: point, modifier)
    }

    object Benefit {
        /**
         * Same part as Tag.SpecialInfoTags; Benefit.DiscountRate and Tag.DiscountRate likewise
         * share one part.
         */
        @Composable
        fun SpecialInfoLabel(specialInfo: SpecialInfo, modifier: Modifier = Modifier) = PartSpecialInfoLabel(specialInfo, modifier)

        @Composable
        fun DiscountRate(rate: Int, modifier: Modifier = Modifier) = PartDiscountRate(rate, modifier)
    }

    object Tag {
        @Composable
        fun SpecialInfoTags(specialInfo: SpecialInfo, modifier: Modifier = Modifier) = PartSpecialInfoLabel(specialInfo, modifier)

        @Composable
        fun DiscountRate(discountRate: Int, modifier: Modifier = Modifier) = PartDiscountRate(discountRate, modifier)

        /**
         * Takes no content; all it draws comes from SampleTag.
         */
        @Composable
        fun SampleTag(modifier: Modifier = Modifier) = PartSampleTag(modifier)
    }
}
