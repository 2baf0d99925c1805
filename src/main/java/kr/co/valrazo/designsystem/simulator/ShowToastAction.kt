/*
 * Shows each received message as a short toast in the activity supplied at construction.
 */
package kr.co.valrazo.designsystem.simulator

import android.widget.Toast

class ShowToastAction(private val activity: DesignSystemSimulatorActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
