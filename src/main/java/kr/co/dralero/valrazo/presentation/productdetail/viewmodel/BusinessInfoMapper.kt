/*
 * Converts a business information entity into the presentation BusinessInfo model by delegating to
 * BusinessInfo.from.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import kr.co.dralero.valrazo.domain.shopping.usecase.BusinessInformationEntity
import oq.BusinessInfo

object BusinessInfoMapper {

    fun toBusinessInfo(info: BusinessInformationEntity): BusinessInfo = BusinessInfo.from(info)
}
