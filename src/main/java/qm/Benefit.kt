package qm

import com.google.gson.annotations.SerializedName
import hn.BenefitItem

/**
 * The maximum benefit of a goods: its amount, the benefits it is made of and the bonus benefit.
 */
data class Benefit(
    @SerializedName("benefit_amount") val benefitAmount: Int,
    @SerializedName("benefits") val benefits: List<BenefitItem>,
    @SerializedName("bonus_benefit") val bonusBenefit: BenefitInfo,
    @SerializedName("benefit_price") val benefitPrice: Int = 0
)
