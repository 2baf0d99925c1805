package kr.co.dralero.valrazo.domain.shopping.usecase

import mf.Single

class CartAddRunner(
    private val addCartUseCase: AddCartUseCase
) {

    fun addToCart(
            goodsId: Int,
            goodsSrl: Int,
            goodsSelectionId: Int,
            checkedNormalMemberDelivery: Boolean
    ): Single<*> {
        // The use case receives the inverse of the checkbox; the final argument is always false.
        return addCartUseCase.addToCart(goodsId, goodsSrl, goodsSelectionId, checkedNormalMemberDelivery.not(), false)
    }


}
