/*
 * Wraps a Boolean callback so each invocation forwards the alarm-enabled flag to the activity's
 * appAlarmSettingCallbackToWeb.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

/**
 * [ValraZoPlusContentActivity.appAlarmSettingCallbackToWeb]를 호출하는 단순 람다.
 */
internal class AppAlarmCallbackRef(private val activity: ValraZoPlusContentActivity) : Function1<Boolean, Unit> {
    override fun invoke(isEnabled: Boolean) {
        activity.appAlarmSettingCallbackToWeb(isEnabled)
    }
}
