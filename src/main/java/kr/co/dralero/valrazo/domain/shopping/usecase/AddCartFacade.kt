/*
 * Gives callers a three-argument cart add that always asks AddCartUseCase for authentication and
 * the latest location.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import cj.CartAddResult
import io.reactivex.Single

class AddCartFacade(
    private val addCartUseCase: AddCartUseCase
) {
    fun addToCart(goodsId: Int, optionId: Int, quantity: Int): Single<Result<CartAddResult>> {
        return addCartUseCase.addToCart(goodsId, optionId, quantity, useAuth = true, latestLocation = true)
    }
}
