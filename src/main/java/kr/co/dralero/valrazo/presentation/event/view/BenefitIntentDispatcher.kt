/*
 * Acts as a function that forwards each Intent2 straight to the receiver's onIntent.
 */
package kr.co.dralero.valrazo.presentation.event.view

import kr.co.dralero.valrazo.presentation.event.viewmodel.EventBenefitViewModel

class BenefitIntentDispatcher(
    private val receiver: EventBenefitViewModel,
) : (EventBenefitViewModel.Intent2) -> Unit by receiver::onIntent
