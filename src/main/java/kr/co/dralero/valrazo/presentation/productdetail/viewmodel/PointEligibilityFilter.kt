/*
 * Predicate that is true when the detail has no goods or its goods are not excluded; invoke
 * forwards to isPointEligible.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import model.ProductDetail

/**
 * 제외된 상품이 아닌지 확인
 */
object PointEligibilityFilter : (ProductDetail) -> Boolean {
    override fun invoke(productDetail: ProductDetail): Boolean {
        return isPointEligible(productDetail)
    }

    fun isPointEligible(productDetail: ProductDetail): Boolean {
        val goods = productDetail.goods
        return goods == null || !goods.isExcluded
    }
}
