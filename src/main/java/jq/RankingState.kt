package jq

import product.AwardProduct
import ranking.ProductRanking

/**
 * The products ranked beside the shown one: the ranked category's name ([title]), the others of the
 * ranking's top ([items], the shown product left out) and the shown product's place ([ranking]).
 */
data class RankingState(val title: String, val items: List<AwardProduct>, val ranking: ProductRanking)
