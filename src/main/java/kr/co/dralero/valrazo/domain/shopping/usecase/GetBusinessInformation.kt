/*
 * Fetches business information from its repository, applies convert() and then maps the response
 * to a BusinessInformationEntity with BusinessInformationMapper.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import businessrepository.BusinessInformationRepository
import io.reactivex.Single
import rxext.convert

class GetBusinessInformation(
    private val businessInformationRepository: BusinessInformationRepository
) {
    fun fetchBusinessInformation(): Single<BusinessInformationEntity> =
        businessInformationRepository.getBusinessInformation()
            .convert()
            .map(BusinessInformationMapper::convert)
}
