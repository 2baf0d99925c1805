/*
 * Streams product attributes for a goods id from the repository; a negative id emits one empty
 * list and completes without querying.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import catalog.ProductAttribute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import repository.ShoppingRepository

class GetShoppingGoodsUseCase(private val shoppingRepository: ShoppingRepository) {

    fun observeGoods(id: Int): Flow<List<ProductAttribute>> {
        if (id < 0) return flowOf(emptyList())
        return shoppingRepository.observeGoods(id)
    }

}
