/*
 * Predicate that is true when the detail's goods are absent or not excluded and at least one
 * product has type COSMETIC or FOOD; invoke forwards to hasCosmeticOrFood, and an empty products
 * list gives false.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import app.product.ProductType
import model.ProductDetail

/**
 * 코스메틱, 식품 상품인지 필터링
 */
object CosmeticOrFoodFilter : (ProductDetail) -> Boolean {
    override fun invoke(productDetail: ProductDetail): Boolean {
        return hasCosmeticOrFood(productDetail)
    }

    fun hasCosmeticOrFood(productDetail: ProductDetail): Boolean {
        val goods = productDetail.goods
        return (goods == null || !goods.isExcluded) &&
            productDetail.products.any {
                it.type in listOf(ProductType.COSMETIC, ProductType.FOOD)
            }
    }
}
