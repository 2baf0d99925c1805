package mapper

import ek.AwardProduct

/** A winning product at its rank, with the shop's expected points of its goods. */
data class RankedProduct(val rank: Int, val id: Int, val name: String, val brand: String?, val imageUrl: String?, val points: Int)

object RankedProductFactory {
    fun create(product: AwardProduct, points: Int): RankedProduct = RankedProduct(
        product.rank, product.product?.id ?: 0, product.product?.name.orEmpty(), product.product?.brand, product.product?.imageUrl, points,
    )
}
