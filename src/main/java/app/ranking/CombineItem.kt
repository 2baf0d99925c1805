package app.ranking

import rankingproduct.RankingProduct
import sq.BrandProduct

/**
 * A ranking's entries as the ranking detail shows them: products, or brands with their products
 * (one group a page), with the ranking's information.
 */
sealed class CombineItem {
    abstract val rankingInfo: RankingInfo

    data class CombineBrand(val groups: List<Group>, override val rankingInfo: RankingInfo) : CombineItem() {
        val brands: List<BrandProduct> get() = groups.flatMap { it.items }
    }

    data class CombineProduct(val products: List<RankingProduct>, override val rankingInfo: RankingInfo) : CombineItem() {
        val items: List<RankingProduct> get() = products
    }

    data class Group(val items: List<BrandProduct>)

    data class Goods(val id: Int)

    /** The ranking's title line: what it ranks and its entries' count. */
    data class RankingInfo(val title: String)
}
