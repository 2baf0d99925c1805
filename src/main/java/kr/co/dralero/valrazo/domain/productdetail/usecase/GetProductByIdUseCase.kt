/*
 * Forwards a product id to the product repository's getProductById and returns its result
 * unchanged.
 */
package kr.co.dralero.valrazo.domain.productdetail.usecase

import repository.ProductRepository

class GetProductByIdUseCase(private val productRepository: ProductRepository) {

    operator fun invoke(productId: Int) = productRepository.getProductById(productId)
}
