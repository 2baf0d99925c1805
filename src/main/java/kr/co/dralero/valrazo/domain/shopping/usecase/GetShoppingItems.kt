/*
 * Suspends while loading shopping items from the repository and returns them unchanged.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import repository.ShoppingRepository

class GetShoppingItems(
    private val shoppingRepository: ShoppingRepository
) {

    suspend fun execute() = shoppingRepository.getShoppingItems()
}
