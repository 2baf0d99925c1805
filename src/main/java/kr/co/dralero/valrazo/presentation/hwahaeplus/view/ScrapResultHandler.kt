/*
 * Applies a finished scrap toggle. A false result restarts the app. Otherwise the action string
 * decides whether the scrap button shows the on state or the off state.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import res.R

class ScrapResultHandler(
    private val action: String?,
    private val activity: ValraZoPlusContentActivity,
) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        if (!success) {
            AppRestarter.restart(activity)
            return
        }

        // Only the exact action "O" counts as scrapping. A null or any other value takes the
        // cancel branch.
        val on = "O" == action

        if (on) {
            activity.contentBinding().actions.scrapView
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_scrap_on, 0, 0, 0)
            activity.contentBinding().actions.scrapView.tag = "ok"

            ToastHelper.show(activity, activity.getString(R.string.review_scrap_on))

            // Only the scrap-on path sends the activity's scrap parameters to brazeTracker.
            // Cancelling is not tracked.
            val payload = activity.scrapParams()
            activity.brazeTracker.trackScrap(activity, payload)
        } else {
            activity.contentBinding().actions.scrapView
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_scrap_off, 0, 0, 0)
            activity.contentBinding().actions.scrapView.tag = "no"

            ToastHelper.show(activity, "스크랩을 취소했어요")
        }
    }
}
