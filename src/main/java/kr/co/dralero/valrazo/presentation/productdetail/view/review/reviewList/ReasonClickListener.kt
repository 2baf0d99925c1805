/*
 * Handles the choice of a report reason in a popup. It reads the reason at the clicked index and
 * logs a UI click event carrying that index and the target review id. It then opens a confirmation
 * dialog whose listener sends the report with that reason.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import android.app.Activity
import android.view.View
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kr.co.dralero.valrazo.presentation.common.custom.AccuseDialogs
import kr.co.dralero.valrazo.presentation.common.popup.CommonPopup
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import v1.BundleUtils

class ReasonClickListener(
    private val activity: Activity,
    private val targetId: Int,
    private val fragment: ReviewListFragment
) : Lambda<Unit>(3), Function3<CommonPopup, View?, Int, Unit> {

    override fun invoke(popup: CommonPopup, popupView: View?, index: Int) {
        // The same index both selects the reason text here and is logged in the bundle below. For
        // example, a click at index 2 logs index 2 and reports the third item.
        val reason = popup.getItemAt(index)

        val bundle = BundleUtils.bundleOf(
            "event_name_hint" to "review_accuse",
            "ui_name" to "review_accuse_reason_option",
            "index" to index,
            "item_id" to targetId
        )

        AnalyticsLogger.logEvent(activity, LogEvent.LogEventName.UI_CLICK, bundle)

        val confirmListener = AccuseConfirmListener(fragment, targetId, reason, activity, popup)
        AccuseDialogs.showAccuseConfirm(activity, confirmListener)
    }
}
