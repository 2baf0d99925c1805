package kr.co.dralero.valrazo.presentation.common.custom

import android.app.Activity
import android.content.Context
import android.view.View
import dialog.DialogCallback
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.common.popup.CommonPopup
import ui.AuthRequest
import android.widget.ListView
import entity.CommentEntity
import kr.co.dralero.valrazo.presentation.common.popup.CommentMenuPopup
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder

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

    // The event page's comments.

    /** A comment of another member is to be reported. */
    fun onReportComment(comment: CommentEntity) {}

    /** The member confirmed deleting their [comment] of the item [eventId]. */
    fun onDeleteComment(eventId: Int, comment: CommentEntity) {}

    /** The member picked "delete" on their [comment]: ask first ([showPopupComment]). */
    fun onDeleteCommentSelected(itemId: Int, comment: CommentEntity) {}

    /** The comment's menu: its writer may delete it, the others report it. */
    fun showCommentMenu(activity: Activity, itemId: Int, comment: CommentEntity, userId: String?) {
        val own = userId != null && userId == comment.userId
        CommentMenuPopup(activity).apply {
            setItems(listOf(activity.getString(if (own) R.string.do_delete else R.string.do_accuse)))
            setOnItemClickListener(object : CommentMenuPopup.OnItemClickListener {
                override fun onItemClick(popup: CommentMenuPopup, index: Int) {
                    popup.dismiss()
                    if (own) onDeleteCommentSelected(itemId, comment) else onReportComment(comment)
                }
            })
            show()
        }
    }

    /** Asks before deleting the member's own comment; "yes" hands it to [onDeleteComment]. */
    fun showPopupComment(activity: Activity, itemId: Int, comment: CommentEntity, userId: String?) {
        if (userId == null || userId != comment.userId) return
        AlertDialogBuilder(activity).setMessage(R.string.choice_comment_delete)
            .setPositiveButton(R.string.valrazo_yes) { dialog, _, _ -> dialog.dismiss(); onDeleteComment(itemId, comment) }
            .setNegativeButton(R.string.valrazo_no) { dialog, _, _ -> dialog.dismiss() }
            .show()
    }

    /** Asks before dropping a typed comment; "yes" runs [onConfirm]. */
    fun showConfirmPopup(activity: Activity, onConfirm: () -> Unit) {
        AlertDialogBuilder(activity).setMessage(R.string.input_comment_cancel)
            .setPositiveButton(R.string.valrazo_yes) { dialog, _, _ -> dialog.dismiss(); onConfirm() }
            .setNegativeButton(R.string.valrazo_no) { dialog, _, _ -> dialog.dismiss() }
            .show()
    }

    /** Scrolls [listView] so that its comments start at the top, [top] being where they begin. */
    fun scrollToCommentList(listView: ListView, top: Int) = listView.smoothScrollBy(top - listView.scrollY, 200)

    interface ReportCallback {
        fun onReportReasons(targetId: Int, reasons: List<String>)
    }

    interface OnAccuseReasonsListener {
        fun onReasonsLoaded(targetId: Int, reasons: List<String>)
    }
}
