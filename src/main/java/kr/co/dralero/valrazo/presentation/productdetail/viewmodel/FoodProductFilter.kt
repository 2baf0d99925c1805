/*
 * Predicate that is true only when the detail's product has type FOOD; invoke forwards to
 * isFoodProduct, and unlike CosmeticOrFoodFilter it does not check goods exclusion.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import app.product.ProductType
import model.ProductDetail

/**
 * 식품 상품인지 필터링
 */
object FoodProductFilter : (ProductDetail) -> Boolean {
    override fun invoke(productDetail: ProductDetail): Boolean {
        return isFoodProduct(productDetail)
    }

    fun isFoodProduct(productDetail: ProductDetail): Boolean {
        return productDetail.product.type == ProductType.FOOD
    }
}
