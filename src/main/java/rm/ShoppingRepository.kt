package rm

import cj.PointItem
import io.reactivex.Single
import kj.SearchTrend
import kotlinx.coroutines.flow.Flow
import lj.ShoppingItem

/**
 * The shop's shortcuts, its most searched keywords, the user's point history and whether the wish
 * tooltip was shown.
 */
interface ShoppingRepository {
    fun observeItems(): Flow<List<ShoppingItem>>

    fun setWishTooltipShown(shown: Boolean)

    fun isWishTooltipShown(): Boolean

    fun fetchTopItems(): Single<SearchTrend?>

    fun fetchPage(page: Int, size: Int): Single<List<PointItem>>
}
