package kr.co.dralero.valrazo.domain.shopping.usecase

import hn.BenefitItem
import qm.Benefit
import qm.BenefitInfo
import qm.BenefitResult

object BenefitMapper {
    /**
     * Copies the total amount, each item's type, title and amount in order, and both bonus values.
     */
    fun convert(benefitEntity: BenefitResult) = Benefit(
        benefitAmount = benefitEntity.totalCount,
        benefits = benefitEntity.items.map { result ->
            BenefitItem(result.type, result.title, result.amount)
        },
        bonusBenefit = BenefitInfo(
            amount = benefitEntity.consent.amount,
            minimumAmount = benefitEntity.consent.minimumAmount
        )
    )
}
