package kr.co.dralero.valrazo.domain.shopping.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import repository.ShoppingRepository

class GetShoppingGoodsUseCase(private val shoppingRepository: ShoppingRepository) {

    fun observeGoods(id: Int): Flow<List<*>> {
        // A negative id never reaches the repository and yields a single empty list.
        if (id < 0) return flowOf(emptyList<Any>())
        return shoppingRepository.observeGoods(id)
    }

}
