/*
 * Gives the review-request sheet and the review card their own names for the shared Thumbnail and
 * ProductName parts; the nested Size and Spec enums hold the Dp each wrapper passes as the
 * thumbnail size.
 */
package kr.co.valrazo.designsystem.component.productlist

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

/** The product-list item's parts under the names the review-request sheet uses. */
object ProductListItem {
    enum class ImageType { GOODS, PRODUCT }
    /**
     * ImageStyle's OUTLINE is the only value that sets the outline flag.
     */
    enum class ImageStyle { NONE, OUTLINE }

    object Image {
        /** Image sizes; Standard is 64dp. */
        enum class Size(val size: Dp) { Standard(64.dp) }
    }

    /**
     * Passes four arguments, so the stamp and sold-out values stay Thumbnail's defaults; style
     * OUTLINE sets the outline flag.
     */
    @Composable
    fun ProductImage(imageUrl: String, type: ImageType, size: Image.Size, modifier: Modifier = Modifier, style: ImageStyle = ImageStyle.NONE) =
        PartThumbnail(imageUrl, size.size, modifier, style == ImageStyle.OUTLINE)

    /**
     * brandName comes first here but goes last to ProductName, so ProductText("B") sets the brand
     * and leaves the product name empty.
     */
    @Composable
    fun ProductText(brandName: String, modifier: Modifier = Modifier, productName: String = "") = PartProductName(productName, modifier, brandName)
}

/** The product image under the names the review card uses. */
object ProductThumbnail {
    enum class Type { GOODS, PRODUCT }

    object Spec {
        /** Image sizes; Default is 64dp. */
        enum class Image(val size: Dp) { Default(64.dp) }
    }

    /**
     * Only the image URL, size and modifier are passed, so the outline, stamp and sold-out values
     * are Thumbnail's defaults.
     */
    @Composable
    fun Thumbnail(imageUrl: String, type: Type, spec: Spec.Image, modifier: Modifier = Modifier) = PartThumbnail(imageUrl, spec.size, modifier)
}
