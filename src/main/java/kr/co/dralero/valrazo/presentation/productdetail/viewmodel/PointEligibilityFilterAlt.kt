/*
 * Applies the same check as PointEligibilityFilter: true when goods is null or not excluded,
 * through isPointEligible.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import model.ProductDetail

object PointEligibilityFilterAlt : (ProductDetail) -> Boolean {
    override fun invoke(productDetail: ProductDetail): Boolean {
        return isPointEligible(productDetail)
    }

    fun isPointEligible(productDetail: ProductDetail): Boolean {
        val goods = productDetail.goods
        return goods == null || !goods.isExcluded
    }
}
