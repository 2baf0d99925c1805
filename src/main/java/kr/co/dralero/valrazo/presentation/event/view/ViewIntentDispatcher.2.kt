/*
 * Acts as a function that forwards each ViewIntent to the receiver's dispatchIntent.
 */
package kr.co.dralero.valrazo.presentation.event.view

import kr.co.dralero.valrazo.presentation.event.viewmodel.EventViewModel
import model.ViewIntent

class ViewIntentDispatcher(
    private val receiver: EventViewModel,
) : (ViewIntent) -> Unit by receiver::dispatchIntent
