package rm

import cj.PointItem
import io.reactivex.Single
import kj.SearchTrend
import tooltip.Tooltip

/**
 * The shop's most searched keywords, the user's point history, whether the wish
 * tooltip was shown and the last shopping-tab tooltip sent to the bottom bar.
 */
interface ShoppingRepository {
    fun setWishTooltipShown(shown: Boolean)

    fun isWishTooltipShown(): Boolean

    /** The last shopping-tab tooltip kept by [sendTooltip], null before the first. */
    fun getShopping(): Tooltip?

    fun sendTooltip(tooltip: Tooltip)

    fun fetchTopItems(): Single<SearchTrend?>

    fun fetchPage(page: Int, size: Int): Single<List<PointItem>>
}
