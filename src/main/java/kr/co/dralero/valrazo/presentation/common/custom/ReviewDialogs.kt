/*
 * Holds the implementations behind ReviewActions, in three groups. The user checks show a toast
 * and return false when the user may not act. The request wrappers pass an AuthRequest through
 * AuthRequestHandler and hand its Boolean result to a callback. The builders create the popups,
 * the delete confirmation and the edit/delete menu. Every request wrapper does nothing when the
 * request is null. On failure, deleteReview restarts the app, while the like, scrap and subscribe
 * wrappers ignore the error.
 */
package kr.co.dralero.valrazo.presentation.common.custom

import android.app.Activity
import android.content.Context
import dialog.DialogCallback
import kr.co.dralero.valrazo.domain.review.model.UnDeletableReviewException
import kr.co.dralero.valrazo.presentation.common.popup.CommonPopup
import kr.co.dralero.valrazo.presentation.common.popup.OptionListPopup
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import resources.DrawableResources
import resources.StringResources
import ui.AuthRequest
import ui.AuthRequestHandler

/**
 * 리뷰 관련 다이얼로그 및 팝업 관리를 위한 유틸리티 클래스
 */
internal object ReviewDialogs {

    // 작성자 확인
    @JvmStatic
    fun checkReviewWriter(context: Context, userId: String, reviewUserId: String): Boolean {
        // The comparison is exact string equality, so IDs that differ only in letter case also
        // count as a mismatch. The toast is shown here, so callers only need to stop when this
        // returns false.
        if (userId != reviewUserId) {
            ToastHelper.show(context, StringResources.review_writer_mismatched)
            return false
        }
        return true
    }

    // 작성자 확인
    @JvmStatic
    fun checkReviewWriterStrict(context: Context, userId: String, reviewUserId: String): Boolean {
        // Uses the same comparison and toast as checkReviewWriter, so the two always return the
        // same result for the same input.
        if (userId != reviewUserId) {
            ToastHelper.show(context, StringResources.review_writer_mismatched)
            return false
        }
        return true
    }

    // 좋아요 가능 여부 확인
    @JvmStatic
    fun checkCanLike(context: Context, userId: String, reviewUserId: String): Boolean {
        // This is the reverse of the writer check: a user may not act on their own review. For
        // example, userId "a" and reviewUserId "a" shows the like-failure toast and returns false.
        if (userId == reviewUserId) {
            ToastHelper.show(context, StringResources.review_like_fail)
            return false
        }
        return true
    }

    // 반응 가능 여부 확인
    @JvmStatic
    fun checkCanReact(context: Context, userId: String, reviewUserId: String): Boolean {
        // Uses the same rule and the same message as checkCanLike.
        if (userId == reviewUserId) {
            ToastHelper.show(context, StringResources.review_like_fail)
            return false
        }
        return true
    }

    // 팔로우 가능 여부 확인
    @JvmStatic
    fun checkCanFollow(context: Context, userId: String, otherUserId: String): Boolean {
        // Stops users from following themselves and reuses the like-failure message.
        if (userId == otherUserId) {
            ToastHelper.show(context, StringResources.review_like_fail)
            return false
        }
        return true
    }

    // 리뷰 메뉴 생성
    fun buildReviewMenu(
        activity: Activity,
        callback: ReviewActions.ReviewMenuCallback
    ): OptionListPopup {
        // The popup is only built here. Within this object, showReviewMenu is what shows it.
        return OptionListPopup(activity).apply {
            setItems(ArrayList<String>().apply {
                add("수정하기")
                add("삭제하기")
            })
            // 첫 번째 항목은 수정, 두 번째 항목은 삭제
            setListener { position ->
                when (position) {
                    0 -> callback.onEdit()
                    // Any other position is ignored.
                    1 -> callback.onDelete()
                }
            }
        }
    }

    // 리뷰 삭제
    @JvmStatic
    fun deleteReview(context: Context, request: AuthRequest<Boolean>?, callback: ReviewActions.DeleteCallback) {
        // With a null request nothing happens: no dialog is shown and no callback is made.
        if (request != null) {
            // The result is treated as nullable. If it is null, the request is never handled and
            // no error path runs.
            val requestHandler = AuthRequestHandler.withSuccess(request) { authenticated ->
                if (authenticated) {
                    AlertDialogBuilder(context)
                        .setListener { _, _, _ -> callback.onConfirm() }
                        .setMessage(StringResources.review_delete_success)
                        .show()
                }
            }

            requestHandler?.let {
                // On an UnDeletableReviewException that has a message, the app restarts with that
                // text. If that exception has no message, or the error is of any other type, the
                // app restarts with the generic data-receive failure string.
                AuthRequestHandler.handle(it) { error ->
                    if (error is UnDeletableReviewException) {
                        error.message?.let { errorMessage ->
                            AppRestarter.restartWithMessage(context, errorMessage)
                        } ?: AppRestarter.restartWithResource(context, StringResources.data_receive_fail)
                    } else {
                        AppRestarter.restartWithResource(context, StringResources.data_receive_fail)
                    }
                }
            }
        }
    }

    // 좋아요 상태 바인딩
    @JvmStatic
    fun bindLikeState(request: AuthRequest<Boolean>?, callback: ReviewActions.BooleanCallback) {
        if (request != null) {
            val requestHandler = AuthRequestHandler.withSuccess(request) { isLiked ->
                callback.onResult(isLiked)
            }

            // Errors are ignored here, so the callback is not called and the caller's current like
            // state stays as it is.
            requestHandler?.let {
                AuthRequestHandler.handle(it) { error ->
                    // Handle error silently
                }
            }
        }
    }

    // 스크랩 토글 기능
    @JvmStatic
    fun toggleScrap(context: Context, request: AuthRequest<Boolean>?, callback: ReviewActions.BooleanCallback) {
        if (request != null) {
            // The toast is picked from the returned value, for example true shows the scrap-on
            // message. The same value is then passed to the callback.
            val requestHandler = AuthRequestHandler.withSuccess(request) { isScrapped ->
                ToastHelper.show(
                    context,
                    if (isScrapped) StringResources.review_scrap_on else StringResources.review_scrap_off
                )
                callback.onResult(isScrapped)
            }

            requestHandler?.let {
                // Errors are ignored, so the scrap state the caller shows does not change.
                AuthRequestHandler.handle(it) { error ->
                    // Handle error silently
                }
            }
        }
    }

    // 구독 토글 기능
    @JvmStatic
    fun toggleSubscribe(context: Context, request: AuthRequest<Boolean>?, callback: ReviewActions.BooleanCallback) {
        if (request != null) {
            // Works like toggleScrap but uses the subscribe on and off messages.
            val requestHandler = AuthRequestHandler.withSuccess(request) { isSubscribed ->
                ToastHelper.show(
                    context,
                    if (isSubscribed) StringResources.user_subscribe_on else StringResources.user_subscribe_off
                )
                callback.onResult(isSubscribed)
            }

            requestHandler?.let {
                // Errors are ignored, so the subscribe state the caller shows does not change.
                AuthRequestHandler.handle(it) { error ->
                    // Handle error silently
                }
            }
        }
    }

    // 리뷰 확인 중 팝업
    @JvmStatic
    fun showCheckingPopup(context: Context, title: String) {
        // The heading comes from a fixed string resource, and the title argument is passed after
        // it as the popup's second text.
        val popupTitle = context.getString(StringResources.checking_review_popup_title)

        CommonPopup.Builder(context, popupTitle, title)
            .setImage(DrawableResources.review_checking_popup_img)
            .build()
            .show()
    }

    // ggom 팝업
    @JvmStatic
    fun showGgomPopup(context: Context, title: String) {
        // Same structure as showCheckingPopup, but with the ggom title string and image.
        val popupTitle = context.getString(StringResources.ggom_popup_title)

        CommonPopup.Builder(context, popupTitle, title)
            .setImage(DrawableResources.ggom_popup_img)
            .build()
            .show()
    }

    // 삭제 확인 다이얼로그
    @JvmStatic
    fun showDeleteConfirm(context: Context, listener: DialogCallback) {
        // Only the positive button carries the caller's listener. The negative button gets null.
        AlertDialogBuilder(context).apply {
            setMessage(StringResources.review_delete_question)
            setPositiveButton(StringResources.valrazo_yes, listener)
            setNegativeButton(StringResources.valrazo_no, null)
        }.show()
    }

    // 리뷰 메뉴 표시
    @JvmStatic
    fun showReviewMenu(
        activity: Activity,
        userId: String,
        reviewUserId: String,
        callback: ReviewActions.ReviewMenuCallback
    ) {
        // A user who does not own the review gets no menu and no message, unlike the check
        // methods, which show a toast.
        if (reviewUserId == userId) { // 자신의 리뷰만 수정/삭제 가능
            buildReviewMenu(activity, callback).show()
        }
    }
}
