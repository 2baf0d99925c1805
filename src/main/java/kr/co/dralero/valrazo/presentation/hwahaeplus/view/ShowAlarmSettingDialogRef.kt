/*
 * Zero-argument callback that opens the app alarm settings dialog through the activity's
 * showAppAlarmSettingDialog.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

/**
 * [ValraZoPlusContentActivity.showAppAlarmSettingDialog]를 호출하는 단순 람다.
 */
internal class ShowAlarmSettingDialogRef(private val activity: ValraZoPlusContentActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showAppAlarmSettingDialog()
    }
}
