package kr.co.valrazo.designsystem.component.productlist

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import colors.Gray500
import colors.Gray700
import colors.Gray900
import colors.Mint
import colors.Red
import typography.TypographyToken

/**
 * The product-list building blocks' styles. Each block takes one of these as its model: the object
 * itself for names, rates, prices and thumbnails, BuyInfo for the buying details and PriceInfo for
 * the price tags.
 */
object ProductListSamples {
    val nameTypography = TypographyToken(14.sp, 20.sp)
    val brandTypography = TypographyToken(14.sp, 20.sp, FontWeight.Bold)
    val infoTypography = TypographyToken(12.sp, 16.sp)
    val priceTypography = TypographyToken(15.sp, 20.sp, FontWeight.Bold)
    val rateTypography = TypographyToken(12.sp, 16.sp)
    val nameColor = Gray900
    val infoColor = Gray700
    val subColor = Gray500

    enum class ItemKind { PRODUCT, GOODS }

    enum class OutlineStyle { OUTLINE, NO_OUTLINE }

    enum class PriceType { DISCOUNT, REGULAR, CONSUMER }

    /** PRODUCT takes the full width it is given; the Fixed sizes are squares of size dp. */
    sealed interface ThumbnailType {
        data object PRODUCT : ThumbnailType

        enum class Fixed(val size: Int) : ThumbnailType {
            PRODUCT_SMALL(64),
            PRODUCT_MEDIUM(110),
            PRODUCT_LARGE(150),
        }
    }

    object BuyInfo {
        val textTypography = TypographyToken(12.sp, 16.sp)
        val textColor = Gray700
        val pointColor = Mint
    }

    object PriceInfo {
        val tagTypography = TypographyToken(12.sp, 16.sp, FontWeight.Bold)
        val discountColor: Color = Red

        enum class SpecialTag(val label: String) {
            LOWEST("최저가"),
            LIMITED("한정특가"),
        }
    }
}
