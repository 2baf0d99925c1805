package kr.co.dralero.valrazo.domain.shopping.usecase

import entity.Benefit
import entity.BenefitInfo
import entity.BenefitResult
import model.BenefitItem

object BenefitMapper {
    /**
     * Copies the total count, each item's title, description and type in order, and both consent
     * values.
     */
    fun convert(benefitEntity: BenefitResult) = Benefit(
        totalCount = benefitEntity.totalCount,
        items = benefitEntity.items.map { result ->
            BenefitItem(result.title, result.description, result.type)
        },
        consent = BenefitInfo(
            communication = benefitEntity.consent.communication,
            product = benefitEntity.consent.product
        )
    )
}
