/*
 * Converts a business information response into a BusinessInformationEntity through the entity
 * companion's from() extension.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import businessmodel.BusinessInformationResponse

object BusinessInformationMapper {
    fun convert(response: BusinessInformationResponse) = with(BusinessInformationEntity) {
        response.from()
    }
}
