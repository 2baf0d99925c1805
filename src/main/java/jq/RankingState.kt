package jq

import product.AwardProduct
import ranking.ProductRanking

/**
 * The products ranked beside the shown one: the category's [categoryCode], the others of the
 * ranking's top ([items], the shown product left out) and the shown product's place ([ranking]).
 */
data class RankingState(val categoryCode: String, val items: List<AwardProduct>, val ranking: ProductRanking)
