/*
 * Copies each Int emitted by a flow into the given Compose int state, so the latest count is what
 * gets read.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.compose

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

class CountCollector(private val state: MutableIntState) : FlowCollector<Int> {
    override suspend fun emit(count: Int) {
        state.intValue = count
    }
}
