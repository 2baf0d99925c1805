/*
 * Suspends on the repository's fetchShopping and returns its list of ShoppingItem unchanged, with
 * no mapping.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import lj.ShoppingItem
import repository.ShoppingRepository

class ShoppingRepositoryUseCase(
    private val shoppingRepository: ShoppingRepository
) {
    suspend fun fetchShopping(): List<ShoppingItem> {
        return shoppingRepository.fetchShopping()
    }
}
