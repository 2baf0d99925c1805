/*
 * Handles a failed content load by showing an alert with the data receive failure message. The
 * throwable is not read, and the screen stays open.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import kotlin.Unit
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import res.R

class DataReceiveFailHandler(
    private val activity: ValraZoPlusContentActivity,
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        // 컨텐츠를 불러오는 데 실패할 경우 오류 메시지를 표시합니다.
        AlertDialogBuilder(activity)
            .setMessage(activity.getString(R.string.data_receive_fail))
            .create()
            .show()
    }
}
