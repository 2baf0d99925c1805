/*
 * Requests up to ten unfiltered goods of one category from the order repository, with three fixed
 * order keys, and applies transform() to the result.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import model.OrderItem
import repository.ShoppingOrderRepository
import rxext.transform

/**
 * Each execute call issues a fresh request, and only the category code varies between calls.
 */
class GetCategoryProducts(
    private val shoppingRepository: ShoppingOrderRepository
) {
    /**
     * @param categoryCode code of the category whose goods are listed
     */
    fun execute(categoryCode: String) =
        shoppingRepository.getGoods(
            categoryId = categoryCode,
            useFilter = false,
            orderList = listOf(
                OrderItem.BAP_DESC.value,
                OrderItem.ORDER_IN_WEEK_DESC.value,
                OrderItem.SALE_GOODS_INDEX.value
            ),
            limit = 10,
        ).transform()
}
