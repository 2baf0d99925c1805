/*
 * Passes a user id and product id to the repository's observeProduct and returns its result
 * unchanged.
 */
package kr.co.dralero.valrazo.domain.productdetail.usecase

import repository.ProductRepository

class ObserveProductUseCase(private val productRepository : ProductRepository) {

    operator fun invoke(userId : String , productId : Int) = productRepository.observeProduct(userId, productId)
}
