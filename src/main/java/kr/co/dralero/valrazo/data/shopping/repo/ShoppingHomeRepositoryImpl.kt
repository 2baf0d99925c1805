package kr.co.dralero.valrazo.data.shopping.repo

import app.api.ApiService
import app.api.CommerceWebService
import hn.BannerPlacement
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await
import lj.toShoppingItem
import repository.ShoppingRepository

/**
 * The shopping home over the REST API (shop banners, MD picks, category attributes) and the
 * commerce API (rolling banners, expiring points).
 */
class ShoppingHomeRepositoryImpl(
    private val apiService: ApiService,
    private val webservice: CommerceWebService
) : ShoppingRepository {
    override suspend fun getShoppingData() = apiService.getShopBanners()

    override suspend fun getShoppingItems() = webservice.getPointExpireBanner().data ?: hn.PointExpireBannerEntity.EMPTY

    override fun getShopping() = apiService.getMdPicks()

    override fun observeGoods(id: Int) = flow { emit(apiService.getProductAttributes(id).data.orEmpty()) }

    override suspend fun fetchShopping() =
        webservice.getByPath(BannerPlacement.SHOPPING_HOME.code).await().data.orEmpty().map { it.toShoppingItem() }
}
