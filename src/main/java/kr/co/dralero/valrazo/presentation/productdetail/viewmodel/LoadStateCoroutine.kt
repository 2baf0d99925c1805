/*
 * Suspend block that sets the view model's productType to a success state built from the loaded
 * point payment info, but only for point-payable products whose goods are not excluded; in every
 * other case it throws IllegalStateException.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import ar.PointExchange
import hn.PointPaymentInfo
import jq.ProductDetail
import kotlinx.coroutines.CoroutineScope

/**
 * Checks isPointPayable, loads the point payment info and sets the success state
 */
internal class LoadStateCoroutine(
    private val productDetail: ProductDetail,
    private val model: ProductDetailViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (productDetail.isPointPayable) {
            // When isPointPayable is true, goods is assumed to be present; a null value here
            // throws NullPointerException.
            val goods = productDetail.goods!!
            if (!goods.isExcluded) {
                val paymentInfo: PointPaymentInfo = model.shoppingData.execute()
                val state = model.productType
                // Uses the same compareAndSet retry as the error path, so a concurrent write
                // cannot drop the success state.
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, PointExchange.ProductDetailStateFactory.successState(paymentInfo))) break
                }
                return
            }
        }
        throw IllegalStateException("\ud3ec\uc778\ud2b8 \uc804\ud658\ubc30\ub108\ub294 \uc77c\ubc18\uc0c1\ud488, \uc6f0\ucef4\ub51c \uc0c1\ud488\uc77c \ub54c\ub9cc \ub178\ucd9c")
    }
}
