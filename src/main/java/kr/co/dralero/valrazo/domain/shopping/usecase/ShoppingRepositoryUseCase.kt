package kr.co.dralero.valrazo.domain.shopping.usecase

import repository.ShoppingRepository

class ShoppingRepositoryUseCase(
    private val shoppingRepository: ShoppingRepository
) {
    /**
     * Repository failures reach the caller unchanged.
     */
    suspend fun fetchShopping(): Any {
        return shoppingRepository.fetchShopping()
    }
}
