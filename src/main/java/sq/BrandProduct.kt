package sq

import rankingproduct.RankingProduct

/** A brand at its place in the brand ranking, with its best-ranked products. */
data class BrandProduct(
    val brand: Brand,
    val rank: Int,
    val products: List<RankingProduct>,
    val currentRank: Int = rank,
    val previousRank: Int = rank,
    val points: RankingProduct.Points? = null,
) {
    /** A brand has no goods of its own. */
    val goods: app.ranking.CombineItem.Goods? get() = null

    data class Brand(val id: Int, val name: String, val displayName: String, val logoUrl: String?)
}
