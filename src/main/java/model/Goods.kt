package model

import entity.GoodsSaleType
import entity.ProductResponse

/** The goods that sell a product: its price, how it is sold, and the user's wish of it (if any). */
data class Goods(
    val id: Int,
    val priceInfo: ProductResponse.PriceInfo?,
    val isSample: Boolean,
    val isExposureStopped: Boolean,
    val beautyEditor: ProductResponse.BeautyEditor?,
    val isOptionEnabled: Boolean,
    val wishId: Int?,
    val isInfoHidden: Boolean = false
) {
    val isCurated: Boolean get() = beautyEditor != null

    val isCountdownEnabled: Boolean get() = beautyEditor?.isCountdownEnabled == true

    companion object {
        fun from(goods: ProductResponse.Goods, isOptionEnabled: Boolean) = Goods(
            goods.id, goods.priceInfo, goods.saleType == GoodsSaleType.SAMPLE, goods.isExposureStopped == true,
            goods.beautyEditor, isOptionEnabled, goods.wishId, goods.isInfoHidden == true
        )
    }
}
