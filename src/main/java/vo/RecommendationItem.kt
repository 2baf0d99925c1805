package vo

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * A recommended product as the recommendation carousels show it: [id] is the recommendation's
 * item id, [productId] the product that a tap opens. Prices are in won; a null rating, review
 * count or price is not shown.
 */
data class RecommendationItem(
    val id: String,
    val productId: Int,
    val name: String,
    val brand: String,
    val imageUrl: String,
    val rating: Float? = null,
    val reviewCount: Int? = null,
    val salePrice: Int? = null,
    val discountRate: Int? = null,
    /**
     * The item was recommended for a recently viewed product (the reason), and so is offered for an
     * ingredient comparison with it.
     */
    val isRecentReason: Boolean = false,
    /** A product (a tap opens it by [productId]) rather than goods with options. */
    val isSimple: Boolean = true,
    val goodsId: Int? = null,
) {
    /** The analytics parameters of a tap or an impression of the item at [position] in [section]. */
    fun logParams(section: String, position: Int): Bundle = bundleOf(
        "ui_name" to section, "item_type" to "product", "item_id" to productId, "item_name" to name, "index" to position,
    )

    /** The analytics parameters of a comparison of the product [baseProductId] with this item's product. */
    fun toCompareLogParams(eventSectionValue: String, baseProductId: Int, anotherProductId: Int): Bundle = bundleOf(
        "ui_name" to eventSectionValue, "item_id" to baseProductId, "compare_item_id" to anotherProductId,
    )

    /** The same parameters under the name that the special-price section uses. */
    fun toBundle(section: String, position: Int): Bundle = logParams(section, position)

    /** Goods open the goods' own page; a product without goods opens the product. */
    fun isDirectLink(): Boolean = goodsId != null

    /** The goods that a tap in the order-complete sheet opens: the item's goods, else its product. */
    fun goodsId(): Int = goodsId ?: productId

    /** The recommendations' answer marks no item as an ad. */
    fun isAd(): Boolean = false

    /** The analytics parameters of the item at [vIndex] in the sheet [vName]. */
    fun toLogBundle(vName: String, vIndex: Int): Bundle = logParams(vName, vIndex)

    companion object {
        /**
         * The card of a recommendation. The card shows no points, so the expected points of the
         * goods ([productPoints], [brandPoints]) are not kept.
         */
        fun create(
            item: vm.Recommendation,
            isRecentReason: Boolean = false,
            productPoints: Map<Int, Int> = emptyMap(),
            brandPoints: Map<Int, Int> = emptyMap(),
        ): RecommendationItem {
            val summary = item.summary
            return RecommendationItem(
                id = (item.product?.id ?: item.goods?.id ?: 0).toString(),
                productId = item.product?.id ?: 0,
                name = summary?.name.orEmpty(),
                brand = summary?.brand.orEmpty(),
                imageUrl = summary?.imageUrl.orEmpty(),
                rating = summary?.rating,
                reviewCount = summary?.reviewCount,
                salePrice = summary?.salePrice,
                discountRate = summary?.discountRate,
                isRecentReason = isRecentReason,
                isSimple = item.product != null,
                goodsId = item.goods?.id,
            )
        }
    }
}
