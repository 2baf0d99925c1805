/*
 * Wraps a Boolean flow so that collectors receive only true values; each collect call collects the
 * source again through TrueFilterCollector.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(TrueFilterCollector(collector))
    }
}
