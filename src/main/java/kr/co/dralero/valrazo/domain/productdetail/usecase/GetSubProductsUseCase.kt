/*
 * Fetches a product's sub-products through the API service and hands the Single on after
 * applySchedulers.
 */
package kr.co.dralero.valrazo.domain.productdetail.usecase

import app.api.ApiService
import io.reactivex.Single
import productinfo.SubProduct
import schedulers.applySchedulers

/** A product's sub-products (`products/{product_id}/sub-products`). */
class GetSubProductsUseCase(private val apiService: ApiService) {
    /**
     * Null data gives an empty list, not an error.
     */
    operator fun invoke(productId: Int): Single<List<SubProduct>> =
        apiService.getSubProducts(productId).map { it.data ?: emptyList() }.applySchedulers()
}
