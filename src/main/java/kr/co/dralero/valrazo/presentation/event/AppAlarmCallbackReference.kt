/*
 * Callback that hands its Boolean argument unchanged to the fragment's handleAppAlarmResult.
 */
package kr.co.dralero.valrazo.presentation.event

class AppAlarmCallbackReference(
    private val receiver: BottomEventBenefitFragment
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) = receiver.handleAppAlarmResult(p1)
}
