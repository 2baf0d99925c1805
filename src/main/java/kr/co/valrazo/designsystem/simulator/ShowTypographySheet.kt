/*
 * Shows a typography picker bottom sheet. When a style is chosen, its fields are copied into the
 * owner activity's separate state holders.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.appcompat.app.AppCompatActivity
import kr.co.valrazo.designsystem.simulator.foundation.typography.TypographyBottomSheet
import kr.co.valrazo.designsystem.simulator.foundation.typography.TypographyStyleInfo

class ShowTypographySheet(private val activity: AppCompatActivity, private val owner: DesignSystemSimulatorActivity) : () -> Unit {
    /**
     * One pick updates five owner states: the whole style info, plus its name, numeric font
     * weight, letter spacing and line height. Each editable field therefore starts from the picked
     * style's values.
     */
    val onPick: (TypographyStyleInfo) -> Unit = { typographyStyleInfo ->
        owner.typographyState.value = typographyStyleInfo
        owner.nameState.value = typographyStyleInfo.name
        owner.weightState.value = typographyStyleInfo.style.fontWeight.weight
        owner.letterSpacingState.value = typographyStyleInfo.letterSpacing
        owner.lineHeightState.value = typographyStyleInfo.lineHeight
    }

    override fun invoke() {
        // Each invoke creates a fresh sheet that is wired to the same onPick callback.
        TypographyBottomSheet.create(onPick).show(activity.supportFragmentManager, "")
    }
}
