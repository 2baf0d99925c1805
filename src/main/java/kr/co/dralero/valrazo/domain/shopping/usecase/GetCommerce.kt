/*
 * Fetches commerce data for an optional number from its repository and applies transform() to the
 * result.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import kn.CommerceRepository
import rxext.transform

class GetCommerce(
    private val commerceRepository: CommerceRepository
) {

    fun fetchCommerce(num: Int?) = commerceRepository.getCommerce(
        num
    ).transform()
}
