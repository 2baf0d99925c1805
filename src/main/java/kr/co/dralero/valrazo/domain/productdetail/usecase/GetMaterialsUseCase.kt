/*
 * Forwards a product id to the material repository and returns its getMaterials result.
 */
package kr.co.dralero.valrazo.domain.productdetail.usecase

import repository.MaterialRepository

class GetMaterialsUseCase(private val materialRepository: MaterialRepository) {

    operator fun invoke(productId: Int) = materialRepository.getMaterials(productId)
}
