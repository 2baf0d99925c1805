/*
 * Converts each PushSubscription into ImpressionInfo and copies its benefit-agreement value into
 * both the view model's benefitAgreed state and its event flags.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import ep.ImpressionInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.user.PushSubscription

internal class ResultCollector(
    private val viewModel: EventViewModel5
) : FlowCollector<PushSubscription> {

    override suspend fun emit(value: PushSubscription) {
        updateFromEvent(value)
    }

    private suspend fun updateFromEvent(event: PushSubscription) {
        val impressionInfo = ImpressionInfo.from(event)
        // Written before eventFlags, so an observer of both may briefly see the new benefit value
        // alongside the old flags.
        viewModel.benefitAgreed.update { impressionInfo.isEventBenefitAgreed }
        viewModel.eventFlags.update { flags ->
            flags.copy(
                impressionInfo = impressionInfo,
                isEventBenefitAgreed = impressionInfo.isEventBenefitAgreed
            )
        }
    }
}
