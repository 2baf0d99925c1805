/*
 * No-argument callback that calls the fragment's showDeviceAlarmDialog.
 */
package kr.co.dralero.valrazo.presentation.event

class ShowAppAlarmReference(
    private val receiver: BottomEventBenefitFragment
) : Function0<Unit> {
    override fun invoke() = receiver.showDeviceAlarmDialog()
}
