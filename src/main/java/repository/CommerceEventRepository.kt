package repository

import hn.BannerPlacement
import io.reactivex.Single
import lj.ShoppingItem
import model.CommerceEvent

/**
 * The shopping tabs and the banners of a placement.
 */
interface CommerceEventRepository {
    fun getCommerceEvents(): Single<List<CommerceEvent>>

    fun getEvent(path: BannerPlacement): Single<List<ShoppingItem>?>
}
