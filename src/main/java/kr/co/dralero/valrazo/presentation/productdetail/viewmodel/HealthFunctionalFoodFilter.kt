/*
 * Predicate that accepts the health functional food and functional labeling food categories, but
 * only when goods are null or not excluded; invoke forwards to isHealthFunctionalFood.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import jq.ProductCategory
import jq.ProductDetail

/**
 * 건강기능식품 상품인지 필터링
 */
object HealthFunctionalFoodFilter : (ProductDetail) -> Boolean {
    override fun invoke(productDetail: ProductDetail): Boolean {
        return isHealthFunctionalFood(productDetail)
    }

    fun isHealthFunctionalFood(productDetail: ProductDetail): Boolean {
        val category = productDetail.category
        if (category == ProductCategory.HEALTH_FUNCTIONAL_FOOD || category == ProductCategory.FUNCTIONAL_LABELING_FOOD) {
            val goods = productDetail.goods
            // A null goods counts as not excluded, so a matching category on its own is enough to
            // return true.
            if (goods == null || !goods.isExcluded) {
                return true
            }
        }
        return false
    }
}
