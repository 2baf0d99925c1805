/*
 * On failure, drops the impression info, marks the benefit as not agreed and the alarm as not
 * received, keeping every other event flag as it was.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ErrorRecoveryCollector(
    private val viewModel: EventViewModel5
) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        viewModel.eventFlags.update { flags ->
            flags.copy(
                impressionInfo = null,
                isEventBenefitAgreed = false,
                isAlarmNotReceived = true
            )
        }
    }
}
