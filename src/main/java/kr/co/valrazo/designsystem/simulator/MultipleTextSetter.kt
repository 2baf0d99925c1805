/*
 * Adapts a String callback: each new text is handed, together with the held MutableState, to
 * DesignSystemSimulatorActivity.setMultipleText.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.runtime.MutableState

class MultipleTextSetter(private val multipleTextState: MutableState<String>) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        DesignSystemSimulatorActivity.setMultipleText(multipleTextState, p1)
    }
}
