/*
 * Turns the repository's shopping source into an Observable and then into a Flow for coroutine
 * collectors.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import kotlinx.coroutines.rx2.asFlow
import repository.ShoppingRepository

class ObserveShopping(
    private val shoppingRepository: ShoppingRepository
) {

    fun observeShopping() = shoppingRepository.getShopping().toObservable().asFlow()
}
