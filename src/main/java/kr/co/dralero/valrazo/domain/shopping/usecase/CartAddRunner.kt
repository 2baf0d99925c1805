/*
 * Forwards a cart-add request to AddCartUseCase, inverting the buy-now flag and always passing
 * false as the last argument.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import cj.CartAddResult
import io.reactivex.Single

class CartAddRunner(
    private val addCartUseCase: AddCartUseCase
) {

    fun addToCart(
            goodsId: Int,
            optionId: Int,
            quantity: Int,
            isCheckBuyNow: Boolean
    ): Single<Result<CartAddResult>> {
        return addCartUseCase.addToCart(goodsId, optionId, quantity, isCheckBuyNow.not(), false)
    }


}
