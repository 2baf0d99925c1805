/*
 * Applies the result of a like or unlike request to the content screen. After the spinner is
 * dismissed, AuthRequestHandler receives the request wrapped with a success callback. A true
 * success flag updates the view model's like status, the like button icon and tag, a toast, the
 * cached like count and both like-count views. A false flag, or the handler's fallback block,
 * restarts the app via AppRestarter.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import res.DrawableResources
import ui.AuthRequest
import ui.AuthRequestHandler

internal class FavoriteRequestHandler(
    private val progress: LoadingSpinner,
    private val action: String,
    private val activity: ValraZoPlusContentActivity,
) : (AuthRequest<Boolean>?) -> Unit {
    override fun invoke(authRequest: AuthRequest<Boolean>?) {
        progress.dismiss()
        // authRequest!! throws if the request is null, so callers must pass a non-null value even
        // though the parameter type allows null.
        AuthRequestHandler.handle(
            AuthRequestHandler.withSuccess(authRequest!!) { isSuccess ->
                if (isSuccess) {
                    // Only the action string "O" counts as liking; any other value takes the
                    // unlike branch.
                    val liked = action == "O"
                    activity.viewModel.likeStatus.update(liked)
                    if (liked) {
                        activity.contentBinding.actionBar.likeButton
                            .setCompoundDrawablesWithIntrinsicBounds(
                                DrawableResources.ico_favorite_on,
                                0,
                                0,
                                0,
                            )
                        activity.contentBinding.actionBar.likeButton.tag = "ok"
                        ToastHelper.show(activity, "이 글을 좋아합니다")
                        // The count changes only when contentDetail is loaded; for example, a
                        // count of 5 becomes 6 here, or 4 in the unlike branch below.
                        activity.contentDetail?.let { detail -> detail.likeCount = detail.likeCount + 1 }
                        activity.brazeTracker.logContentLike(activity, activity.contentId)
                    } else {
                        activity.contentBinding.actionBar.likeButton
                            .setCompoundDrawablesWithIntrinsicBounds(
                                DrawableResources.ico_favorite_off,
                                0,
                                0,
                                0,
                            )
                        activity.contentBinding.actionBar.likeButton.tag = "no"
                        ToastHelper.show(activity, "좋아요를 취소했습니다")
                        activity.contentDetail?.let { detail -> detail.likeCount = detail.likeCount - 1 }
                    }
                    // Both count views fall back to 0 when contentDetail is null.
                    activity.contentBinding.contentInfo.setLikeCount(activity.contentDetail?.likeCount ?: 0)
                    activity.contentBinding.likeSection.setLikeCount(activity.contentDetail?.likeCount ?: 0)
                } else {
                    AppRestarter.restart(activity)
                }
            },
        ) { AppRestarter.restart(activity) }
    }
}
