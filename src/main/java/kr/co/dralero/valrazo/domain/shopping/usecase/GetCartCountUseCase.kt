package kr.co.dralero.valrazo.domain.shopping.usecase

import app.api.ApiService
import io.reactivex.Single
import schedulers.applySchedulers

/** The number of goods in the user's cart (`commerce/users/me/cart-count`). */
class GetCartCountUseCase(private val apiService: ApiService) {
    fun createCount(): Single<Int> = apiService.getCartCount().map { it.count }.applySchedulers()
}
