package repository

import banner.ShopBanner
import catalog.ProductAttribute
import hn.PointExpireBannerEntity
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import lj.ShoppingItem
import shop.MdPick

/**
 * The shopping home: its banners, its MD picks, the user's expiring points and the attributes of
 * a category's goods.
 */
interface ShoppingRepository {
    suspend fun getShoppingData(): List<ShopBanner>

    suspend fun getShoppingItems(): PointExpireBannerEntity

    fun getShopping(): Single<List<MdPick>>

    fun observeGoods(id: Int): Flow<List<ProductAttribute>>

    suspend fun fetchShopping(): List<ShoppingItem>
}
