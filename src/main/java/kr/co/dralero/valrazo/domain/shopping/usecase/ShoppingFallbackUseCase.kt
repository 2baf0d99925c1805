/*
 * Loads the local shopping list and turns any error into an empty ShoppingListResult, so
 * subscribers never see the load fail.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import kr.co.dralero.valrazo.data.shopping.repo.ShoppingLocalRepository
import io.reactivex.Single
import shoppinglist.ShoppingListResult

class ShoppingFallbackUseCase(
    private val shoppingRepository: ShoppingLocalRepository
) {
    fun loadOrDefault(): Single<ShoppingListResult> {
        return shoppingRepository.fetchShoppingList()
            .onErrorReturn { throwable ->
                emptyResult(throwable)
            }
    }

    /**
     * The throwable is ignored, so every error yields the same default-constructed result.
     */
    private fun emptyResult(throwable: Throwable): ShoppingListResult {
        return ShoppingListResult()
    }
}
