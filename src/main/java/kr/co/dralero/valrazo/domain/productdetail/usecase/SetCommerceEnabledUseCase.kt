/*
 * Forwards the given flag to the commerce repository's setEnabled and returns its result.
 */
package kr.co.dralero.valrazo.domain.productdetail.usecase

import repository.CommerceRepository

class SetCommerceEnabledUseCase(private val commerceRepository: CommerceRepository) {

    operator fun invoke(boolean: Boolean) = commerceRepository.setEnabled(boolean)

}
