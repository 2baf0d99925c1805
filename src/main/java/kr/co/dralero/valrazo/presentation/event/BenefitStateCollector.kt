/*
 * Flow collector that hands each PointUsePromotionViewModel.BenefitEvent to the fragment's
 * handleBenefitViewEvent, in the order the flow emits them.
 */
package kr.co.dralero.valrazo.presentation.event

import kotlinx.coroutines.flow.FlowCollector

import kr.co.dralero.valrazo.presentation.benefit.viewmodel.PointUsePromotionViewModel

class BenefitStateCollector(
    private val fragment: BottomEventBenefitFragment
) : FlowCollector<PointUsePromotionViewModel.BenefitEvent> {
    override suspend fun emit(value: PointUsePromotionViewModel.BenefitEvent) {
        fragment.handleBenefitViewEvent(value)
    }
}
