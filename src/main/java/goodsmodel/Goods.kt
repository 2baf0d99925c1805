package goodsmodel

import kr.co.dralero.valrazo.presentation.shopping.model.PromotionStamp

/**
 * One promotion goods as a goods row shows it: its names, prices, review summary, badges and
 * options, its stamp and whether it can still be bought.
 */
data class Goods(
    val title: String? = null,
    val brandName: String? = null,
    val thumbnailUrl: String? = null,
    val price: Int = 0,
    val salePrice: Int = 0,
    val discountRate: Int = 0,
    val reviewCount: Int = 0,
    val satisfaction: Float = 0f,
    val satisfactionText: String? = null,
    val badges: List<String> = emptyList(),
    val options: List<String> = emptyList(),
    val promotionStamp: PromotionStamp? = null,
    val isSoldOut: Boolean = false,
    val isOutOfStock: Boolean = false,
)
