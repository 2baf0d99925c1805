package kr.co.dralero.valrazo.presentation.common.custom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import dialog.DialogCallback
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.common.popup.CommonPopup
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import ui.AuthRequest

/**
 * What a reader may do with a review, for the screens that show one: a guest is asked to sign in
 * first; only the writer edits or deletes it; nobody follows or reports themselves.
 */
interface ReviewActionHandler {

    private fun isSignedIn(context: Context, userId: String?): Boolean {
        if (userId.isNullOrEmpty()) {
            ToastHelper.show(context, R.string.review_sign_in_required)
            return false
        }
        return true
    }

    fun canFollowUser(context: Context, userId: String?, writerId: String?): Boolean =
        isSignedIn(context, userId) && userId != writerId

    fun canAccuseReview(context: Context, userId: String?, writerId: String?): Boolean =
        isSignedIn(context, userId) && AccuseDialogs.canAccuse(context, userId, writerId)

    fun canScrapReview(context: Context, userId: String?, writerId: String?): Boolean = isSignedIn(context, userId)

    fun canLikeReview(context: Context, userId: String?, writerId: String?): Boolean = isSignedIn(context, userId)

    fun canEditReview(context: Context, userId: String?, writerId: String?): Boolean =
        isSignedIn(context, userId) && userId == writerId

    fun canDeleteReview(context: Context, userId: String?, writerId: String?): Boolean =
        isSignedIn(context, userId) && userId == writerId

    /** The loaded report reasons go to [listener]; a failure shows its message. */
    fun handleReviewAccuseReasons(context: Context, result: AuthRequest<List<String>>?, listener: OnAccuseReasonsListener) =
        AccuseDialogs.handleAccuseReasons(context, 0, result) { _, reasons -> listener.onReasonsLoaded(reasons) }

    fun handleReviewAccuseResult(activity: Activity, result: AuthRequest<*>?, popup: CommonPopup) =
        AccuseDialogs.showAccuseResult(activity, result, popup)

    /** The writer's menu of their review: edit or delete. */
    fun showReviewMenu(activity: Activity, userId: String?, writerId: String?, listener: ReviewMenuListener) {
        CommonPopup.Builder(activity, activity.getString(R.string.my_review), "")
            .setItems(listOf(activity.getString(R.string.modify), activity.getString(R.string.do_delete)))
            .setOnItemClickListener { popup, _, index ->
                popup.dismiss()
                if (index == 0) listener.onEditClick() else listener.onDeleteClick()
            }.build().show()
    }

    /** Asks before deleting; only "yes" runs [listener]. */
    fun confirmDeleteReview(activity: Activity, listener: DialogCallback) {
        AlertDialogBuilder(activity)
            .setMessage(R.string.review_delete_question)
            .setPositiveButton(R.string.valrazo_yes, listener)
            .setNegativeButton(R.string.valrazo_no, null)
            .show()
    }

    /** The page that explains the review's labels. */
    fun showLabelsInfo(activity: Activity, url: String) = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    fun showGgomInfo(activity: Activity, url: String) = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    interface OnAccuseReasonsListener {
        fun onReasonsLoaded(reasons: List<String>)
    }

    interface ReviewMenuListener {
        fun onDeleteClick()
        fun onEditClick()
    }
}
