/*
 * Exposes the fragment's impression-event sender as a callback; invoke and the named method both
 * route to callSendMyEventViewImpressionEvent with the stored fragment.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

/**
 * BottomMyPageFragment.sendMyEventViewImpressionEvent 함수 참조입니다.
 */
internal class ViewImpressionFunction(
    private val receiver: BottomMyPageFragment
) : () -> Unit {
    fun sendMyEventViewImpressionEvent() {
        callSendMyEventViewImpressionEvent(receiver)
    }

    override fun invoke() {
        sendMyEventViewImpressionEvent()
    }
}
