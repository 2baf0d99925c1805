/*
 * Forwards only true values to the wrapped collector and drops false ones, suspending while the
 * downstream emit runs.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import kotlinx.coroutines.flow.FlowCollector

class TrueFilterCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
