/*
 * Suspending call that hands name, product id and favorite value to the repository's updateRecord,
 * discarding any result.
 */
package kr.co.dralero.valrazo.domain.productdetail.usecase

import repository.ProductRepository

class UpdateProductRecordUseCase(private val productRepository: ProductRepository) {

    suspend operator fun invoke(name: String?, productId: Int, favorite: Int) {
        productRepository.updateRecord(name, productId, favorite)
    }
}
