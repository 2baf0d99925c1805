/*
 * Every method here has a default body that passes its arguments straight on to the matching
 * method in ReviewDialogs, so a class that implements the interface gets the review checks,
 * requests, popups and menu without writing any code. One exception is checkReviewWriterForEdit,
 * which forwards to checkReviewWriterStrict. The nested callback interfaces carry results back to
 * the caller: a confirmed delete, a Boolean state, or the menu entry that was picked.
 */
package kr.co.dralero.valrazo.presentation.common.custom

import android.app.Activity
import android.content.Context
import dialog.DialogCallback
import ui.AuthRequest

/**
 * 리뷰 액션 인터페이스
 * 리뷰 관련 기능을 추상화하여 외부로 제공합니다.
 */
interface ReviewActions {

    /**
     * 리뷰 작성자 확인
     */
    fun checkReviewWriter(context: Context, userId: String, reviewUserId: String): Boolean =
        ReviewDialogs.checkReviewWriter(context, userId, reviewUserId)

    /**
     * 리뷰 작성자 확인
     */
    fun checkReviewWriterForEdit(context: Context, userId: String, reviewUserId: String): Boolean =
        ReviewDialogs.checkReviewWriterStrict(context, userId, reviewUserId)

    /**
     * 좋아요 가능 여부
     */
    fun checkCanLike(context: Context, userId: String, reviewUserId: String): Boolean =
        ReviewDialogs.checkCanLike(context, userId, reviewUserId)

    /**
     * 반응 가능 여부
     */
    fun checkCanReact(context: Context, userId: String, reviewUserId: String): Boolean =
        ReviewDialogs.checkCanReact(context, userId, reviewUserId)

    /**
     * 팔로우 가능 여부
     */
    fun checkCanFollow(context: Context, userId: String, otherUserId: String): Boolean =
        ReviewDialogs.checkCanFollow(context, userId, otherUserId)

    /**
     * 리뷰 삭제
     */
    fun deleteReview(context: Context, request: AuthRequest<Boolean>?, callback: DeleteCallback): Unit =
        ReviewDialogs.deleteReview(context, request, callback)

    /**
     * 좋아요 상태 바인딩
     */
    fun bindLikeState(request: AuthRequest<Boolean>?, callback: BooleanCallback): Unit =
        ReviewDialogs.bindLikeState(request, callback)

    /**
     * 스크랩 토글
     */
    fun toggleScrap(context: Context, request: AuthRequest<Boolean>?, callback: BooleanCallback): Unit =
        ReviewDialogs.toggleScrap(context, request, callback)

    /**
     * 구독 토글
     */
    fun toggleSubscribe(context: Context, request: AuthRequest<Boolean>?, callback: BooleanCallback): Unit =
        ReviewDialogs.toggleSubscribe(context, request, callback)

    /**
     * 리뷰 검토 중 팝업 표시
     */
    fun showCheckingPopup(context: Context, title: String): Unit =
        ReviewDialogs.showCheckingPopup(context, title)

    /**
     * ggom 팝업 표시
     */
    fun showGgomPopup(context: Context, title: String): Unit =
        ReviewDialogs.showGgomPopup(context, title)

    /**
     * 삭제 확인 다이얼로그
     */
    fun showDeleteConfirm(context: Context, listener: DialogCallback): Unit =
        ReviewDialogs.showDeleteConfirm(context, listener)

    /**
     * 리뷰 메뉴 표시
     */
    fun showReviewMenu(activity: Activity, userId: String, reviewUserId: String, callback: ReviewMenuCallback): Unit =
        ReviewDialogs.showReviewMenu(activity, userId, reviewUserId, callback)

    /**
     * ReviewDialogs.deleteReview calls this from the listener of the alert it shows. That alert
     * appears only after the request succeeds and returns true.
     */
    interface DeleteCallback {
        fun onConfirm()
    }

    /**
     * In ReviewDialogs this is called only from success handlers, and it receives the returned
     * Boolean. On an error the callback is not called at all.
     */
    interface BooleanCallback {
        fun onResult(value: Boolean)
    }

    /**
     * The menu built by ReviewDialogs.buildReviewMenu maps list position 0 to onEdit and position
     * 1 to onDelete.
     */
    interface ReviewMenuCallback {
        fun onEdit()
        fun onDelete()
    }
}
