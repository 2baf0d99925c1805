package rm

import cj.PointItem
import io.reactivex.Single
import kj.SearchTrend

/**
 * The shop's most searched keywords, the user's point history and whether the wish
 * tooltip was shown.
 */
interface ShoppingRepository {
    fun setWishTooltipShown(shown: Boolean)

    fun isWishTooltipShown(): Boolean

    fun fetchTopItems(): Single<SearchTrend?>

    fun fetchPage(page: Int, size: Int): Single<List<PointItem>>
}
