/*
 * When the dialog is confirmed, shows a loading spinner and asks the view model to accuse the
 * target comment with the given reason; the dialog arguments are not used.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.content.DialogInterface
import java.util.HashMap
import kr.co.dralero.valrazo.presentation.common.popup.CommonPopup
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner

// 확인 dialog listener
internal class ConfirmDialogListener(
    private val activity: EventContentActivity,
    private val targetId: Int,
    private val reason: String,
    private val popup: CommonPopup
) : Function3<DialogInterface, Int, HashMap<*, *>, Unit> {

    override fun invoke(
        p1: DialogInterface,
        p2: Int,
        p3: HashMap<*, *>
    ) {
        val progress = LoadingSpinner.show(activity)
        val result = activity.viewModel.accuseComment(targetId, reason)
        // The observer is tied to the activity's lifecycle, and on each emitted result it
        // dismisses the spinner before handing the result and popup to the activity's handler.
        result.observe(activity) { authRequest ->
            progress.dismiss()
            activity.handleCommentAccuseResult(activity, authRequest, popup)
        }
    }
}
