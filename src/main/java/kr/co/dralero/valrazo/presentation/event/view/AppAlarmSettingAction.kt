package kr.co.dralero.valrazo.presentation.event.view

// 앱 알림 설정 dialog 표시
internal class AppAlarmSettingAction(
    private val activity: EventContentActivity
) : () -> Unit {

    /**
     * Only opens the alarm dialog; no result comes back from this call.
     */
    override fun invoke() {
        activity.showAlarmSettingDialog()
    }
}
