/*
 * Suspending wrapper that passes a product id straight to the repository's fetchProductById.
 */
package kr.co.dralero.valrazo.domain.productdetail.usecase

import repository.ProductRepository

class GetProductDetailRepositoryUseCase(private val repository: ProductRepository) {

    suspend operator fun invoke(pid: Int) = repository.fetchProductById(pid)
}
