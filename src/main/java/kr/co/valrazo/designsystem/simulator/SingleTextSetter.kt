/*
 * Forwards each received String, with the held MutableState, to
 * DesignSystemSimulatorActivity.setSingleText.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.runtime.MutableState

class SingleTextSetter(private val singleTextState: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        DesignSystemSimulatorActivity.setSingleText(singleTextState, p1)
    }

}
