/*
 * Suspends while loading shopping data from the repository and returns it unchanged.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import repository.ShoppingRepository

class GetShoppingData(
    private val shoppingRepository: ShoppingRepository
) {

    suspend fun execute() = shoppingRepository.getShoppingData()
}
