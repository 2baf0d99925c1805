package kr.co.dralero.valrazo.presentation.common.custom

import android.app.Activity
import android.content.Context
import android.view.View
import dialog.DialogCallback
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.common.popup.CommonPopup
import ui.AuthRequest

/**
 * Reporting a comment, for the screens that show comments: the same rules as [AccuseDialogs].
 */
interface CommentActionHandler {

    /** Whether this user may report the comment: not their own. */
    fun isCommentAllowed(context: Context, userId: String?, commentUserId: String?): Boolean =
        AccuseDialogs.canAccuse(context, userId, commentUserId)

    /** Whether this user may report the comment: not their own. */
    fun canAccuseComment(context: Context, userId: String?, commentUserId: String?): Boolean =
        AccuseDialogs.canAccuse(context, userId, commentUserId)

    /** The loaded report reasons go to [callback] with the comment's id. */
    fun handleReportResult(context: Context, result: AuthRequest<List<String>>?, commentId: Int, callback: ReportCallback) =
        AccuseDialogs.handleAccuseReasons(context, commentId, result) { id, reasons -> callback.onReportReasons(id, reasons) }

    /** The loaded report reasons go to [listener] with the comment's id. */
    fun handleAccuseReasons(context: Context, result: AuthRequest<List<String>>?, commentId: Int, listener: OnAccuseReasonsListener) =
        AccuseDialogs.handleAccuseReasons(context, commentId, result) { id, reasons -> listener.onReasonsLoaded(id, reasons) }

    /** The reasons as a popup's rows; a tapped row goes to [listener] with its index. */
    fun showAccuseReasonPopup(activity: Activity, reasons: List<String>, listener: (CommonPopup, View?, Int) -> Unit) {
        CommonPopup.Builder(
            activity,
            activity.getString(R.string.accuse_reason_title),
            activity.getString(R.string.accuse_reason_text)
        ).setItems(reasons).setOnItemClickListener(listener).build().show()
    }

    /** Asks before reporting; only "yes" runs [listener]. */
    fun confirmAccuse(activity: Activity, listener: DialogCallback) =
        AccuseDialogs.showAccuseConfirm(activity) { dialog, which, data -> listener(dialog, which, data) }

    /** A finished report closes the reasons popup; a failed one shows its message. */
    fun handleCommentAccuseResult(activity: Activity, result: AuthRequest<*>?, popup: CommonPopup) =
        AccuseDialogs.showAccuseResult(activity, result, popup)

    interface ReportCallback {
        fun onReportReasons(targetId: Int, reasons: List<String>)
    }

    interface OnAccuseReasonsListener {
        fun onReasonsLoaded(targetId: Int, reasons: List<String>)
    }
}
