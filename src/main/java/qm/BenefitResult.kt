package qm

import hn.BenefitItem

/**
 * A goods' maximum benefit as the repository reads it; [empty] when there is none.
 */
data class BenefitResult(val totalCount: Int, val items: List<BenefitItem>, val consent: BenefitInfo) {
    companion object {
        fun empty() = BenefitResult(0, emptyList(), BenefitInfo(0, 0))
    }
}
