package kr.co.dralero.valrazo.presentation.event.view

// 앱 알림 설정 결과를 web 으로 전달
internal class AppAlarmCallbackAction(
    private val activity: EventContentActivity
) : Function1<Boolean, Unit> {

    /**
     * The setting result is handed to the JS result bridge as it is.
     */
    override fun invoke(result: Boolean) {
        activity.notifyJsCallback(result)
    }
}
