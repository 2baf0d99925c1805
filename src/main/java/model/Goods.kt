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
    val isInfoHidden: Boolean = false,
    val imageUrls: List<String> = emptyList(),
    val stock: Int = 0,
    val maxAmount: Int = 0,
    val minAmount: Int = 1,
    val saleSchedule: ProductResponse.SaleSchedule? = null,
    /** The points that a purchase saves, and how much the sale price fell from its earlier one. */
    val savePoint: Int = 0,
    val priceDropAmount: Int = 0
) {
    /** What the goods sell for. */
    val price: Int get() = priceInfo?.salePrice ?: 0

    val isSoldOut: Boolean get() = stock <= 0

    val isOnSale: Boolean get() = !isExposureStopped

    /** Goods of a group sale, sold from its schedule's start. */
    val isGroupSale: Boolean get() = saleSchedule != null

    /** Goods whose info is hidden: no ads nor recommendations beside them. */
    val isRestricted: Boolean get() = isInfoHidden

    /** Goods kept out of point use (the point exchange banner): a sample or a group sale; normal goods take points. */
    val isExcluded: Boolean get() = isSample || isGroupSale

    val isCurated: Boolean get() = beautyEditor != null

    val isCountdownEnabled: Boolean get() = beautyEditor?.isCountdownEnabled == true

    companion object {
        fun from(goods: ProductResponse.Goods, isOptionEnabled: Boolean) = Goods(
            goods.id, goods.priceInfo, goods.saleType == GoodsSaleType.SAMPLE, goods.isExposureStopped == true,
            goods.beautyEditor, isOptionEnabled, goods.wishId, goods.isInfoHidden == true, goods.imgUrls.orEmpty(),
            goods.stock ?: 0, goods.maxAmount ?: 0, goods.minAmount ?: 1, goods.saleSchedule,
            goods.savePoint ?: 0, goods.priceDropAmount ?: 0
        )
    }
}
