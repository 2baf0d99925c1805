/*
 * Turns the app's item models into PointIds requests, putting the collected ids into either
 * brandIds or productIds and leaving the other list empty; fromRecommendations is the one method
 * that can fill both. Most methods drop missing ids through mapNotNull, and all of them keep input
 * order and duplicates.
 */
package kr.co.dralero.valrazo.domain.shopping.point.usecase

import `in`.PointIds
import ek.AwardProduct
import hn.GoodsItem
import app.ranking.CombineItem
import uk.PointsEarned
import uk.PointsEarned.PointsEarnedDetail
import vm.Recommendation

class PointIdExtractor {

    fun fromProductIds(products: List<AwardProduct>): PointIds = PointIds(
        brandIds = emptyList(),
        productIds = products.mapNotNull { it.goods?.id }
    )

    /**
     * An item contributes its id only when isPointTarget is true, and these ids land in brandIds.
     */
    fun fromIdsOfItems(products: List<fn.ShoppingProduct>): PointIds = PointIds(
        brandIds = products.flatMap { product -> product.id.takeIf { product.isPointTarget }.let { listOfNotNull(it) } },
        productIds = emptyList()
    )

    fun fromOrderItems(products: List<PointsEarned>): PointIds = PointIds(
        brandIds = emptyList(),
        productIds = products.mapNotNull { it.item.detail?.id }
    )


    fun fromCombinedBrands(combineBrand: CombineItem.CombineBrand): PointIds = PointIds(
        brandIds = emptyList(),
        productIds = combineBrand.groups.flatMap { it.items }.mapNotNull { it.goods?.id }
    )

    fun fromCombinedProducts(combineProduct: CombineItem.CombineProduct): PointIds = PointIds(
        brandIds = emptyList(),
        productIds = combineProduct.items.mapNotNull { it.goods?.id }
    )

    /**
     * Example: a goods entry with options [a, b] adds a.id to productIds, a goods entry with no
     * options adds its own id to brandIds, and a non-goods entry adds product.id to productIds.
     */
    fun fromRecommendations(recommendations: List<Recommendation>): PointIds {
        val singleProducts = recommendations
            .filter { it.isGoods && it.goods?.options.isNullOrEmpty() }
            .mapNotNull { it.goods?.id }

        val bundleProducts = recommendations
            .mapNotNull {
                if (it.isGoods) it.goods?.options?.firstOrNull()?.id
                else it.product?.id
            }

        return PointIds(
            brandIds = singleProducts,
            productIds = bundleProducts
        )
    }

    fun fromGoods(goods: List<PointsEarnedDetail?>): PointIds = PointIds(
        brandIds = emptyList(),
        productIds = goods.mapNotNull { it?.id }
    )

    /**
     * Uses map rather than mapNotNull, so every item yields exactly one id.
     */
    fun fromGoodsIds(goods: List<GoodsItem>): PointIds = PointIds(
        brandIds = emptyList(),
        productIds = goods.map { it.id }
    )
}
