package kr.co.dralero.valrazo.data.shopping.repo

import app.api.ApiService
import kh.wrapResponse
import shoppinglist.ShoppingListResult

/**
 * The shopping categories, read once from the REST API and then kept for the app's run.
 */
class ShoppingLocalRepository(private val apiService: ApiService) {
    @Volatile
    private var cached: ShoppingListResult? = null

    fun fetchShoppingList() =
        (cached?.let { io.reactivex.Single.just(it) }
            ?: apiService.getSaleGoodsCategories().map { ShoppingListResult(it) }.doOnSuccess { cached = it })
            .wrapResponse()
}
