/*
 * Maps the shopping repositories' calls onto the commerce service's sale-goods endpoints. Each
 * call joins the sort orders with commas, replaces missing data with an empty list and wraps the
 * Single with wrapResponse. The brand recommendations are the exception: they suspend and are not
 * wrapped.
 */
package kr.co.dralero.valrazo.data.shopping.repo

import app.api.CommerceWebService
import kh.wrapResponse
import repository.ShoppingOrderRepository
import repository.ShoppingRecommendationRepository

/**
 * Sale goods over the commerce API; the sort orders go comma-joined. useFilter leaves sold-out
 * goods out. Also the goods recommended from a brand.
 */
class ShoppingOrderRepositoryImpl(private val webservice: CommerceWebService) :
    ShoppingOrderRepository, ShoppingRecommendationRepository {
    /**
     * The filter goes as false when useFilter is on and as null otherwise; orders ["a", "b"] go as
     * "a,b".
     */
    override fun getGoods(categoryId: String, useFilter: Boolean, orderList: List<String>, limit: Int) =
        webservice.getSaleGoods(categoryId, null, orderList.joinToString(","), limit, if (useFilter) false else null)
            .map { it.data.orEmpty() }
            .wrapResponse()

    /**
     * Selects by product instead of by category, with no limit and no filter.
     */
    override fun sendOrders(productId: Int, orders: List<String>) =
        webservice.getSaleGoods(null, productId, orders.joinToString(","), null, null)
            .map { it.data.orEmpty() }
            .wrapResponse()

    /**
     * takeIf sends a false flag as null, so that filter is left out rather than sent as false.
     */
    override fun fetchGoods(reserves: Boolean, orders: List<String>, offset: Int, onlyValrazo: Boolean, onlyPrice: Boolean) =
        webservice.getSaleGoodsPage(null, null, onlyValrazo.takeIf { it }, onlyPrice.takeIf { it }, orders.joinToString(","), offset)
            .map { it.data.orEmpty() }
            .wrapResponse()

    override fun fetchCategoryGoods(categoryId: String, attributeId: Int?, reserves: Boolean, orders: List<String>, offset: Int, saleLineId: Int?) =
        webservice.getSaleGoodsPage(categoryId, attributeId, null, null, orders.joinToString(","), offset)
            .map { it.data.orEmpty() }
            .wrapResponse()

    /**
     * Missing data gives an empty list.
     */
    override suspend fun getRecommendations(brandSeq: Int, limit: Int) =
        webservice.getBrandRecommendations(brandSeq, limit).data.orEmpty()
}
