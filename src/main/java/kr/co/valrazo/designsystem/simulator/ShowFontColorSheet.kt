/*
 * Each call builds a new color picker bottom sheet and shows it. The picked color is written into
 * the owner's fontColorState, so anything observing that state sees the new value.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.appcompat.app.AppCompatActivity
import kr.co.valrazo.designsystem.simulator.foundation.color.ColorBottomSheet

class ShowFontColorSheet(private val activity: AppCompatActivity, private val owner: DesignSystemSimulatorActivity) : () -> Unit {
    override fun invoke() {
        ColorBottomSheet.create {
            owner.fontColorState.value = it
        }.show(activity.supportFragmentManager, "")
    }
}
