/*
 * Reports whether commerce is enabled by returning the repository's isEnabled value.
 */
package kr.co.dralero.valrazo.domain.productdetail.usecase

import repository.CommerceRepository

class IsCommerceEnabledUseCase(private val commerceRepository: CommerceRepository) {

    operator fun invoke(): Boolean = commerceRepository.isEnabled()
}
