package jq

/**
 * A goods' maximum benefit as the price info shows it: the whole amount, the part that the
 * benefits and the bonus do not take ([currentAmount]), each benefit with what it gives, and the bonus.
 */
data class BenefitState(
    val benefitAmount: Int,
    val currentAmount: Int,
    val benefitDetails: List<BenefitDetail>,
    val zicBenefit: BenefitBonus,
    /** The goods' price with the maximum benefit (0: not known). */
    val value: Int = 0
) {
    /** The coupons among the benefits. */
    fun coupons() = benefitDetails.filter { it.type == "coupon" }

    /** The points among the benefits (none: nothing). */
    fun point() = benefitDetails.firstOrNull { it.type == "point" } ?: BenefitDetail("point", "", 0, 0)

    companion object {
        fun empty() = BenefitState(0, 0, emptyList(), BenefitBonus(0, 0, 0))
    }
}

/** One benefit (a coupon, points): its most ([amount]) and what it gives here ([receiveAmount]). */
data class BenefitDetail(val type: String, val title: String, val amount: Int, val receiveAmount: Int) {
    /** What of it is used here. */
    val usableAmount: Int get() = receiveAmount
}

/** The bonus benefit, given from [minimumAmount] on. */
data class BenefitBonus(val amount: Int, val minimumAmount: Int, val receiveAmount: Int)
